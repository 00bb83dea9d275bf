/*
 * Butter Knife view binder for FareActivity: bind finds six required views by id and casts each
 * one into the target field named in its message, and unbind nulls those six fields.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FareActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.FareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id is swipeRefreshLayout with a capital R, unlike the swiperefreshLayout id bound for
    // the card list and active screens.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    // A missing id, or a view of the wrong class, stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.finalise_button, "field 'finaliseButton'");
    target.finaliseButton = finder.castView(view, R.id.finalise_button, "field 'finaliseButton'");
    view = finder.findRequiredView(source, R.id.llPaymentPending, "field 'llPaymentPending'");
    target.llPaymentPending = finder.castView(view, R.id.llPaymentPending, "field 'llPaymentPending'");
    view = finder.findRequiredView(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
    target.tvPaymentStatus = finder.castView(view, R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared, so no view stays reachable through this target after
    // unbind.
    target.swipeRefreshLayout = null;
    target.root = null;
    target.placeholder = null;
    target.finaliseButton = null;
    target.llPaymentPending = null;
    target.tvPaymentStatus = null;
  }
}
