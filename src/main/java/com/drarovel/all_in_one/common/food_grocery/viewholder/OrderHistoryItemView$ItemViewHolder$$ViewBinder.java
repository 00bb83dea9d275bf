/*
 * Wires the three TextView fields of OrderHistoryItemView's ItemViewHolder to views found in the
 * given source, and clears them again on unbind.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class OrderHistoryItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.viewholder.OrderHistoryItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description if its id is absent from
    // source, so all three ids must exist in the row layout before castView assigns the field.
    view = finder.findRequiredView(source, R.id.txt_restoAddress, "field 'txt_restoAddress'");
    target.txt_restoAddress = finder.castView(view, R.id.txt_restoAddress, "field 'txt_restoAddress'");
    view = finder.findRequiredView(source, R.id.txt_drop, "field 'txt_drop'");
    target.txt_drop = finder.castView(view, R.id.txt_drop, "field 'txt_drop'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'");
    target.txt_status = finder.castView(view, R.id.txt_status, "field 'txt_status'");
  }

  /**
   * After unbind the holder's text fields are null, so bindModel must not run on this target until
   * bind is repeated.
   */
  @Override public void unbind(T target) {
    target.txt_restoAddress = null;
    target.txt_drop = null;
    target.txt_status = null;
  }
}
