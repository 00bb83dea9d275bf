/*
 * Collects a payment card from three fields and saves it with the backend by one of three routes
 * chosen by the SLUG extra. PayGate posts the card fields directly. PAYMAYA first posts them to
 * get a verification page, and saves the card only after that page returns. Any other value turns
 * the card into a token with the Stripe SDK and posts only the token. Server replies come back to
 * onFetchComplete keyed by the tag given to _post, and the PAYMAYA reply is kept in a field until
 * onActivityResult. The activity also watches both text fields and adds dashes and the expiry
 * slash as the user types.
 */
package com.drarovel.all_in_one.taxi.activities.enterCardDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.ModelPaymayaPayment;
import com.drarovel.all_in_one.common.paymentGateways.PayMayaPaymentGateway;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelGetStripeToken;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.HashMap;

/**
 * One instance serves as the API callback, the click listener and the text watcher for both the
 * card and the expiry field.
 */
public class EnterCardDetailsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, View.OnClickListener, TextWatcher {
    @Bind(R.id.edt_card_number)
    EditText edt_card_number;
    @Bind(R.id.date_edit)
    EditText date_edit;
    @Bind(R.id.btnNext)
    Button btnNext;
    @Bind(R.id.cvv_edit)
    EditText cvv_edit;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    SessionManager sessionmanager;
    /**
     * Written by beforeTextChanged on edits to either field, since both share this watcher, but
     * read only while the expiry field has focus.
     */
    public int expiryLengthBefore = 0;
    /**
     * Both values are replaced in initialization by intent extras. SLUG must be supplied, because
     * onClick calls equalsIgnoreCase on it.
     */
    String PUBLIC_KEY = "";
    String SLUG = "";

    @Bind(R.id.llBack)
    LinearLayout llBack;
    /**
     * Stays null until a PAYMAYA_PAYMENT reply is parsed. onActivityResult later reads the card
     * token, customer id and type from it.
     */
    ModelPaymayaPayment modelPaymayaPayment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_card_details);
        initialization();
    }

    private void initialization() {
        // Binding must come first, because the listener setup below uses the bound views.
        ButterKnife.bind(EnterCardDetailsActivity.this);
        sessionmanager = new SessionManager(EnterCardDetailsActivity.this);
        apiManagerNew = new ApiManagerNew(EnterCardDetailsActivity.this, this);
        progressDialog = new ProgressDialog(EnterCardDetailsActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        PUBLIC_KEY = getIntent().getStringExtra("PUBLIC_KEY");
        SLUG = getIntent().getStringExtra("SLUG");
        btnNext.setOnClickListener(this);
        llBack.setOnClickListener(this);
        edt_card_number.addTextChangedListener(this);
        date_edit.addTextChangedListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the one used to open PayMayaPaymentGateway in onFetchComplete. A
        // cancelled result or any other code is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK){
            try {
                String success  = data.getStringExtra("success");
                // The gateway reports "success1" or "fail". Any other value does nothing, and no
                // extra throws into the catch below, which shows it.
                if (success.equals("success1")){
                    String cardNumber = edt_card_number.getText().toString();
                    String date = date_edit.getText().toString();
                    String cvv  = cvv_edit.getText().toString();
                    // Expects the dash-formatted card number "dddd-dddd-dddd-dddd". Fewer than
                    // four groups throws, and the outer catch shows it, so no request is sent.
                    String[] cardGroups = cardNumber.split("-");
                    // For example "4111-1111-1111-1111" becomes "4111111111111111". Any text after
                    // a fourth dash is dropped.
                    String cardDigits = cardGroups[0] + cardGroups[1] + cardGroups[2] + cardGroups[3];
                    // An expiry of "12/25" gives month "12" and year "25". Text with no slash
                    // throws here and the outer catch shows it.
                    String[] expiryParts = date.split("/");
                    String expMonth = expiryParts[0];
                    String expYear = expiryParts[1];
                    HashMap<String , String> map = new HashMap<>();
                    map.put("payment_option", "PAYMAYA");
                    // The token and customer id come from the PAYMAYA_PAYMENT response stored
                    // before the gateway was opened. If that field is null, this throws and the
                    // outer catch shows it.
                    map.put("token", "" + modelPaymayaPayment.getData().getCard_token());
                    map.put("customer_id", "" + modelPaymayaPayment.getData().getCustomer_id());
                    map.put("cc_exp", "" + date);
                    map.put("cvv", "" + cvv);
                    map.put("exp_year", "" + expYear);
                    map.put("exp_month", "" + expMonth);
                    map.put("cc_number", "" + cardDigits);
                    map.put("card_type", "" + modelPaymayaPayment.getData().getType());
                    try {
                        progressDialog.show();
                        // Uses the same tag as the PayGate and Stripe routes, so all three saves
                        // share one reply branch in onFetchComplete.
                        apiManagerNew._post("SEND_STRIPE_TOKEN", "https://api.example/multi-service-v1/public/api/user/save-card", map, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (success.equals("fail")){
                    Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        // The dialog is dismissed before the switch, so it closes for every tag, including tags no
        // case handles.
        progressDialog.dismiss();
        switch (tag) {
            case "SEND_STRIPE_TOKEN":
                ModelGetStripeToken modelGetStripeToken = SingletonGson.getInstance().fromJson(result + "", ModelGetStripeToken.class);
                // A result of "1" means the card was saved, and the activity closes. Any other
                // result shows the server message and keeps the form open so the user can retry.
                if (modelGetStripeToken.getResult().equals("1")) {
                    Toast.makeText(EnterCardDetailsActivity.this, "" + modelGetStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EnterCardDetailsActivity.this, "" + modelGetStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case  "PAYMAYA_PAYMENT" :
                // Kept in a field instead of a local, because onActivityResult needs its data
                // after the gateway page returns.
                modelPaymayaPayment =  SingletonGson.getInstance().fromJson(result+"",ModelPaymayaPayment.class);
                if (modelPaymayaPayment.getResult().equals("1")){
                    // Opens the verification URL. The outcome comes back to onActivityResult with
                    // request code 101.
                    startActivityForResult(new Intent(EnterCardDetailsActivity.this,PayMayaPaymentGateway.class).putExtra("URL", ""+ modelPaymayaPayment.getData().getVerification_url())
                            ,101);
                }else {
                    Toast.makeText(EnterCardDetailsActivity.this, ""+modelPaymayaPayment.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String msg, String tag) {
        try {
            // Any exception from hiding the dialog or showing the toast is ignored.
            progressDialog.hide();
            Toast.makeText(EnterCardDetailsActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAPIRunningState(int progress, String tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.btnNext :
                // The dialog is shown before validation. Every path that does not send a request
                // hides it again.
                progressDialog.show();
                String cardNumber = edt_card_number.getText().toString();
                String date = date_edit.getText().toString();
                String cvv  = cvv_edit.getText().toString();
                // Only emptiness is checked here. A wrong format fails inside the split or parse
                // below, and each route's catch reports it.
                if (!cardNumber.equals("") && !date.equals("") && !cvv.equals("")){
                    // The SLUG check ignores case. PayGate sends an empty token plus the card
                    // number and expiry, and no CVV.
                    if (SLUG.equalsIgnoreCase("PayGate")){
                        try {
                        String[] cardGroups = cardNumber.split("-");
                        String cardDigits = cardGroups[0] + cardGroups[1] + cardGroups[2] + cardGroups[3];
                        String[] expiryParts = date.split("/");
                        String expMonth = expiryParts[0];
                        String expYear = expiryParts[1];
                        HashMap<String , String> map = new HashMap<>();
                        map.put("payment_option", "PayGate");
                        map.put("token", "");
                        map.put("exp_year", "" + expYear);
                        map.put("exp_month", "" + expMonth);
                        map.put("card_number", "" + cardDigits);
                            progressDialog.show();
                            apiManagerNew._post("SEND_STRIPE_TOKEN", "https://api.example/multi-service-v1/public/api/user/save-card", map, sessionmanager);
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.hide();
                            Toast.makeText(EnterCardDetailsActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (SLUG.equalsIgnoreCase("PAYMAYA")){
                        try {
                        String[] cardGroups = cardNumber.split("-");
                        String cardDigits = cardGroups[0] + cardGroups[1] + cardGroups[2] + cardGroups[3];
                        String[] expiryParts = date.split("/");
                        String expMonth = expiryParts[0];
                        String expYear = expiryParts[1];
                        HashMap<String , String> map = new HashMap<>();
                        map.put("cc_exp", "" + date);
                        map.put("cvv", "" + cvv);
                        map.put("exp_year", "" + expYear);
                        map.put("exp_month", "" + expMonth);
                        map.put("cc_number", "" + cardDigits);
                        map.put("request_from", "" + "USER");
                            progressDialog.show();
                            apiManagerNew._post("PAYMAYA_PAYMENT", "https://api.example/multi-service-v1/public/api/user/paymaya/save-card", map, sessionmanager);
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.hide();
                            Toast.makeText(EnterCardDetailsActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        try {
                        // Stripe gets the card number as typed, dashes included. Integer.parseInt
                        // throws NumberFormatException on non-digits such as "ab/25", and the
                        // catch below handles it. "12/25" gives month 12 and year 25.
                        String[] expiryParts = date.split("/");
                        String expMonth = expiryParts[0];
                        String expYear = expiryParts[1];
                        Card card = new Card(cardNumber, Integer.parseInt(expMonth), Integer.parseInt(expYear), cvv);
                            Stripe stripe = new Stripe(getApplicationContext(), PUBLIC_KEY);
                            // createToken runs asynchronously and reports to the callback. Only
                            // the token id is posted to the server, not the raw card fields.
                            stripe.createToken(
                                    card,
                                    new TokenCallback() {
                                        @Override
                                        public void onSuccess(Token token) {
                                            String tokenId = token.getId() + "";

                                            // Send token to your server
                                            progressDialog.hide();
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("payment_option", "STRIPE");
                                            map.put("token", "" + tokenId);
                                            try {
                                                // The dialog is shown again because it was hidden
                                                // just above. It stays up until onFetchComplete or
                                                // onFetchResultZero.
                                                progressDialog.show();
                                                apiManagerNew._post("SEND_STRIPE_TOKEN", "https://api.example/multi-service-v1/public/api/user/save-card", map, sessionmanager);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Exception error) {
                                            // Every tokenization error shows the same
                                            // enter-card-number text to the user. The real cause
                                            // goes only to the log.
                                            progressDialog.hide();
                                            // Show localized error message
                                            Toast.makeText(EnterCardDetailsActivity.this, ""+getString(R.string.enter_card_number),
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                            DrarovelLog.logE("err", error.toString());
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            progressDialog.hide();
                            Toast.makeText(EnterCardDetailsActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                            DrarovelLog.logE("exception ", e.toString());
                        }
                    }


                }else {
                    // Hides the dialog that was shown at the top of the click handler before
                    // validation.
                    progressDialog.hide();
                    Toast.makeText(this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                }
                break;
            case  R.id.llBack :
                // Back closes the screen without sending anything.
                finish();
                break;



        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // The expiry field is read on every change, even when the card field is the one being
        // edited. The length only matters in the date branch.
        EditText editText = findViewById(R.id.date_edit);
        expiryLengthBefore = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change in either field ends up here. Focus decides which field gets formatted.
        EditText ed_cardnumber = findViewById(R.id.edt_card_number);
        EditText ed_date = findViewById(R.id.date_edit);
        onTextChangedEditText(ed_cardnumber,ed_date);

    }
    /**
     * Set to 1 by the key listener when delete is pressed. It is read and reset to 0 on the next
     * text change, so a deletion skips adding a dash.
     */
    int keyDel;
    /**
     * The last accepted card text, restored when a group grows past four characters.
     */
    String previousCardNumber;
    // Inserts "-" after every 4 card digits and "/" after the expiry month
    private void onTextChangedEditText(EditText ed_cardnumber, EditText ed_date) {

        if ((ed_cardnumber).hasFocus()) {
            String cardText = ed_cardnumber.getText().toString();
            String[] groups = cardText.split("-");
            boolean groupsFit = true;
            for (int i = 0; i < groups.length; i++) {
                // For example, "1234-12345" has a five-character group, so the field falls back to
                // previousCardNumber.
                if (groups[i].length() > 4) {
                    groupsFit = false;
                }
            }
            if (groupsFit) {
                // A new key listener is set on each change and replaces the one before it.
                ed_cardnumber.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyDel = 1;
                        }
                        return false;
                    }
                });
                if (keyDel == 0) {
                    // The condition is true at lengths 4, 9, 14 and 19, that is "1234",
                    // "1234-5678", "1234-5678-9012" and the full number. The group check keeps a
                    // dash off after the fourth group. setText calls this watcher again, but the
                    // new length plus 1, such as 6, is not a multiple of 5, so it does not loop.
                    if (((ed_cardnumber.getText().length() + 1) % 5) == 0) {
                        String[] typedGroups = ed_cardnumber.getText().toString().split("-");
                        if (typedGroups.length <= 3) {
                            ed_cardnumber.setText(ed_cardnumber.getText() + "-");
                            ed_cardnumber.setSelection(ed_cardnumber.getText().length());
                        }
                    }
                    previousCardNumber = ed_cardnumber.getText().toString();
                } else {
                    previousCardNumber = ed_cardnumber.getText().toString();
                    keyDel = 0;
                }
            } else {
                // Restoring the text calls the watcher again. The restored text passes the group
                // check, so it is accepted.
                ed_cardnumber.setText(previousCardNumber);
            }
        } else if ((ed_date).hasFocus()) {
            if (ed_date.getText().length() == 2) {
                // expiryLengthBefore holds the length before this edit, which tells typing from
                // deleting. Typing "1" then "2" gives expiryLengthBefore 1 and length 2, so "/" is
                // added to make "12/". Backspacing "12/" gives expiryLengthBefore 3 and length 2,
                // so the slash is not put back.
                if (expiryLengthBefore != 3) {
                    ed_date.setText(ed_date.getText().toString() + "/");
                    // Puts the cursor after the slash, since setText moves it back to the start.
                    ed_date.setSelection(3);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
