/*
 * Screen that shows the text passed in the launching intent under the "no_service" extra.
 */
package com.drarovel.all_in_one.common.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class NoServiceAvailableActivity extends AppCompatActivity {

    @Bind(R.id.no_Service_text)
    TextView no_Service_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_service_available);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Concatenating with "" turns a missing extra into the text "null" instead of failing.
        no_Service_text.setText("" + getIntent().getStringExtra("no_service"));

    }
}
