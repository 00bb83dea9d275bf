/*
 * Connects one product row's layout to the fields of ProductItemView.ItemViewHolder. bind finds
 * each view by id under the given root and stores it, typed, in the holder; unbind drops those
 * references. bind has to run before the holder touches any of its ten view fields.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ProductItemView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent. A
    // layout missing any of these ten ids therefore fails on the first bind rather than later with
    // a null.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // castView casts to the field's declared type and throws IllegalStateException with this
    // description when the view is of another type.
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.llout_add_remove, "field 'llout_add_remove'");
    target.llout_add_remove = finder.castView(view, R.id.llout_add_remove, "field 'llout_add_remove'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    view = finder.findRequiredView(source, R.id.buy_once, "field 'buy_once'");
    target.buy_once = finder.castView(view, R.id.buy_once, "field 'buy_once'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all ten fields lets the views be collected while the holder lives on; the holder
    // must not use them after this.
    target.root = null;
    target.img = null;
    target.txtAmount = null;
    target.txtName = null;
    target.txtQuantity = null;
    target.llout_add_remove = null;
    target.txt_count = null;
    target.img_add = null;
    target.img_remove = null;
    target.buy_once = null;
  }
}
