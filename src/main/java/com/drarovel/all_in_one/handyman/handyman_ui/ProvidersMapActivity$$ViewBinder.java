/*
 * Binds the providers map screen's back arrow, loading overlay and service agents view by id, and
 * clears all three on unbind.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ProvidersMapActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.ProvidersMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    // The loading overlay is required like the rest, so a layout lacking loader_rlout makes the
    // whole bind throw.
    view = finder.findRequiredView(source, R.id.loader_rlout, "field 'loader_rlout'");
    target.loader_rlout = finder.castView(view, R.id.loader_rlout, "field 'loader_rlout'");
    view = finder.findRequiredView(source, R.id.service_agents, "field 'service_agents'");
    target.service_agents = finder.castView(view, R.id.service_agents, "field 'service_agents'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, any later use of these fields through the activity throws a
    // NullPointerException.
    target.back_arrow = null;
    target.loader_rlout = null;
    target.service_agents = null;
  }
}
