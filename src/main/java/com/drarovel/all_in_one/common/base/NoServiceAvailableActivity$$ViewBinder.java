/*
 * Binds NoServiceAvailableActivity's single text view no_Service_text, using R.id rather than
 * R.id_2, and clears it again on unbind.
 */
package com.drarovel.all_in_one.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class NoServiceAvailableActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.base.NoServiceAvailableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, the bind fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.no_Service_text, "field 'no_Service_text'");
    target.no_Service_text = finder.castView(view, R.id.no_Service_text, "field 'no_Service_text'");
  }

  @Override
  public void unbind(T target) {
    target.no_Service_text = null;
  }
}
