/*
 * Butter Knife view binder for AddCardActivity: bind looks up seven required views by id and casts
 * each one into the target field named in its message, and unbind nulls all seven.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AddCardActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error naming the field, so any layout used with
    // AddCardActivity must contain all seven ids.
    view = finder.findRequiredView(source, R.id.lv_cards, "field 'lvCards'");
    target.lvCards = finder.castView(view, R.id.lv_cards, "field 'lvCards'");
    view = finder.findRequiredView(source, R.id.edt_card_number, "field 'edtCardNumber'");
    // castView casts to the declared field type, so a view of another class under this id fails
    // here.
    target.edtCardNumber = finder.castView(view, R.id.edt_card_number, "field 'edtCardNumber'");
    view = finder.findRequiredView(source, R.id.edt_expiry, "field 'edtExpiry'");
    target.edtExpiry = finder.castView(view, R.id.edt_expiry, "field 'edtExpiry'");
    view = finder.findRequiredView(source, R.id.edt_cvv, "field 'edtCvv'");
    target.edtCvv = finder.castView(view, R.id.edt_cvv, "field 'edtCvv'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.ll_submit_add_card, "field 'llSubmitAddCard'");
    target.llSubmitAddCard = finder.castView(view, R.id.ll_submit_add_card, "field 'llSubmitAddCard'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the target's references to the views after unbind.
    target.lvCards = null;
    target.edtCardNumber = null;
    target.edtExpiry = null;
    target.edtCvv = null;
    target.tvCard = null;
    target.llSubmitAddCard = null;
    target.back = null;
  }
}
