/*
 * Drives the phone-number login. A button press checks the field, records whether the code is for
 * login or for reset, and posts the code request. The reply returns in onFetchComplete, which
 * reads that recorded flag to pick the next screen. The activity also stores itself in a static
 * field so that later screens can close it.
 */
package com.drarovel.all_in_one.multiService.ui.loginScreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Login with a phone number and a one-time code: asks the backend for the code and opens
 * VerifyOtpForLogin; the same code opens the password reset (OtpScreenActivity, type "2").
 */
public class NewLoginActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private static final String TAG = "NewLoginActivity";
    /**
     * Set in onCreate and never cleared here, so it still points at this instance after it
     * finishes. Later screens call finish on it to drop the login screen from the stack.
     */
    public static Activity activity;
    EditText edt_phone;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    /**
     * Shared by askOtp and onFetchComplete. The reply does not say which button asked for it, so
     * this flag, set just before posting, decides the target screen.
     */
    boolean forReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        activity = this;
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        edt_phone = findViewById(R.id.edt_phone);
        findViewById(R.id.btn_get_otp).setOnClickListener(v -> askOtp(false));
        findViewById(R.id.txt_forgot_password).setOnClickListener(v -> askOtp(true));
        findViewById(R.id.txt_sign_up).setOnClickListener(v -> startActivity(new Intent(this, SignUpScreenActivity.class)));
    }

    private void askOtp(boolean reset) {
        // The number is trimmed before the empty check and again when it is sent, so " 555 " goes
        // out as "555", and spaces alone count as empty.
        if (edt_phone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
            return;
        }
        forReset = reset;
        HashMap<String, String> otpData = new HashMap<>();
        // Both buttons send the same body (type 1, for PHONE), so login and reset make an
        // identical code request and differ only in forReset.
        otpData.put("type", "1");
        otpData.put("for", "PHONE");
        otpData.put("user_name", edt_phone.getText().toString().trim());
        try {
            apiManagerNew._post_with_secreteonly(Apis.Tags.OTP, Apis.EndPoints.OTP, otpData, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int state, String APINAME) {
        // State 0 shows the loading dialog; any other state dismisses it.
        if (state == 0) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        ModelOTPVerifier otpModel = SingletonGson.getInstance().fromJson("" + script, ModelOTPVerifier.class);
        Toast.makeText(this, "" + otpModel.getMessage(), Toast.LENGTH_SHORT).show();
        // The number is read from the field again here, so text edited while the request was
        // running is what the next screen receives.
        String phone = edt_phone.getText().toString().trim();
        if (forReset) {
            // The reset path hands on the code, its autofill flag and the number as VERIFY_DATA.
            // The login path sends only the code and the number, under the keys otp and Phone.
            startActivity(new Intent(this, OtpScreenActivity.class).putExtra("VERIFIER_TYPE", "2")
                    .putExtra("CODE", otpModel.getData().getOtp()).putExtra("AUTOFILL", otpModel.getData().isAuto_fill())
                    .putExtra("VERIFY_DATA", phone));
        } else {
            startActivity(new Intent(this, VerifyOtpForLogin.class).putExtra("otp", otpModel.getData().getOtp())
                    .putExtra("Phone", phone));
        }
    }

    @Override
    public void onFetchResultZero(String message, String APINAME) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
