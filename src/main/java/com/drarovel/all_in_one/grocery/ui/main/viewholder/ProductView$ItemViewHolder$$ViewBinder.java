/*
 * Binds the store row's nested product list, rv_list, into ProductView.ItemViewHolder and nulls it
 * on unbind. A layout without that id throws at bind.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ProductView$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
  }
}
