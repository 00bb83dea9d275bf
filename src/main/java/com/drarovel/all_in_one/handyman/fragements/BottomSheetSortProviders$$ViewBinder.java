/*
 * Looks up the sort sheet's list placeholder, apply button and close cross by id in a view tree
 * and stores them in the sheet's fields, and unbind clears them again. bind has to run once the
 * sheet's layout is inflated, since every id must resolve.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class BottomSheetSortProviders$$ViewBinder<T extends com.drarovel.all_in_one.handyman.fragements.BottomSheetSortProviders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here, with the quoted field name in the message, rather than leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.placeholder_sorting, "field 'placeholder_sorting'");
    target.placeholder_sorting = finder.castView(view, R.id.placeholder_sorting, "field 'placeholder_sorting'");
    view = finder.findRequiredView(source, R.id.btn_apply_Sort, "field 'btn_apply_Sort'");
    target.btn_apply_Sort = finder.castView(view, R.id.btn_apply_Sort, "field 'btn_apply_Sort'");
    view = finder.findRequiredView(source, R.id.cross_sheet, "field 'cross_sheet'");
    target.cross_sheet = finder.castView(view, R.id.cross_sheet, "field 'cross_sheet'");
  }

  @Override
  public void unbind(T target) {
    target.placeholder_sorting = null;
    target.btn_apply_Sort = null;
    target.cross_sheet = null;
  }
}
