/*
 * Binds four views of the wallet screen to the fragment's fields by resource id and clears them
 * again in unbind. bind must run before the fragment reads those fields, and after unbind each
 * field is null.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class WalletFragment$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.WalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id, or a view of the wrong type for its field, stops
    // binding with an error that names the field.
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    target.placeholder = null;
    target.back = null;
    target.swiperefreshLayout = null;
    target.root = null;
  }
}
