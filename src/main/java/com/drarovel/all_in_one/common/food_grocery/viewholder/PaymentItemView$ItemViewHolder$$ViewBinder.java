/*
 * Wires one payment option row. The selection indicator, the payment name text and the payment
 * icon are bound to the holder. A tap on the layout_payment container calls the holder's onClick
 * through a debouncing listener, so repeated taps in one frame make a single call. The container
 * is not kept as a field, so unbind clears only the three bound fields and the listener remains on
 * the view.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class PaymentItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.viewholder.PaymentItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_selection, "field 'img_selection'");
    target.img_selection = finder.castView(view, R.id.img_selection, "field 'img_selection'");
    view = finder.findRequiredView(source, R.id.txt_payment, "field 'txt_payment'");
    target.txt_payment = finder.castView(view, R.id.txt_payment, "field 'txt_payment'");
    view = finder.findRequiredView(source, R.id.img_payment, "field 'img_payment'");
    target.img_payment = finder.castView(view, R.id.img_payment, "field 'img_payment'");
    view = finder.findRequiredView(source, R.id.layout_payment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_selection = null;
    target.txt_payment = null;
    target.img_payment = null;
  }
}
