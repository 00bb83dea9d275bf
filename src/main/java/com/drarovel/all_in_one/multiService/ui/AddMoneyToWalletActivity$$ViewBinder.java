/*
 * Binds the add-money screen's views to fields of the activity. bind looks up each view by
 * resource id in the given source, casts it to the field's type and assigns it. unbind sets the
 * same seven fields back to null. bind must run before the activity touches those fields, and
 * after unbind the activity holds no reference to them.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AddMoneyToWalletActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source. castView then converts the view to the field's declared type, so a layout id that
    // points at a view of another type also fails here.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.am_first_txt, "field 'amFirstTxt'");
    target.amFirstTxt = finder.castView(view, R.id.am_first_txt, "field 'amFirstTxt'");
    view = finder.findRequiredView(source, R.id.am_second_txt, "field 'amSecondTxt'");
    target.amSecondTxt = finder.castView(view, R.id.am_second_txt, "field 'amSecondTxt'");
    view = finder.findRequiredView(source, R.id.am_third_txt, "field 'amThirdTxt'");
    target.amThirdTxt = finder.castView(view, R.id.am_third_txt, "field 'amThirdTxt'");
    view = finder.findRequiredView(source, R.id.ed_enter_money, "field 'edEnterMoney'");
    target.edEnterMoney = finder.castView(view, R.id.ed_enter_money, "field 'edEnterMoney'");
    view = finder.findRequiredView(source, R.id.txt_add_money, "field 'txtAddMoney'");
    target.txtAddMoney = finder.castView(view, R.id.txt_add_money, "field 'txtAddMoney'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.amFirstTxt = null;
    target.amSecondTxt = null;
    target.amThirdTxt = null;
    target.edEnterMoney = null;
    target.txtAddMoney = null;
    target.root = null;
  }
}
