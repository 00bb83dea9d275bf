/*
 * Fills the photo grid fragment's grid view and its empty-state text from a view tree, and nulls
 * both on unbind so the fragment holds no views of a torn-down layout.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FragmentGridViewHandyMan$$ViewBinder<T extends com.drarovel.all_in_one.handyman.fragements.FragmentGridViewHandyMan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_gallery, "field 'gridview_gallery'");
    target.gridview_gallery = finder.castView(view, R.id.gridview_gallery, "field 'gridview_gallery'");
    // The empty-state text is required too, so a layout without it fails the whole bind.
    view = finder.findRequiredView(source, R.id.no_photos_text, "field 'no_photos_text'");
    target.no_photos_text = finder.castView(view, R.id.no_photos_text, "field 'no_photos_text'");
  }

  @Override
  public void unbind(T target) {
    target.gridview_gallery = null;
    target.no_photos_text = null;
  }
}
