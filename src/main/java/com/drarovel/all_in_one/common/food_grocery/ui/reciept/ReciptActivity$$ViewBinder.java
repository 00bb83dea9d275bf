/*
 * Binds the activity's rv_reciept field to the view with the same id and nulls it on unbind. A
 * layout without that id fails at bind, and the field is null before bind and after unbind.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ReciptActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_reciept, "field 'rv_reciept'");
    target.rv_reciept = finder.castView(view, R.id.rv_reciept, "field 'rv_reciept'");
  }

  @Override
  public void unbind(T target) {
    target.rv_reciept = null;
  }
}
