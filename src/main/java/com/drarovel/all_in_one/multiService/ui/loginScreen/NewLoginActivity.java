package com.drarovel.all_in_one.multiService.ui.loginScreen;

import android.app.Activity;
import android.os.Bundle;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * Login with a phone number and a one-time code.
 */
public class NewLoginActivity extends BaseActivity {

    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        activity = this;
    }
}
