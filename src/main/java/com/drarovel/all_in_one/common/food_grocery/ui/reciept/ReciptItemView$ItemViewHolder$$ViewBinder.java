/*
 * Attaches the receipt bill row's ten views to its holder: text views for amount, discount, taxes,
 * delivery charges and total, the tip and time-charge containers, and the tip and time-charge
 * texts. Each lookup is required, so the layout has to contain all ten ids whatever the receipt
 * holds. A missing id or a mismatched view type fails at bind and names the field.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ReciptItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'");
    target.txt_amount = finder.castView(view, R.id.txt_amount, "field 'txt_amount'");
    view = finder.findRequiredView(source, R.id.txt_discount, "field 'txt_discount'");
    target.txt_discount = finder.castView(view, R.id.txt_discount, "field 'txt_discount'");
    view = finder.findRequiredView(source, R.id.txt_taxes, "field 'txt_taxes'");
    target.txt_taxes = finder.castView(view, R.id.txt_taxes, "field 'txt_taxes'");
    view = finder.findRequiredView(source, R.id.delivery_charges, "field 'delivery_charges'");
    target.delivery_charges = finder.castView(view, R.id.delivery_charges, "field 'delivery_charges'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = finder.castView(view, R.id.txt_total, "field 'txt_total'");
    // llout_tip and llout_time_charges are bound as container views, so the holder gets a handle
    // on each whole group rather than a single text.
    view = finder.findRequiredView(source, R.id.llout_tip, "field 'llout_tip'");
    target.llout_tip = finder.castView(view, R.id.llout_tip, "field 'llout_tip'");
    view = finder.findRequiredView(source, R.id.llout_time_charges, "field 'llout_time_charges'");
    target.llout_time_charges = finder.castView(view, R.id.llout_time_charges, "field 'llout_time_charges'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txt_tip'");
    target.txt_tip = finder.castView(view, R.id.txt_tip, "field 'txt_tip'");
    view = finder.findRequiredView(source, R.id.txt_timeCharges, "field 'txt_timeCharges'");
    target.txt_timeCharges = finder.castView(view, R.id.txt_timeCharges, "field 'txt_timeCharges'");
    view = finder.findRequiredView(source, R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
    target.txt_timeChargesval = finder.castView(view, R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
  }

  /**
   * unbind nulls the same ten fields listed in bind. A field added to bind but not here would keep
   * its old view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.txt_amount = null;
    target.txt_discount = null;
    target.txt_taxes = null;
    target.delivery_charges = null;
    target.txt_total = null;
    target.llout_tip = null;
    target.llout_time_charges = null;
    target.txt_tip = null;
    target.txt_timeCharges = null;
    target.txt_timeChargesval = null;
  }
}
