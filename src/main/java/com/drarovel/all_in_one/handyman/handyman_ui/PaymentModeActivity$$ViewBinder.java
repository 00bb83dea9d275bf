/*
 * Binds the payment mode screen's back arrow and the placeholder that lists the modes, and clears
 * both on unbind so the activity keeps no stale views.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PaymentModeActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.PaymentModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    // Both ids must be in the activity's layout when bind runs, or binding throws.
    view = finder.findRequiredView(source, R.id.placeholder_paymode, "field 'placeholder_paymode'");
    target.placeholder_paymode = finder.castView(view, R.id.placeholder_paymode, "field 'placeholder_paymode'");
  }

  @Override
  public void unbind(T target) {
    target.back_arrow = null;
    target.placeholder_paymode = null;
  }
}
