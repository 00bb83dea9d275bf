/*
 * Binds the payment-options screen's views to its fields: the placeholder list, the add-card and
 * add-money entries, the swipe-refresh layout and the back button. Each is looked up by id in the
 * source and cast to the field's type before it is stored. Every lookup is required, so bind fails
 * on a missing view rather than leaving a null field. unbind clears the same five fields so the
 * views can be released once the screen is torn down.
 */
package com.drarovel.all_in_one.taxi.activities.paymentOptions;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PaymentOptions$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.place_holder = finder.castView(view, R.id.place_holder, "field 'place_holder'");
    view = finder.findRequiredView(source, R.id.cardAddpayment, "field 'cardAddpayment'");
    target.cardAddpayment = finder.castView(view, R.id.cardAddpayment, "field 'cardAddpayment'");
    view = finder.findRequiredView(source, R.id.walletAddmoney, "field 'walletAddmoney'");
    target.walletAddmoney = finder.castView(view, R.id.walletAddmoney, "field 'walletAddmoney'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
  }

  @Override
  public void unbind(T target) {
    target.place_holder = null;
    target.cardAddpayment = null;
    target.walletAddmoney = null;
    target.swiperefreshLayout = null;
    target.llBack = null;
  }
}
