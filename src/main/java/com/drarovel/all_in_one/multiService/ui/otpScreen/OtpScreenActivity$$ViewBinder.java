/*
 * Connects an OtpScreenActivity to its layout. bind looks up each required view by id, stores
 * three of them in the activity's fields, and gives three others click listeners that call the
 * activity's handlers. unbind clears the fields again. bind must run after the layout is set,
 * because every lookup is required.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class OtpScreenActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fetches the view, and the quoted text names the
    // field in the error if the view is absent. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.edit_verify_otp, "field 'edit_verify_otp'");
    target.edit_verify_otp = finder.castView(view, R.id.edit_verify_otp, "field 'edit_verify_otp'");
    view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tvChange, "method 'onChangeVerifyData'");
    // The debouncing listener ignores rapid repeat taps, so one tap on tvChange leads to a single
    // onChangeVerifyData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeVerifyData();
      }
    });
    view = finder.findRequiredView(source, R.id.tvResendCode, "method 'onResendOtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.otp_register, "method 'onClickCheckOtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckOtp();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the click listeners set in bind stay on their views.
    target.edit_verify_otp = null;
    target.tvPhoneNumber = null;
    target.back = null;
  }
}
