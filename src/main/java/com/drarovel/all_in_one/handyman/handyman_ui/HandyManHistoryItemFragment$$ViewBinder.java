/*
 * Binds the history list fragment's no-record text, list placeholder and pull-to-refresh layout
 * from a view tree, and nulls all three on unbind. All three ids must exist in the layout handed
 * to bind.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class HandyManHistoryItemFragment$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    target.tvNoRecordFound = finder.castView(view, R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.place_holder = finder.castView(view, R.id.place_holder, "field 'place_holder'");
    // Id and field are spelled differently (swiperefreshLayout and swipeRefreshLayout), so
    // renaming one side means changing this line too.
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvNoRecordFound = null;
    target.place_holder = null;
    target.swipeRefreshLayout = null;
  }
}
