/*
 * Shows the chat text for a driver and booking taken from the launch intent, on the shared
 * push-target layout. It refreshes the text when a new intent reaches the running instance.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * The chat with the driver of one booking (extras DRIVER_NAME, BOOKING_ID).
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_target);
        show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes show read the new extras; without it, getIntent would still return the
        // first launch intent.
        setIntent(intent);
        show();
    }

    /**
     * A missing extra is passed to the format as null and shows as "null".
     */
    private void show() {
        ((TextView) findViewById(R.id.push_text)).setText(getString(R.string.push_chat_with,
                getIntent().getStringExtra("DRIVER_NAME"), getIntent().getStringExtra("BOOKING_ID")));
    }
}
