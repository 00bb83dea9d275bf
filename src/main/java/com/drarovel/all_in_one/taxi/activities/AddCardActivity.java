/*
 * Shows the add-card layout, binds its list, card-number, expiry, CVV, label, submit and back
 * views through ButterKnife, and keeps a session manager built from this activity. Pressing the
 * back image closes the screen, and the three API fetcher callbacks have empty bodies, so any
 * results delivered here cause no action.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

// Screen for adding a card; only the back button is wired up.
public class AddCardActivity extends com.drarovel.all_in_one.multiService.baseClass.BaseActivity implements ApiManagerNew.APIFETCHER{


    @Bind(R.id.lv_cards)
    ListView lvCards;
    @Bind(R.id.edt_card_number)
    EditText edtCardNumber;
    @Bind(R.id.edt_expiry)
    EditText edtExpiry;
    @Bind(R.id.edt_cvv)
    EditText edtCvv;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.ll_submit_add_card)
    LinearLayout llSubmitAddCard;
    @Bind(R.id.back)
    ImageView back;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);

        // Binding must come after setContentView, because ButterKnife finds the annotated views in
        // the inflated layout; bound earlier, back would be null and setting its listener would
        // throw.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing closes this activity, so the user goes back to the previous screen on
                // the task's back stack.
                finish();
            }
        });

    }

    @Override
    public void onFetchComplete(Object data, String key) {

    }

    @Override
    public void onFetchResultZero(String data, String key) {

    }

    @Override
    public void onAPIRunningState(int code, String runningMode) {

    }
}
