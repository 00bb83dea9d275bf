/*
 * Looks up the coupon list, the promo code field and the apply control by id in the given source
 * and assigns them to the screen's fields, then nulls all three on unbind. findRequiredView fails
 * when an id is missing from the layout, and castView fails when the view's type does not match
 * the field; both put the quoted field name in the error.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ApplyCoupan$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_coupanlist, "field 'rv_coupanlist'");
    target.rv_coupanlist = finder.castView(view, R.id.rv_coupanlist, "field 'rv_coupanlist'");
    view = finder.findRequiredView(source, R.id.promo_code, "field 'promo_code'");
    target.promo_code = finder.castView(view, R.id.promo_code, "field 'promo_code'");
    view = finder.findRequiredView(source, R.id.txt_applycode, "field 'txt_applycode'");
    target.txt_applycode = finder.castView(view, R.id.txt_applycode, "field 'txt_applycode'");
  }

  @Override
  public void unbind(T target) {
    target.rv_coupanlist = null;
    target.promo_code = null;
    target.txt_applycode = null;
  }
}
