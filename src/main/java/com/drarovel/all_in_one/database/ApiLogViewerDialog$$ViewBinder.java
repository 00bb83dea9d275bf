/*
 * Binds the API-log viewer's eight views to the dialog's fields: the close and two share buttons,
 * the header, URL, posting parameters, JSON list and error text. Only fields are set here, with no
 * listeners, and unbind sets all eight back to null.
 */
package com.drarovel.all_in_one.database;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ApiLogViewerDialog$$ViewBinder<T extends com.drarovel.all_in_one.database.ApiLogViewerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the dialog's layout, so every one of these ids
    // must exist there.
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.url, "field 'url'");
    target.url = finder.castView(view, R.id.url, "field 'url'");
    view = finder.findRequiredView(source, R.id.posting_param, "field 'postingParam'");
    target.postingParam = finder.castView(view, R.id.posting_param, "field 'postingParam'");
    view = finder.findRequiredView(source, R.id.rv_json, "field 'rvJson'");
    // castView casts to the field's declared type, so the view behind rv_json must be of rvJson's
    // type, or binding fails with the quoted description.
    target.rvJson = finder.castView(view, R.id.rv_json, "field 'rvJson'");
    view = finder.findRequiredView(source, R.id.error_text, "field 'errorText'");
    target.errorText = finder.castView(view, R.id.error_text, "field 'errorText'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'");
    target.shareBtn = finder.castView(view, R.id.share_btn, "field 'shareBtn'");
    view = finder.findRequiredView(source, R.id.share_with_response_btn, "field 'shareWithResponseBtn'");
    target.shareWithResponseBtn = finder.castView(view, R.id.share_with_response_btn, "field 'shareWithResponseBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the dialog's references to its views; reading any of them after
    // unbind gives null.
    target.closeBtn = null;
    target.header = null;
    target.url = null;
    target.postingParam = null;
    target.rvJson = null;
    target.errorText = null;
    target.shareBtn = null;
    target.shareWithResponseBtn = null;
  }
}
