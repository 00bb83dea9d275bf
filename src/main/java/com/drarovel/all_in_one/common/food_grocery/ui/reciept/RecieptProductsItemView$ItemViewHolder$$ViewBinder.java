/*
 * Attaches one receipt product row's four text views, found by id in the row's view, to the
 * holder's name, amount, option and total fields, and nulls them all on unbind. Every lookup is
 * required, so a row layout lacking any of these ids fails at bind rather than leaving a field
 * null.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class RecieptProductsItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.reciept.RecieptProductsItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txtoption, "field 'txtoption'");
    target.txtoption = finder.castView(view, R.id.txtoption, "field 'txtoption'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = finder.castView(view, R.id.txt_total, "field 'txt_total'");
  }

  @Override
  public void unbind(T target) {
    target.txtName = null;
    target.txtAmount = null;
    target.txtoption = null;
    target.txt_total = null;
  }
}
