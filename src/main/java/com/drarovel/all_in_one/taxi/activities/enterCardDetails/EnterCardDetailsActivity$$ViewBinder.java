/*
 * Binds the card-entry screen's five views to its fields. For each id, findRequiredView looks the
 * view up in the source, castView casts it to the field's type, and the result is stored on the
 * target. The quoted field description is what ButterKnife reports when a required view is missing
 * or has the wrong type. unbind is meant to follow bind; it nulls the same five fields so the
 * target stops holding the views.
 */
package com.drarovel.all_in_one.taxi.activities.enterCardDetails;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class EnterCardDetailsActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_card_number, "field 'edt_card_number'");
    target.edt_card_number = finder.castView(view, R.id.edt_card_number, "field 'edt_card_number'");
    view = finder.findRequiredView(source, R.id.date_edit, "field 'date_edit'");
    target.date_edit = finder.castView(view, R.id.date_edit, "field 'date_edit'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.cvv_edit, "field 'cvv_edit'");
    target.cvv_edit = finder.castView(view, R.id.cvv_edit, "field 'cvv_edit'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
  }

  @Override
  public void unbind(T target) {
    target.edt_card_number = null;
    target.date_edit = null;
    target.btnNext = null;
    target.cvv_edit = null;
    target.llBack = null;
  }
}
