// Stand-in for the Telr SDK's payment WebviewActivity (must be registered in the app manifest):
// a billing stand-in that never takes a payment; it finishes at once with RESULT_CANCELED
// ("not paid"). Not the real library.
package com.telr.mobile.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class WebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
