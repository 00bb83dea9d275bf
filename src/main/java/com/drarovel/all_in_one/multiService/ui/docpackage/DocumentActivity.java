package com.drarovel.all_in_one.multiService.ui.docpackage;

import android.content.Intent;
import android.os.Bundle;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

/**
 * Shown after registration when the configuration asks for the user's documents: finishes the
 * sign-in that the OTP screen left open (logged in, login and sign-up screens closed) and goes on
 * to the home screen.
 */
public class DocumentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            new SessionManager(this).makUserLoggedIn();
            startActivity(new Intent(this, MultiHomeScreenActivity.class));
            for (android.app.Activity opener : new android.app.Activity[]{SignUpScreenActivity.activity, NewLoginActivity.activity}) {
                if (opener != null) {
                    opener.finish();
                }
            }
            finish();
        });
    }
}
