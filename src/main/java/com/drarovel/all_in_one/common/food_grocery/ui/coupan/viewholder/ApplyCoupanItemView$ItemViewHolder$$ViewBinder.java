/*
 * Wires one coupon row. The description and code text views are assigned to the holder, and a tap
 * on the rel container calls the holder's onClick through a debouncing listener, so repeated taps
 * in one frame make a single call. unbind nulls the two text fields; the click listener stays on
 * the container view.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class ApplyCoupanItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.coupan.viewholder.ApplyCoupanItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_description, "field 'txt_description'");
    target.txt_description = finder.castView(view, R.id.txt_description, "field 'txt_description'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txt_code'");
    target.txt_code = finder.castView(view, R.id.txt_code, "field 'txt_code'");
    view = finder.findRequiredView(source, R.id.rel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txt_description = null;
    target.txt_code = null;
  }
}
