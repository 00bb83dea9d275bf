/*
 * Attaches the tracking card's thirteen views to its holder: order number, distance, price,
 * payment type and status texts, the driver's name and image, a call control, and the tip area
 * with its entry field, add control, container, button and currency text. Each view is found by id
 * in the source and cast to the field's type; a missing id or wrong type fails at bind and names
 * the field. unbind nulls the same thirteen fields, so none of them can be used afterward.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TrackingInfoItenView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingInfoItenView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_id_text, "field 'order_id_text'");
    target.order_id_text = finder.castView(view, R.id.order_id_text, "field 'order_id_text'");
    view = finder.findRequiredView(source, R.id.order_distance_text, "field 'order_distance_text'");
    target.order_distance_text = finder.castView(view, R.id.order_distance_text, "field 'order_distance_text'");
    view = finder.findRequiredView(source, R.id.order_price_text, "field 'order_price_text'");
    target.order_price_text = finder.castView(view, R.id.order_price_text, "field 'order_price_text'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'");
    target.driver_name = finder.castView(view, R.id.driver_name, "field 'driver_name'");
    view = finder.findRequiredView(source, R.id.payment_type_text, "field 'payment_type_text'");
    target.payment_type_text = finder.castView(view, R.id.payment_type_text, "field 'payment_type_text'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
    target.driver_image = finder.castView(view, R.id.driver_image, "field 'driver_image'");
    // call_btn is bound only as a field, with no click listener set here, so this binder wires no
    // tap handling for it.
    view = finder.findRequiredView(source, R.id.call_btn, "field 'call_btn'");
    target.call_btn = finder.castView(view, R.id.call_btn, "field 'call_btn'");
    // edt_tip and txt_currency reuse the ids of the tip row bound in TipItemView's binder. Lookups
    // are confined to this source view, so the two rows don't clash.
    view = finder.findRequiredView(source, R.id.edt_tip, "field 'edt_tip'");
    target.edt_tip = finder.castView(view, R.id.edt_tip, "field 'edt_tip'");
    view = finder.findRequiredView(source, R.id.add_tip, "field 'add_tip'");
    target.add_tip = finder.castView(view, R.id.add_tip, "field 'add_tip'");
    view = finder.findRequiredView(source, R.id.llout_tip, "field 'llout_tip'");
    target.llout_tip = finder.castView(view, R.id.llout_tip, "field 'llout_tip'");
    view = finder.findRequiredView(source, R.id.btn_tip, "field 'btn_tip'");
    target.btn_tip = finder.castView(view, R.id.btn_tip, "field 'btn_tip'");
    view = finder.findRequiredView(source, R.id.txt_currency, "field 'txt_currency'");
    target.txt_currency = finder.castView(view, R.id.txt_currency, "field 'txt_currency'");
  }

  @Override
  public void unbind(T target) {
    target.order_id_text = null;
    target.order_distance_text = null;
    target.order_price_text = null;
    target.driver_name = null;
    target.payment_type_text = null;
    target.status = null;
    target.driver_image = null;
    target.call_btn = null;
    target.edt_tip = null;
    target.add_tip = null;
    target.llout_tip = null;
    target.btn_tip = null;
    target.txt_currency = null;
  }
}
