/*
 * Sends the new password. The button checks that the field is not empty, then posts the password
 * with the user name and code taken from the intent extras. On a successful reply, onFetchComplete
 * shows the server's message, closes the open OTP screen and finishes, which returns to whatever
 * lies beneath. A failed reply shows its message and leaves this screen open for another try.
 */
package com.drarovel.all_in_one.multiService.ui.resetPassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * New password for the phone or e-mail (extra VERIFIER_DATA) and the code typed for it in
 * OtpScreenActivity (extra OTP); sent to FORGOT_PASSWORD, which checks the code, then back to the
 * login screen.
 */
public class ResetPasswordActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private static final String TAG = "ResetPasswordActivity";
    EditText edt_password;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        edt_password = findViewById(R.id.edt_password);
        findViewById(R.id.btn_reset_password).setOnClickListener(v -> {
            // Unlike the phone number on the login screen, the password is not trimmed, so its
            // spaces are kept and a password made only of spaces passes this check.
            if (edt_password.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            // getStringExtra returns null for a missing key, so the map can hold null values here
            // and for the code below.
            data.put("user_name", getIntent().getStringExtra("VERIFIER_DATA"));
            data.put("password", edt_password.getText().toString());
            data.put("otp", getIntent().getStringExtra("OTP"));
            try {
                apiManagerNew._post_with_secreteonly(Apis.Tags.FORGOT_PASSWORD, Apis.EndPoints.FORGOT_PASSWORD, data, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String APINAME) {
        if (state == 0) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        try {
            // optString gives an empty string when message is absent. Invalid JSON is only logged,
            // and the screens close either way.
            Toast.makeText(this, new JSONObject("" + script).optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
        // The static reference may point at an OTP screen that has already finished, in which case
        // finish has no effect. The null check covers the case where no OTP screen was opened.
        if (OtpScreenActivity.activity != null) {
            OtpScreenActivity.activity.finish();
        }
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String APINAME) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
