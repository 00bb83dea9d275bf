/*
 * Attaches the filter sheet's placeholder, close icon and apply text from the inflated view passed
 * as source to BottomSheetFilterService. Any missing id or wrong view type throws
 * IllegalStateException at bind.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class BottomSheetFilterService$$ViewBinder<T extends com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder_filterservice, "field 'placeholder_filterservice'");
    target.placeholder_filterservice = finder.castView(view, R.id.placeholder_filterservice, "field 'placeholder_filterservice'");
    view = finder.findRequiredView(source, R.id.close_sheet_icon, "field 'close_sheet_icon'");
    target.close_sheet_icon = finder.castView(view, R.id.close_sheet_icon, "field 'close_sheet_icon'");
    view = finder.findRequiredView(source, R.id.apply_text, "field 'apply_text'");
    target.apply_text = finder.castView(view, R.id.apply_text, "field 'apply_text'");
  }

  /**
   * All three fields are null afterwards, so no sheet handler may touch them past this point.
   */
  @Override
  public void unbind(T target) {
    target.placeholder_filterservice = null;
    target.close_sheet_icon = null;
    target.apply_text = null;
  }
}
