/*
 * Shows one fixed notifications message on the shared push-target layout; it makes no requests and
 * keeps no state of its own.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * The user's notifications, opened from a promotion push.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat and tracking screens use this same activity_push_target layout; only the text
        // put into push_text differs.
        setContentView(R.layout.activity_push_target);
        ((TextView) findViewById(R.id.push_text)).setText(R.string.push_notifications);
    }
}
