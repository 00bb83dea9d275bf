/*
 * Stores the row's txt_address view on the holder and sends taps on the rl_row container to the
 * holder's onClick.
 */
package com.drarovel.all_in_one.common.searchLocation.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class ShowAddressListItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.searchLocation.viewholder.ShowAddressListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.rl_row, "method 'onClick'");
    // The debouncing listener drops a tap that arrives before it has re-enabled itself, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the row view.
    target.txt_address = null;
  }
}
