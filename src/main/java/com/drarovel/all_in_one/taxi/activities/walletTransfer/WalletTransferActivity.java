/*
 * Collects a receiver phone and an amount, posts them with the session through ApiManagerNew, and
 * reacts to its callbacks. onCreate wires the views and the send button, and each tap starts a
 * request. Its progress arrives in onAPIRunningState, success arrives in onFetchComplete and a
 * server-side refusal arrives in onFetchResultZero. Only success closes the screen; a refusal
 * leaves the form filled so it can be sent again.
 */
package com.drarovel.all_in_one.taxi.activities.walletTransfer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Sends money from the wallet to another user: the amount and the receiver's phone go to
 * SEND_AMOUNT. On success it answers RESULT_OK with TOP_UP_AMOUNT (an amount handed in as
 * TOP_UP_AMOUNT is filled in).
 */
public class WalletTransferActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private static final String TAG = "WalletTransferActivity";
    EditText receiverPhone;
    EditText transferAmount;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        sessionManager = new SessionManager(this);
        // The activity is both the callback receiver and the Context, so all three callbacks below
        // come back to this screen.
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        receiverPhone = findViewById(R.id.receiver_phone);
        transferAmount = findViewById(R.id.transfer_amount);
        // When the extra is absent, the amount field starts empty and the user types it.
        if (getIntent().getStringExtra("TOP_UP_AMOUNT") != null) {
            transferAmount.setText(getIntent().getStringExtra("TOP_UP_AMOUNT"));
        }
        findViewById(R.id.send_amount_btn).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // Both values are sent as typed, as strings, so an empty field goes out as an empty
            // string.
            params.put("receiver_phone", receiverPhone.getText().toString());
            params.put("amount", transferAmount.getText().toString());
            try {
                // An exception thrown while starting the request is caught and logged, so the
                // click listener never throws.
                apiManagerNew._post(Apis.Tags.SEND_AMOUNT, Apis.EndPoints.SEND_AMOUNT, params, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "" + e.getMessage());
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // State 0 shows the loading dialog and any other state dismisses it.
        if (state == 0) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        ModelAddMoney reply = SingletonGson.getInstance().fromJson("" + script, ModelAddMoney.class);
        Toast.makeText(this, "" + reply.getMessage(), Toast.LENGTH_SHORT).show();
        // The result carries the amount still in the field when the reply arrives; for example,
        // "250" typed and sent returns TOP_UP_AMOUNT "250".
        setResult(RESULT_OK, new Intent().putExtra("TOP_UP_AMOUNT", transferAmount.getText().toString()));
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
