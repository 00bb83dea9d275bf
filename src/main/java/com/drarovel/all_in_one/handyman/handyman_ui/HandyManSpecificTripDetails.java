/*
 * Displays an order number from the launching intent's order_id extra, both on creation and
 * whenever an existing instance is handed a new intent.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * One handyman booking (extra order_id), opened from its pushes (order OTP, pending payment).
 */
public class HandyManSpecificTripDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_target);
        show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes show() read the new order_id instead of the one the activity was first
        // started with.
        setIntent(intent);
        show();
    }

    /**
     * A missing order_id extra shows 0 in the text rather than failing.
     */
    private void show() {
        ((TextView) findViewById(R.id.push_text)).setText(getString(R.string.push_order, getIntent().getIntExtra("order_id", 0)));
    }
}
