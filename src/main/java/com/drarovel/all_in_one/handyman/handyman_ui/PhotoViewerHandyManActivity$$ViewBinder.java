/*
 * Binds the photo viewer's page container and its left and right arrows from a view tree into the
 * activity, and nulls all three on unbind.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PhotoViewerHandyManActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.PhotoViewerHandyManActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view by id, then casts it to the field's declared type, and
    // either step throws with the quoted field name on failure.
    view = finder.findRequiredView(source, R.id.viewpager_photos, "field 'viewpager_photos'");
    target.viewpager_photos = finder.castView(view, R.id.viewpager_photos, "field 'viewpager_photos'");
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'arrow_left'");
    target.arrow_left = finder.castView(view, R.id.arrow_left, "field 'arrow_left'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrow_right'");
    target.arrow_right = finder.castView(view, R.id.arrow_right, "field 'arrow_right'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager_photos = null;
    target.arrow_left = null;
    target.arrow_right = null;
  }
}
