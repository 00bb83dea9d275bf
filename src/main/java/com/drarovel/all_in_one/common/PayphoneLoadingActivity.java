/*
 * Polls a Payphone payment status while a chronometer runs on screen. onCreate reads url and token
 * from the Intent and sends the first "PAYPHONE" request through ApiManagerNew. Each reply arrives
 * in onFetchComplete, which finishes with a STATUS extra of SUCCESS or FAILED, or for status 1
 * starts a 20 s timer whose onFinish sends the same request again. Both outcomes return RESULT_OK,
 * so the caller has to read STATUS. onDestroy cancels a pending timer.
 */
package com.drarovel.all_in_one.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Chronometer;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

public class PayphoneLoadingActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Request URL and token, kept so every repeated poll sends the same values.
     */
    String URL = "", TOKEN = "";
    int FLAG = 0;

    @Bind(R.id_2.simpleChronometer)
    Chronometer simplechronometer; // initiate a chronometer
    private SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    int m;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payphone_loading);

        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        ButterKnife.bind(this);


        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // reference.
        URL = "" + getIntent().getStringExtra("url");
        TOKEN = "" + getIntent().getStringExtra("token");

        try {
            // A failure to start the request is only printed; the chronometer still starts, and
            // with no reply no timer is ever scheduled.
            apiManagerNew._postpayphone("PAYPHONE", URL, TOKEN, null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        simplechronometer.start(); // start a chronometer
    }

    @Override
    public void onFetchComplete(Object response, String key) {
        // Replies for other keys are ignored.
        if (key.equalsIgnoreCase("PAYPHONE")) {
            ModelPayPhone modelPayPhone = SingletonGson.getInstance().fromJson(response + "", ModelPayPhone.class);
            // FLAG counts pending replies. After 9 pending replies (about 9 × 20 s), the tenth
            // reply ends as FAILED unless its code says paid.
            if (FLAG > 8 && modelPayPhone.getStatusCode() != 3) {
                Intent in = new Intent();
                in.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK, in);
                finish();
            } else if (modelPayPhone.getStatusCode() == 3) {
                Intent in = new Intent();
                in.putExtra("STATUS", "SUCCESS");
                setResult(RESULT_OK, in);
                finish();
            } else if (modelPayPhone.getStatusCode() == 2) {
                Intent in = new Intent();
                in.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK, in);
                finish();
            } else if (modelPayPhone.getStatusCode() == 1 && FLAG <= 8) {
                FLAG = FLAG + 1;
                Log.e("###", FLAG + "");
                timer();

            }
        }

    }

    @Override
    public void onAPIRunningState(int state, String key) {

    }

    @Override
    public void onFetchResultZero(String message, String key) {

    }

    /**
     * Waits 20000 ms, with 1000 ms ticks that do nothing, and then resends the request. A new
     * timer is only created after a reply, so the next poll starts 20 s after the previous reply,
     * not 20 s after the previous request.
     */
    public void timer() {
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long timeIntill) {

            }

            @Override
            public void onFinish() {
                try {
                    apiManagerNew._postpayphone("PAYPHONE", URL, TOKEN, null, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending poll so no request is sent after the activity is gone; the timer is
        // still null if no status-1 reply ever arrived.
        if (countDownTimer != null) countDownTimer.cancel();
    }

}
