/*
 * Binds the promo screen's five views into the activity: apply button, code entry box, back arrow,
 * promo list placeholder and empty-list text. Each is nulled on unbind, and every id is required,
 * so the layout given to bind must hold all five.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PromoActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.PromoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_apply_promo, "field 'btn_apply_promo'");
    target.btn_apply_promo = finder.castView(view, R.id.btn_apply_promo, "field 'btn_apply_promo'");
    // castView returns the view typed as the field, so the entry box gets its widget type without
    // an explicit cast here.
    view = finder.findRequiredView(source, R.id.edt_enter_promo, "field 'edt_enter_promo'");
    target.edt_enter_promo = finder.castView(view, R.id.edt_enter_promo, "field 'edt_enter_promo'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    view = finder.findRequiredView(source, R.id.placeholder_promolist, "field 'placeholder_promolist'");
    target.placeholder_promolist = finder.castView(view, R.id.placeholder_promolist, "field 'placeholder_promolist'");
    view = finder.findRequiredView(source, R.id.no_promo_text, "field 'no_promo_text'");
    target.no_promo_text = finder.castView(view, R.id.no_promo_text, "field 'no_promo_text'");
  }

  @Override
  public void unbind(T target) {
    // After clearing, this binder's target no longer keeps the layout's views reachable.
    target.btn_apply_promo = null;
    target.edt_enter_promo = null;
    target.back_arrow = null;
    target.placeholder_promolist = null;
    target.no_promo_text = null;
  }
}
