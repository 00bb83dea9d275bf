/*
 * Butter Knife view binder for CarFragmentWithCategories: bind finds the required placeholder view
 * and casts it into the target's field, and unbind clears that field.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binding fails with the quoted field name if the layout lacks this id.
 */
public class CarFragmentWithCategories$$ViewBinder<T extends com.drarovel.all_in_one.taxi.Fragments.CarFragmentWithCategories> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
  }

  @Override
  public void unbind(T target) {
    target.placeholder = null;
  }
}
