/*
 * Butter Knife view binder for VerifyOtpForLogin: bind looks up four required views in the given
 * source and stores each one, cast, in the matching target field, and unbind clears the same four
 * fields.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class VerifyOtpForLogin$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id, so the layout
    // must hold all four ids.
    view = finder.findRequiredView(source, R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'");
    target.txt_otp_number_phone = finder.castView(view, R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'");
    view = finder.findRequiredView(source, R.id.txt_back_to_login_otp, "field 'txt_back_to_login_otp'");
    target.txt_back_to_login_otp = finder.castView(view, R.id.txt_back_to_login_otp, "field 'txt_back_to_login_otp'");
    view = finder.findRequiredView(source, R.id.btn_otp_screen, "field 'btn_otp_screen'");
    target.btn_otp_screen = finder.castView(view, R.id.btn_otp_screen, "field 'btn_otp_screen'");
    view = finder.findRequiredView(source, R.id.edt_reg_otp, "field 'edt_reg_otp'");
    target.edt_reg_otp = finder.castView(view, R.id.edt_reg_otp, "field 'edt_reg_otp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once the screen unbinds.
    target.txt_otp_number_phone = null;
    target.txt_back_to_login_otp = null;
    target.btn_otp_screen = null;
    target.edt_reg_otp = null;
  }
}
