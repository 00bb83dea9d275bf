/*
 * Binds the rating row's ratingBar field and sets a debouncing click listener on the img_rating
 * view that calls the holder's onClick. That view is looked up only to attach the listener and is
 * never stored, so unbind clears just ratingBar and the listener stays attached.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class ReciptItemForRating$ItemViewHolder$$ViewBinder<T extends com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptItemForRating.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.img_rating, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ratingBar = null;
  }
}
