/*
 * Binds the tip row's currency text and tip entry field to the holder and nulls both on unbind.
 * Both ids are required, so a layout missing either fails at bind with the quoted field name in
 * the error.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TipItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_currency, "field 'txt_currency'");
    target.txt_currency = finder.castView(view, R.id.txt_currency, "field 'txt_currency'");
    view = finder.findRequiredView(source, R.id.edt_tip, "field 'edt_tip'");
    target.edt_tip = finder.castView(view, R.id.edt_tip, "field 'edt_tip'");
  }

  @Override
  public void unbind(T target) {
    target.txt_currency = null;
    target.edt_tip = null;
  }
}
