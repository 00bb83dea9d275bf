/*
 * ButterKnife binder for PayphoneLoadingActivity: bind finds the chronometer by id in the source
 * and stores it in the activity's field, and unbind clears the field so the view is no longer
 * referenced.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.widget.Chronometer;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PayphoneLoadingActivity$$ViewBinder<T extends PayphoneLoadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id_2.simpleChronometer, "field 'simplechronometer'");
    target.simplechronometer = finder.castView(view, R.id_2.simpleChronometer, "field 'simplechronometer'");
  }

  @Override
  public void unbind(T target) {
    target.simplechronometer = null;
  }
}
