/*
 * Checks a one-time code, then either opens password reset or finishes signup. The code to match
 * against comes from the launching intent, from a resend call to the backend, or from a Firebase
 * phone sign-in when the app config enables Firebase OTP. After a match, registration posts the
 * signup fields. Its reply triggers a second request for user details, and that reply creates the
 * login session and opens the next screen. Server replies arrive through onFetchComplete, keyed by
 * request name, while onAPIRunningState drives the progress dialog. The fields code, verifyData,
 * verificationId and VERIFIER_TYPE carry state between these steps.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class OtpScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private static final int FIREBASE_OTP_REQUEST_CODE = 1000 ;
    private final String TAG = "OTPVerifierActivity" ;
    /**
     * Static reference to the most recently created instance, assigned in initialization; because
     * it is public, other classes can reach it.
     */
    public static Activity activity ;


    /**
     * These three fields are filled by the generated binder during ButterKnife.bind and set back
     * to null on unbind.
     */
    @Bind(R.id.edit_verify_otp)
    EditText edit_verify_otp;

    @Bind(R.id.tvPhoneNumber)
    TextView tvPhoneNumber ;

    @Bind(R.id.back)
    ImageView back ;

    ProgressDialog progressDialog ;
    SessionManager sessionManager ;
    ApiManagerNew apiManager ;
    GsonBuilder gsonBuilder ;
    /**
     * verifyData is sent as user_name on a backend resend and as the phone number to Firebase.
     * code is the expected value; it stays null until an intent extra, an OTP reply or a Firebase
     * sign-in sets it.
     */
    String verifyData , code ;
    /**
     * A value of "2" selects password reset; any other value leads to registration.
     */
    String VERIFIER_TYPE ;
    int VERIFIER_MMODE ;
    /**
     * Boxed, so it stays null if reading the extra fails; getIntentMethod checks for null before
     * unboxing.
     */
    Boolean autoFill  ;

   //Data for signup
    HashMap<String, String> data = new HashMap<>();
    /**
     * Uploaded with registration only when the config enables user images.
     */
    HashMap<String, File> images = new HashMap<>();
    /**
     * Paired with the typed code to build the Firebase credential. It comes from the intent and is
     * overwritten by onCodeSent after a resend.
     */
    private String verificationId;
    /**
     * Empty until the OneSignal callback assigns it, so a REGISTER reply handled before then sends
     * an empty player id.
     */
    String PLAYER_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // Re-applies the stored language before the layout is inflated.
        sessionManager.setLanguage(sessionManager.getLanguage());
        setContentView(R.layout.activity_otp_screen);
        // Binding must come before initialization and getIntentMethod, because both use the bound
        // views.
        ButterKnife.bind(this);
        initialization();
        getIntentMethod();
    }

    //Initialization all field
    private void initialization() {
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        apiManager = new ApiManagerNew(this, this);
        getOneSignalPlayerId();

        // FirebaseAuth is fetched only under this flag; signInWithCredential is reached only
        // through paths guarded by the same flag.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
            mAuth = FirebaseAuth.getInstance();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    //Method to handle intent field
    private void getIntentMethod() {
        try {
            // Unchecked cast; an exception leaves the default map in place.
            data = (HashMap<String, String>) getIntent().getSerializableExtra("REGISTER_REQUEST");
        } catch (Exception e) {
        }

        VERIFIER_TYPE = getIntent().getStringExtra("VERIFIER_TYPE");
        VERIFIER_MMODE = getIntent().getIntExtra("VERIFIER_MODDE", 01);

        try{
            verificationId = getIntent().getStringExtra("verificationId");
        }catch (Exception e){}

        // An absent or empty CODE extra leaves code null, so no typed text can equal it in
        // onClickCheckOtp.
        if (getIntent().getStringExtra("CODE") != null && !getIntent().getStringExtra("CODE").equals("")) {
            code = getIntent().getStringExtra("CODE");
        }
        try {
            autoFill = getIntent().getBooleanExtra("AUTOFILL", false);
        } catch (Exception e) {
        }

        if (autoFill != null && autoFill) {
            edit_verify_otp.setText(code);
        }
        verifyData = getIntent().getStringExtra("VERIFY_DATA");
        tvPhoneNumber.setText(getIntent().getStringExtra("VERIFY_DATA"));
        try {
            // images keeps its empty default unless IMAGE_REQUEST is present.
            if (getIntent().getSerializableExtra("IMAGE_REQUEST")!=null) {
                images = (HashMap<String, File>) getIntent().getSerializableExtra("IMAGE_REQUEST");
            }
        } catch (Exception e) {
        }
    }


    //Method to handle tvchange verify data
    @OnClick(R.id.tvChange)
    public void onChangeVerifyData() {
            finish();
    }


    //Method to resend code data
    @OnClick(R.id.tvResendCode)
    public void onResendOtp() {
        // Resend follows the same config flag as verification. With Firebase, a new SMS goes to
        // verifyData; otherwise the backend OTP endpoint is called, and its reply updates code.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
            sendVerificationCode(verifyData);
        } else {
            checkOtpApiEmailOrPhone();
        }

    }

    //Method to check user otp verification basic on email and phone
    @OnClick(R.id.otp_register)
    public void onClickCheckOtp() {
        // Checks run in order. Empty input stops here. A mismatch with code goes to Firebase
        // sign-in when that is enabled, otherwise it shows an error. Only a match reaches the
        // reset or register branch. For example, with code "1234" from the intent, typing "1234"
        // with VERIFIER_TYPE "1" puts otp=1234 into data and registers.
        if (edit_verify_otp.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter code first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!edit_verify_otp.getText().toString().equals(code)) {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                verifyCode(edit_verify_otp.getText().toString());
            } else {
                Toast.makeText(this, "Please enter correct code", Toast.LENGTH_SHORT).show();

            }
            return;
        }
        // Type "2" passes the verified value and the typed code to the reset screen and returns;
        // this screen stays open.
        if (VERIFIER_TYPE.equals("2")) {
            startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("VERIFIER_DATA", verifyData)
                    .putExtra("OTP", edit_verify_otp.getText().toString()));
            return;
        }

        // The typed code joins the signup fields under "otp" before the register request is sent.
        data.put("otp", edit_verify_otp.getText().toString());
        callRegisterApi();
    }

    //Method to get one signal player id
    private void getOneSignalPlayerId() {
        try {
            // The callback runs later and only sets PLAYER_ID; any exception from OneSignal here
            // is ignored.
            OneSignal.idsAvailable((playerId, registrationId) -> PLAYER_ID = playerId);
        } catch (Exception e) {
        }
    }

    //Api call to register user data
    private void callRegisterApi() {
        // Both requests use the name "REGISTER", so onFetchComplete handles the reply the same way
        // either way. The image variant also uploads the images map.
        if (sessionManager.getAppConfig().getData().getRegister().isUserImage_enable()) {
            try {
                apiManager._post_image_with_secreteonly("REGISTER", "https://service.example/multi-service-v1/public/api/user/normal-reg", data, images);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;

        }

        try {
            apiManager._post_with_secreteonly("REGISTER", "https://service.example/multi-service-v1/public/api/user/normal-reg", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Method to verify firebase otp
    private void verifyCode(String code) {
        // The dialog shown here is hidden by the sign-in listener. If building the credential
        // throws, the exception is ignored.
        progressDialog.show();
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);
        } catch (Exception e) {
        }
    }


    /**
     * On success, the SMS code from the credential becomes code. Unlike the manual path, the reset
     * intent here carries no OTP extra, and registration runs without putting "otp" into data.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        progressDialog.hide();
                        this.code = credential.getSmsCode();
                        if (VERIFIER_TYPE.equals("2")) {
                            startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("VERIFIER_DATA", verifyData));
                            return;
                        }
                        callRegisterApi();
                    } else {
                        progressDialog.hide();
                        Toast.makeText(OtpScreenActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Assigned in initialization only when Firebase OTP is enabled.
     */
    private FirebaseAuth mAuth;

    //Api call to resend and get auto fill verifier code
    private void checkOtpApiEmailOrPhone() {
        // Email OTP takes priority when both options are enabled; if neither is enabled, no
        // request is sent. The two maps differ only in "for".
        if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
            HashMap<String, String> otpData = new HashMap<>();
            otpData.put("type", "1");
            otpData.put("for", "EMAIL");
            otpData.put("user_name", verifyData);

            try {
                apiManager._post_with_secreteonly("OTP", "https://service.example/multi-service-v1/public/api/user/otp", otpData, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        } else if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
            HashMap<String, String> otpData = new HashMap<>();
            otpData.put("type", "1");
            otpData.put("for", "PHONE");
            otpData.put("user_name", verifyData);
            try {
                apiManager._post_with_secreteonly("OTP", "https://service.example/multi-service-v1/public/api/user/otp", otpData, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }

    }


    //Callback for firebase otp verification
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks(){

        // Hides the dialog and stores the id that the next verifyCode needs.
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            progressDialog.hide();
            verificationId = s;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // An auto-retrieved SMS code goes through verifyCode, which builds a credential from
            // verificationId. A null code, as with instant verification, is ignored.
            progressDialog.hide();
            String code = phoneAuthCredential.getSmsCode();
            if(code != null){
                verifyCode(code);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            progressDialog.hide();
            Toast.makeText(OtpScreenActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };


    //Method to send firebase otp fro verification
    private void sendVerificationCode(String number){
        progressDialog.show();
        // Sends to verifyData with a 60-second timeout. Callbacks are delivered on the main
        // thread, so they can touch the dialog and the views.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                number,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallBack
        );

    }


    @Override
    public void onAPIRunningState(int state, String requestName) {
        try {
            // State 0 marks a request starting; any other state dismisses the dialog if it is
            // showing.
            if (state == 0) {
                progressDialog.show();
                return;
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchComplete(Object data, String requestName) {
        try {
            switch (requestName) {
                case "REGISTER":
                    // REGISTER reply: stores the access token, then sends device details as
                    // USER_DETAILS using the session that now holds it.
                    ModelSignupLogin signupLogin = SingletonGson.getInstance().fromJson("" + data, ModelSignupLogin.class);
                    sessionManager.setAccessToken("" + signupLogin.getData().getAccess_token());
                    Toast.makeText(this, "" + signupLogin.getMessage(), Toast.LENGTH_SHORT).show();
                    HashMap<String, String> hashMap = new HashMap<>();
                    try {
                        // The player id is the Firebase token when the reply selects Firebase
                        // push, otherwise the OneSignal id. If anything here throws, player_id is
                        // left out of the map.
                        if (signupLogin.getData().getPush_notification().isFire_base()) {
                            sessionManager.setFirebaseNotification(signupLogin.getData().getPush_notification().isFire_base());
                            hashMap.put("player_id", ""+ FirebaseInstanceId.getInstance().getToken());
                        } else {
                            hashMap.put("player_id", "" + PLAYER_ID);
                        }
                    } catch (Exception e) {
                    }
                    hashMap.put("apk_version", "1.1");
                    hashMap.put("device", "1");
                    hashMap.put("operating_system", "" + Build.VERSION.SDK_INT);
                    hashMap.put("manufacture", "" + Build.MANUFACTURER);
                    hashMap.put("model", "" + Build.MODEL);
                    // unique_no is the device's ANDROID_ID string.
                    hashMap.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    hashMap.put("package_name", "com.vecto.user");
                    apiManager._post("USER_DETAILS", "https://service.example/multi-service-v1/public/api/user/UserDetail", hashMap, sessionManager);
                    break;
                case "USER_DETAILS":
                    ModelUserDetails userSignup = SingletonGson.getInstance().fromJson("" + data, ModelUserDetails.class);
                    // Reply fields become the login session. Values built with "" + turn into the
                    // text "null" when the reply omits them.
                    sessionManager.createLoginSession("" + userSignup.getData().getId(),
                            userSignup.getData().getFirst_name(),
                            userSignup.getData().getLast_name(),
                            userSignup.getData().getEmail(),
                            userSignup.getData().getPassword(),
                            userSignup.getData().getUserPhone(),
                            "" + userSignup.getData().getPhone_code(),
                            "" + userSignup.getData().getUserProfileImage(),
                            "" + userSignup.getData().getUser_gender(), "" + userSignup.getData().getSmoker_type(),
                            "" + userSignup.getData().getAllow_other_smoker(), "" + userSignup.getData().getUserSignupType(),
                            "", userSignup.getData().getIsoCode());

                    // When documents are required, the document screen opens without marking the
                    // user logged in. Otherwise the user is marked logged in, home opens, and the
                    // signup screen is closed. If closing the signup screen throws, a toast shows
                    // and the finish inside the try is skipped, but finilalizeActivity still
                    // finishes this screen.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        startActivity(new Intent(this, DocumentActivity.class));
                    } else {
                        sessionManager.makUserLoggedIn();
                        try {
                            startActivity(new Intent(this, MultiHomeScreenActivity.class));
                            SignUpScreenActivity.activity.finish();

                            finish();
                        } catch (Exception e) {
                            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // parseInt throws on a missing or non-numeric country id. The outer catch then
                    // skips finilalizeActivity, and this screen stays open.
                    sessionManager.setcountryid(Integer.parseInt(userSignup.getData().getCountry_id()));
                    finilalizeActivity();
                    break;
                case "OTP":
                    try {
                        // OTP reply: code becomes the server's value so onClickCheckOtp can match
                        // it. With auto_fill, the field is filled and the method returns.
                        ModelOTPVerifier otpModel = SingletonGson.getInstance().fromJson("" + data, ModelOTPVerifier.class);
                        Toast.makeText(this, "" + otpModel.getMessage(), Toast.LENGTH_SHORT).show();
                        this.code = otpModel.getData().getOtp();
                        if (otpModel.getData().isAuto_fill()) {
                            edit_verify_otp.setText(code);
                            return;
                        }

                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    //Method to hide the keyboard, close the login screen once logged in and finish this activity
    private void finilalizeActivity() {
        // The keyboard is hidden only when some view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        try {
            // The login screen is closed only when isLoggedIn reports true. The document branch
            // above does not call makUserLoggedIn first.
            if (sessionManager.isLoggedIn()) {
                NewLoginActivity.activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }


    @Override
    public void onFetchResultZero(String data, String requestName) {
        // Shows the server's message for any request name that ends with a zero result.
        Toast.makeText(this, "" + data, Toast.LENGTH_SHORT).show();
    }
}
