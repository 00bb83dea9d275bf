/*
 * Collects five trimmed sign-up fields, stops if any is blank, then requests an OTP sent to either
 * the email or the phone, as the register setting of the stored app configuration decides. The
 * reply comes back on the main thread through the APIFETCHER callbacks of ApiManagerNew. The
 * running state shows or hides the progress dialog. A successful reply adds the OTP to the field
 * map and starts OtpScreenActivity with it, and a failed one shows the server message. The field
 * map and verifyData are shared between onSignUp and onFetchComplete, so a reply is paired with
 * the values of the latest submission.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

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
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Sign-up form: the fields of the registration request (REGISTER_REQUEST); asks the backend for
 * an OTP and hands both to OtpScreenActivity, which registers once the code is checked.
 */
public class SignUpScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private static final String TAG = "SignUpScreenActivity";
    /**
     * Set in onCreate to the current instance.
     */
    public static Activity activity;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    /**
     * Form fields keyed by request name; replaced on each submit, and given an otp entry when the
     * OTP reply arrives.
     */
    HashMap<String, String> data = new HashMap<>();
    /**
     * The email or phone the OTP was sent to, passed on as VERIFY_DATA.
     */
    String verifyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_screen);
        activity = this;
        sessionManager = new SessionManager(this);
        // This activity is both the callback target and the context, so replies arrive at the
        // three overrides below.
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        findViewById(R.id.btn_sign_up).setOnClickListener(v -> onSignUp());
    }

    /**
     * Trimmed text of an EditText; input of only whitespace becomes empty and so counts as
     * missing.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void onSignUp() {
        data = new HashMap<>();
        data.put("first_name", text(R.id.edt_first_name));
        data.put("last_name", text(R.id.edt_last_name));
        data.put("email", text(R.id.edt_email));
        data.put("phone", text(R.id.edt_phone));
        data.put("password", text(R.id.edt_password));
        // Any empty field stops the request before a network call; for example, a password of
        // three spaces trims to "".
        if (data.containsValue("")) {
            Toast.makeText(this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
            return;
        }
        // true sends the code to the email, false to the phone.
        boolean byEmail = sessionManager.getAppConfig().getData().getRegister().isUser_email_otp();
        verifyData = byEmail ? data.get("email") : data.get("phone");
        HashMap<String, String> otpData = new HashMap<>();
        otpData.put("type", "1");
        otpData.put("for", byEmail ? "EMAIL" : "PHONE");
        otpData.put("user_name", verifyData);
        try {
            // Sent with the fixed key headers, not the session header.
            apiManagerNew._post_with_secreteonly(Apis.Tags.OTP, Apis.EndPoints.OTP, otpData, sessionManager);
        } catch (Exception e) {
            // Only errors raised while building the request land here; network failures come back
            // through onFetchResultZero.
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int state, String APINAME) {
        // ApiManagerNew reports 0 before sending and 2 after the reply; any non-zero state hides
        // the dialog.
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
        // The OTP from the reply joins the field map, so OtpScreenActivity gets the full
        // registration request in REGISTER_REQUEST.
        data.put("otp", otpModel.getData().getOtp());
        // VERIFIER_TYPE "1" matches the type sent in the OTP request; CODE and AUTOFILL come
        // straight from the reply.
        startActivity(new Intent(this, OtpScreenActivity.class).putExtra("REGISTER_REQUEST", data)
                .putExtra("VERIFIER_TYPE", "1").putExtra("CODE", otpModel.getData().getOtp())
                .putExtra("AUTOFILL", otpModel.getData().isAuto_fill()).putExtra("VERIFY_DATA", verifyData));
    }

    @Override
    public void onFetchResultZero(String message, String APINAME) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
