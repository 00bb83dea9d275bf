/*
 * Shows the booking id from the launch intent on the shared push-target layout and refreshes it
 * when a new intent arrives. It exposes itself through a static field and records in Constants
 * whether it is in the foreground.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.taxi.utils.Constants;

/**
 * The live ride of one booking (extra BOOKING_ID). While it is in front, ride pushes raise no
 * notification (Constants.IS_TRACING_ACTIVITY_OPEN); the receipt screen finishes it.
 */
public class TrackingActivity extends BaseActivity {

    /**
     * Holds the most recently created instance.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_target);
        activity = this;
        show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes show read the new BOOKING_ID instead of the first launch's.
        setIntent(intent);
        show();
    }

    private void show() {
        ((TextView) findViewById(R.id.push_text)).setText(getString(R.string.push_booking, getIntent().getStringExtra("BOOKING_ID")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume and cleared in onPause, so the flag is true only between those two
        // callbacks.
        Constants.IS_TRACING_ACTIVITY_OPEN = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.IS_TRACING_ACTIVITY_OPEN = false;
    }
}
