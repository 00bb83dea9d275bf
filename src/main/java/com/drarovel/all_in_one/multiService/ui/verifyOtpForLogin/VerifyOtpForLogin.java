/*
 * Logs a user in with a one-time code through two requests. Tapping the button posts the entered
 * code, the phone and device details under LOGIN_WITH_OTP. When that result arrives, the access
 * token from it is stored and a USER_DETAILS request follows. The details response fills the login
 * session, marks the user logged in and opens the home screen, then both this screen and the login
 * screen close. One ApiManagerNew sends both requests, and its callbacks drive the progress dialog
 * and route results by tag through onFetchComplete.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.chaos.view.PinView;
import com.onesignal.OneSignal;

import java.util.HashMap;

public class VerifyOtpForLogin extends BaseActivity implements ApiManagerNew.APIFETCHER {

    @Bind(R.id.txt_otp_number_phone)
    TextView txt_otp_number_phone;

    @Bind(R.id.txt_back_to_login_otp)
    TextView txt_back_to_login_otp;

    @Bind(R.id.btn_otp_screen)
    Button btn_otp_screen;

    @Bind(R.id.edt_reg_otp)
    PinView edt_reg_otp;

    String otp = "";
    String phone = "";
    String PLAYER_ID = "";
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_for_login);
        ButterKnife.bind(this);
        try {
            // The push player id arrives through an asynchronous callback, so a tap before it
            // fires sends the empty initial value. Any exception from this call is ignored so the
            // screen still opens.
            OneSignal.idsAvailable((playerId, registrationId) -> PLAYER_ID = playerId);
        } catch (Exception e) {

        }
        otp = getIntent().getStringExtra("otp");
        phone = getIntent().getStringExtra("Phone");


        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Concatenating with an empty string shows the text "null" when the intent has no "Phone"
        // extra.
        txt_otp_number_phone.setText(""+phone);

        findViewById(R.id.txt_back_to_login_otp).setOnClickListener(v -> finish());

        btn_otp_screen.setOnClickListener(v -> {
            HashMap<String,String> _stringHashMap = new HashMap<>();
            _stringHashMap.put("player_id",PLAYER_ID);
            _stringHashMap.put("login_otp",""+edt_reg_otp.getText());
            _stringHashMap.put("phone",phone);
            _stringHashMap.put("unique_no", ""+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            _stringHashMap.put("package_name", "com.example.user");
            // This put replaces the earlier player_id entry, so the value sent is ""+PLAYER_ID,
            // which turns a null id into the text "null".
            _stringHashMap.put("player_id", ""+ PLAYER_ID);
            _stringHashMap.put("apk_version", "1.1");
            _stringHashMap.put("device","1");
            _stringHashMap.put("operating_system",""+ Build.VERSION.SDK_INT);
            _stringHashMap.put("manufacture",""+ Build.MANUFACTURER);
            _stringHashMap.put("model",""+ Build.MODEL);
            // A failure while starting the request is only logged, and the user sees no message.
            try {
                apiManagerNew._post_with_secreteonly(Apis.Tags.LOGIN_WITH_OTP, Apis.EndPoints.LOGIN_WITH_OTP, _stringHashMap,sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE("Exception","Exception caught while calling API "+e.getMessage());
            }
        });



    }

    @Override
    public void onAPIRunningState(int state, String apifor) {
        // 0: request started, 2: request finished
        if(state == 0){
            progressDialog.show();
        }
        // States other than 0 and 2 leave the dialog as it is.
        if(state == 2){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object result, String apifor) {
        // Any exception thrown below ends in a toast of its message. That includes one from
        // getUserDetailFromToken and one from a response whose data object is missing.
        try {
            switch (apifor){
                case  Apis.Tags.LOGIN_WITH_OTP:
                    getUserDetailFromToken(String.valueOf(result));
                    break;
                case Apis.Tags.USER_DETAILS:
                    ModelUserDetails _modelUserDetails = SingletonGson.getInstance().fromJson(""+result, ModelUserDetails.class);
                    // Nullable and numeric fields are concatenated with "", so missing values
                    // become the text "null". The thirteenth argument is always an empty string.
                    sessionManager.createLoginSession(""+_modelUserDetails.getData().getId(),_modelUserDetails.getData().getFirst_name(),
                            _modelUserDetails.getData().getLast_name(),_modelUserDetails.getData().getEmail(),_modelUserDetails.getData().getPassword(),_modelUserDetails.getData().getUserPhone(),""+_modelUserDetails.getData().getPhone_code(),""+_modelUserDetails.getData().getUserProfileImage(),""+_modelUserDetails.getData().getUser_gender(),String.valueOf(_modelUserDetails.getData().getSmoker_type()),String.valueOf(_modelUserDetails.getData().getAllow_other_smoker()),
                            ""+_modelUserDetails.getData().getUserSignupType(),"", _modelUserDetails.getData().getIsoCode());
                    sessionManager.makUserLoggedIn();
                    try {
                        // A country id that is missing or not a number is ignored, so login still
                        // completes without setting the country.
                        sessionManager.setcountryid(Integer.parseInt(_modelUserDetails.getData().getCountry_id()));
                    }catch (Exception e){}
                    Intent intent = new Intent(this, MultiHomeScreenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // The login screen is finished through NewLoginActivity's static activity
                    // reference before this screen finishes, so neither stays behind the home
                    // screen.
                    NewLoginActivity.activity.finish();
                   finish();
                    break;


            }
        }catch (Exception e){
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFetchResultZero(String errorMessage, String apifor) {
        // Error results only show the message. The user stays on this screen and can submit again.
        Toast.makeText(this, "" + errorMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * Throws whatever the parsing or a missing data object raises, and onFetchComplete catches it
     * and shows it as a toast.
     */
    private void getUserDetailFromToken(String result)  throws Exception{
        ModelSignupLogin _modelSignupLogin = SingletonGson.getInstance().fromJson(""+result, ModelSignupLogin.class);
        // The token is saved before the details request, so the sessionManager handed to _post
        // already holds it. The first request went through _post_with_secreteonly instead.
        sessionManager.setAccessToken(""+_modelSignupLogin.getData().getAccess_token());

        HashMap<String,String> _stringHashMap = new HashMap<>();
        _stringHashMap.put("player_id", ""+ PLAYER_ID);
        _stringHashMap.put("apk_version", "1.1");
        _stringHashMap.put("device","1");
        _stringHashMap.put("operating_system",""+ Build.VERSION.SDK_INT);
        _stringHashMap.put("manufacture",""+ Build.MANUFACTURER);
        _stringHashMap.put("model",""+ Build.MODEL);
        _stringHashMap.put("unique_no", ""+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        _stringHashMap.put("package_name", "com.example.user");

        apiManagerNew._post(Apis.Tags.USER_DETAILS, Apis.EndPoints.USER_DETAILS, _stringHashMap,sessionManager);
    }
}
