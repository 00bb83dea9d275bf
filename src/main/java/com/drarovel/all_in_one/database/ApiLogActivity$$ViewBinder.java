/*
 * Assigns the log screen's root view, filter button, placeholder and search field from the layout
 * to the activity's fields, and clears them again on unbind.
 */
package com.drarovel.all_in_one.database;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ApiLogActivity$$ViewBinder<T extends com.drarovel.all_in_one.database.ApiLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in the error, so renaming an id or a field means keeping both sides in step.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.filter_btn, "field 'filterBtn'");
    target.filterBtn = finder.castView(view, R.id.filter_btn, "field 'filterBtn'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.search_edt, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.search_edt, "field 'searchEdt'");
  }

  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.filterBtn = null;
    target.placeholder = null;
    target.searchEdt = null;
  }
}
