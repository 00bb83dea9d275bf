/*
 * Butter Knife view binder for CardListActivity: bind finds six required views by id and stores
 * each one, cast to its field's type, in the target, and unbind resets the same six fields to
 * null.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CardListActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.CardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and the first missing id stops binding with an error naming that
    // field.
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.ll_back_card, "field 'llBackCard'");
    target.llBackCard = finder.castView(view, R.id.ll_back_card, "field 'llBackCard'");
    view = finder.findRequiredView(source, R.id.tv_nocards, "field 'tv_nocards'");
    target.tv_nocards = finder.castView(view, R.id.tv_nocards, "field 'tv_nocards'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.add_new, "field 'addNew'");
    target.addNew = finder.castView(view, R.id.add_new, "field 'addNew'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds no view references, so any later use of these fields must
    // expect null.
    target.swiperefreshLayout = null;
    target.root = null;
    target.llBackCard = null;
    target.tv_nocards = null;
    target.placeholder = null;
    target.addNew = null;
  }
}
