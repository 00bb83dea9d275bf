/*
 * Connects AddAddressActivity's view fields to its layout. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. unbind clears the same eight
 * fields so the activity holds no views afterwards. Both methods must cover the same fields, and
 * every id must exist in the inflated layout.
 */
package com.drarovel.all_in_one.common.addAddress;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AddAddressActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.addAddress.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found, so a
    // layout missing one of these views stops the whole bind.
    view = finder.findRequiredView(source, R.id_2.txt_address, "field 'txt_address'");
    // castView casts the view to the field's declared type; a view of another type fails with the
    // same field name in the error.
    target.txt_address = finder.castView(view, R.id_2.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id_2.ll_enter_address, "field 'll_enter_address'");
    target.ll_enter_address = finder.castView(view, R.id_2.ll_enter_address, "field 'll_enter_address'");
    view = finder.findRequiredView(source, R.id_2.edt_officename, "field 'edt_officename'");
    target.edt_officename = finder.castView(view, R.id_2.edt_officename, "field 'edt_officename'");
    view = finder.findRequiredView(source, R.id_2.edt_landmark, "field 'edt_landmark'");
    target.edt_landmark = finder.castView(view, R.id_2.edt_landmark, "field 'edt_landmark'");
    view = finder.findRequiredView(source, R.id_2.edt_floor, "field 'edt_floor'");
    target.edt_floor = finder.castView(view, R.id_2.edt_floor, "field 'edt_floor'");
    view = finder.findRequiredView(source, R.id_2.edt_tower, "field 'edt_tower'");
    target.edt_tower = finder.castView(view, R.id_2.edt_tower, "field 'edt_tower'");
    view = finder.findRequiredView(source, R.id_2.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id_2.btn_confirm, "field 'btn_confirm'");
    // The layout id is R.id_2.serach while the field is search. Renaming either one means changing
    // this line.
    view = finder.findRequiredView(source, R.id_2.serach, "field 'search'");
    target.search = finder.castView(view, R.id_2.serach, "field 'search'");
  }

  /**
   * Nulling the fields lets the views be released once the activity lets go of them.
   */
  @Override
  public void unbind(T target) {
    target.txt_address = null;
    target.ll_enter_address = null;
    target.edt_officename = null;
    target.edt_landmark = null;
    target.edt_floor = null;
    target.edt_tower = null;
    target.btn_confirm = null;
    target.search = null;
  }
}
