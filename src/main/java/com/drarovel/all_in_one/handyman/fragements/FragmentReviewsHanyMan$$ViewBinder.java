/*
 * Fills the reviews fragment's list placeholder and its no-reviews text from a view tree by id,
 * and unbind nulls both again.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FragmentReviewsHanyMan$$ViewBinder<T extends com.drarovel.all_in_one.handyman.fragements.FragmentReviewsHanyMan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, so a view of another type makes binding throw
    // here instead of failing later.
    view = finder.findRequiredView(source, R.id.review_placeholder, "field 'review_placeholder'");
    target.review_placeholder = finder.castView(view, R.id.review_placeholder, "field 'review_placeholder'");
    view = finder.findRequiredView(source, R.id.no_reviews_text, "field 'no_reviews_text'");
    target.no_reviews_text = finder.castView(view, R.id.no_reviews_text, "field 'no_reviews_text'");
  }

  @Override
  public void unbind(T target) {
    target.review_placeholder = null;
    target.no_reviews_text = null;
  }
}
