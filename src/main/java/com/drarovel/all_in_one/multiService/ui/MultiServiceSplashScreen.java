/*
 * Starts the app. onCreate posts the configuration request. onFetchComplete stores the raw reply
 * in the session, opens either the home or the login screen, and then finishes so that back does
 * not return here. On an error reply only a toast appears, and the splash stays open with no
 * retry.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * Launcher: fetches the app configuration, keeps it in the session and opens the home screen for a
 * logged-in user, else the login screen.
 */
public class MultiServiceSplashScreen extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private static final String TAG = "MultiServiceSplashScreen";
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_service_splash_screen);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        try {
            // An exception while starting the request is only logged, which also leaves the splash
            // on screen with nothing further happening.
            apiManagerNew._post(Apis.Tags.APP_CONFIGURATIONS, Apis.EndPoints.APP_CONFIGURATIONS, new HashMap<String, String>(), sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int state, String APINAME) {
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        // The configuration is saved before the login check, so it is already in the session when
        // either of the next screens starts.
        sessionManager.setAppConfig("" + script);
        if (sessionManager.isLoggedIn()) {
            startActivity(new Intent(this, MultiHomeScreenActivity.class));
        } else {
            startActivity(new Intent(this, NewLoginActivity.class));
        }
        // finish removes the splash from the back stack.
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String APINAME) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
