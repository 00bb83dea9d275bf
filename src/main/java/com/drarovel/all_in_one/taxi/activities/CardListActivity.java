/*
 * Shows the user's saved payment cards and lets them add, delete or pick one, depending on how the
 * screen was opened. Every server call goes through ApiManagerNew._post with a call name such as
 * VIEW_CARDS. The replies come back to onAPIRunningState, onFetchComplete and onFetchResultZero
 * under that same name, and each switch routes on it. The intent's TOP_UP_AMOUNT and categories
 * are read once in onCreate into fields, and the HolderCard rows use them to decide whether a tap
 * returns the card to the caller or charges it and then credits the wallet. The list reloads on
 * every resume and on swipe-to-refresh.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paystack.PayWithPayStackActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelViewCards;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

public class CardListActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.ll_back_card)
    LinearLayout llBackCard;
    @Bind(R.id.tv_nocards)
    TextView tv_nocards;
    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    @Bind(R.id.add_new)
    TextView addNew;
    /**
     * Set in onCreate to FROM_CHECKOUT, FROM_WALLET or MANAGE_CARD from the intent categories. It
     * stays null when the intent carries no categories, because getCategories() then returns null
     * and the lookup throws.
     */
    String type;
    /**
     * Compared case-insensitively with PAYSTACK in the add-new handler to skip the method chooser.
     * It holds the text "null" when the extra is missing, because of the "" + concatenation.
     */
    String SLUG = "";
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * A non-cancelable loading dialog used only while ADD_MONEY_IN_WALLET runs; every other call
     * drives the swipe-refresh spinner instead.
     */
    private ProgressDialog progressDialog;
    private final String TAG = "CardListActivity";
    // top-up amount passed in the intent
    private String AMOUNT = "";
    /**
     * The raw payment_option extra, forwarded to PayWithPayStackActivity as payment_id and handed
     * to each HolderCard. It can be null.
     */
    String payment_id = "";
    String FLAG = "";
    /**
     * Sent as the PUBLIC_KEY extra to PayWithPayStackActivity when the caller's SLUG is PAYSTACK.
     */
    String PUBLICK_KEY = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
        tv_nocards.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(CardListActivity.this);
        // The second argument is this activity as the APIFETCHER, whose callbacks below handle
        // each reply by call name.
        apiManagerNew = new ApiManagerNew(CardListActivity.this, this);
        try {
            // A missing TOP_UP_AMOUNT leaves AMOUNT "", as does an intent without extras. That
            // throws here and also skips the FLAG, SLUG and PUBLICK_KEY reads below. HolderCard
            // picks its mode by comparing AMOUNT with "" and "XYZ".
            AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT", "");
            // An absent extra becomes the text "null" through the "" + concatenation, so later
            // checks compare against that string rather than against null.
            FLAG = "" + getIntent().getStringExtra("FLAG");
            SLUG = "" + getIntent().getStringExtra("SLUG");
            PUBLICK_KEY = "" + getIntent().getStringExtra("PUBLICK_KEY");

        } catch (Exception e) {
        }
        try {
            // FROM_CHECKOUT is tested first, so an intent carrying both categories counts as
            // checkout. Categories {FROM_WALLET} give FROM_WALLET. Any other non-empty set gives
            // MANAGE_CARD.
            type = getIntent().getCategories().contains("FROM_CHECKOUT") ? "FROM_CHECKOUT" : getIntent().getCategories().contains("FROM_WALLET") ? "FROM_WALLET" : "MANAGE_CARD";
        } catch (Exception e) {

        }
        try {
            // Unlike the extras above, this value has no "" prefix, so payment_id stays null when
            // the extra is absent.
            payment_id = getIntent().getStringExtra("payment_option");

        } catch (Exception e) {

        }
        if (FLAG.equalsIgnoreCase("1")) {
            addNew.setVisibility(View.VISIBLE);
        } else {
            addNew.setVisibility(View.VISIBLE);
        }

        llBackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A swipe reloads through the same callAPI that onResume uses, so both paths clear and
        // rebuild the list the same way.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callAPI();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });
        addNew.setOnClickListener(v -> {


            // When the caller's SLUG is PAYSTACK, the PayStack screen opens directly with the
            // caller's key, payment_id and AMOUNT. Any other SLUG, including the "null" text of a
            // missing extra, opens the method chooser.
            if (SLUG.equalsIgnoreCase("PAYSTACK")) {
                startActivity(new Intent(CardListActivity.this, PayWithPayStackActivity.class).putExtra("PUBLIC_KEY", "" + PUBLICK_KEY)
                        .putExtra("payment_id", payment_id).putExtra("amount", "" + AMOUNT));

            } else {
                onSelectMethodPaymentMethod();
            }
        });
    }

    /**
     * Lists the payment options from the cached app config by name and opens the add-card screen
     * for the chosen one. Rows are added in the config's order, so select_method is also the index
     * into getPaymentOption().
     */
    public void onSelectMethodPaymentMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CardListActivity.this);
        builder.setTitle(R.string.payment);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(CardListActivity.this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int select_method) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int select_method) {
                try {
                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug());
                    // CONEKTA and STRIPE match case-sensitively; the later slugs match
                    // case-insensitively. For example, with options STRIPE then Paystack, tapping
                    // the second row takes the PAYSTACK branch and passes that option's
                    // api_public_key.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug().equals("CONEKTA") || sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug().equals("STRIPE")) {
                        startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class).putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getParams_arr().getApi_public_key())
                                .putExtra("SLUG", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug())
                        );

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug().equalsIgnoreCase("PayGate")) {
                        // PayGate and PAYMAYA open EnterCardDetailsActivity with an empty
                        // PUBLIC_KEY and the option's own slug.
                        startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class).putExtra("PUBLIC_KEY", "")
                                .putExtra("SLUG", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug())
                        );
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug().equalsIgnoreCase("PAYSTACK")) {
                        startActivity(new Intent(CardListActivity.this, PayWithPayStackActivity.class).putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getParams_arr().getApi_public_key())
                                .putExtra("payment_id", payment_id).putExtra("amount", "" + AMOUNT));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug().equalsIgnoreCase("TELR")) {
                        // TELR is not handled from this screen
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug().equalsIgnoreCase("PAYMAYA")) {
                        startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class).putExtra("PUBLIC_KEY", "")
                                .putExtra("SLUG", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(select_method).getSlug())
                        );
                    } else {
                        // Any slug not named above opens the wallet top-up screen with no extras.
                        startActivity(new Intent(CardListActivity.this, AddMoneyToWalletActivity.class));
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    // A null slug or null params_arr makes the checks above throw. The error is
                    // logged, and no screen is started.
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }


                // Runs after both the normal path and a caught exception, so the chooser always
                // closes.
                dialog.dismiss();

            }
        });
        builder.show();
    }

    /**
     * Requests the saved cards as VIEW_CARDS with no body, then removes the current rows. The
     * VIEW_CARDS reply or onFetchResultZero fills the screen again. Any exception from _post
     * reaches the caller, and both callers log it.
     */
    private void callAPI() throws Exception {
        apiManagerNew._post("VIEW_CARDS",
                "https://backend.example/multi-service-v1/public/api/user/cards",
                null, sessionManager);

        placeholder.removeAllViews();
    }

    /**
     * An isRunning of 0 marks the start of a call, and any other value marks its end. The
     * redirect, card list, payment and delete calls toggle the swipe spinner. ADD_MONEY_IN_WALLET
     * uses the blocking dialog, which is dismissed only if showing. Unknown names are ignored.
     */
    @Override
    public void onAPIRunningState(int isRunning, String apiname) {
        switch (apiname) {
            case "REDIRECT_URL":
                if (isRunning == 0) {

                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
            case "VIEW_CARDS":
                if (isRunning == 0) {

                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);
                }

                break;
            case "MAKE_PAYMENT_WITH_CARD":
                if (isRunning == 0) {

                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
            case "DELETE_CARD":
                if (isRunning == 0) {

                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);

                }
                break;
            case "ADD_MONEY_IN_WALLET":
                if (isRunning == 0) {
                    progressDialog.show();


                } else if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;

        }
    }

    /**
     * Each reply is turned into a string and parsed with the shared Gson instance into the model
     * for its call name. Any parse or null-field error is logged, and the screen stays as it was.
     */
    @Override
    public void onFetchComplete(Object result, String apiname) {
        try {
            switch (apiname) {
                case "REDIRECT_URL": {
                    ModelRedirectResponse dataModel = SingletonGson.getInstance().fromJson("" + result, ModelRedirectResponse.class);

                    // Double quotes are stripped from the webview URL before it goes to
                    // PayGateActivity. Request code 100 is what onActivityResult matches, and
                    // AMOUNT travels along as TOP_UP_AMOUNT.
                    startActivityForResult(new Intent(this, PayGateActivity.class).putExtra("data", "" + dataModel.getData().getWebview_url().replace("\"", ""))
                            .putExtra("TOP_UP_AMOUNT", "" + AMOUNT), 100);
                }
                break;
                case "VIEW_CARDS":

                    placeholder.getViewAdapter().notifyDataSetChanged();
                    // The rows are removed before the new holders are added, so a second reply
                    // replaces the list rather than appending to it.
                    placeholder.removeAllViews();
                    placeholder.setVisibility(View.VISIBLE);

                    // Hides any message left by an earlier onFetchResultZero.
                    tv_nocards.setVisibility(View.GONE);
                    ModelViewCards cards = SingletonGson.getInstance().fromJson("" + result, ModelViewCards.class);
                    for (int i = 0; i < cards.getData().size(); i++) {
                        // Adds one HolderCard per card, in the order the server returned them,
                        // each with the same payment_id.
                        placeholder.addView(new HolderCard(payment_id,cards.getData().get(i)));
                    }
                    break;
                case "MAKE_PAYMENT_WITH_CARD":
                    ModelAddMoney chargeReply = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);
                    // Only a result of "1" counts as a successful charge. The code then posts
                    // ADD_MONEY_IN_WALLET with the same AMOUNT, so the charge and the wallet
                    // credit always happen in that order. Any other result only shows the server
                    // message.
                    if (chargeReply.getResult().equals("1")) {
                        Toast.makeText(CardListActivity.this, "" + chargeReply.getMessage(), Toast.LENGTH_SHORT).show();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", "" + AMOUNT);
                        apiManagerNew._post("ADD_MONEY_IN_WALLET",
                                "https://backend.example/multi-service-v1/public/api/user/wallet/addMoney",
                                map, sessionManager);
                    } else {
                        Toast.makeText(CardListActivity.this, "" + chargeReply.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "DELETE_CARD":
                    ModelAddMoney deleteReply = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);
                    Toast.makeText(CardListActivity.this, "" + deleteReply.getMessage(), Toast.LENGTH_SHORT).show();
                    // A delete reply closes the screen instead of reloading the list, whatever its
                    // message says.
                    finish();
                    break;
                case "ADD_MONEY_IN_WALLET":
                    ModelAddMoney walletReply = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);
                    Toast.makeText(CardListActivity.this, "" + walletReply.getMessage(), Toast.LENGTH_SHORT).show();
                    // The wallet credit reply is not checked for success: its message is shown and
                    // the screen closes either way.
                    finish();
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Ignores the call name and shows the server text in the empty-list label. After a VIEW_CARDS
     * request, callAPI has already cleared the rows, so the label appears on an empty list.
     */
    @Override
    public void onFetchResultZero(String result, String apiname) {
        tv_nocards.setVisibility(View.VISIBLE);
        tv_nocards.setText("" + result);
    }

    /**
     * Handles the PayGate result from request 100. success1 shows a toast and finishes; fail only
     * shows a toast. A null data or missing success extra throws and is swallowed, and a non-OK
     * result code is not handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode==RESULT_OK) {
            try {
                if (data.getStringExtra("success").equals("success1")) {
                    Toast.makeText(CardListActivity.this, "Payment success", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (data.getStringExtra("success").equals("fail")) {
                    Toast.makeText(CardListActivity.this, "Payment failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloading here means the cards are fetched on first show and again after returning
            // from any add-card, PayStack or wallet screen started above.
            callAPI();
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * One row of the card list, bound to holder_card_item through the placer annotations. As an
     * inner class it reads the activity's AMOUNT, type, apiManagerNew and sessionManager, so a row
     * behaves according to how the activity was opened.
     */
    @SuppressLint("NonConstantResourceId")
    @Layout(R.layout.holder_card_item)
    class HolderCard {

        @com.sam.placer.annotations.View(R.id.card_image)
        ImageView cardImage;
        @com.sam.placer.annotations.View(R.id.card_hlder_name)
        TextView cardExpiry;
        @com.sam.placer.annotations.View(R.id.card_number)
        TextView cardNumber;

        @com.sam.placer.annotations.View(R.id.select_text)
        TextView select_text;

        @com.sam.placer.annotations.View(R.id.root)
        LinearLayout root;
        @com.sam.placer.annotations.View(R.id.delete_btn)
        ImageView deleteBtn;
        String payment_id="";

        private ModelViewCards.DataBean mData;

        public HolderCard(String payment_id,ModelViewCards.DataBean mData) {
            this.mData = mData;
            this.payment_id=payment_id;
        }

        @Resolve
        @SuppressLint("SetTextI18n")
        private void setdata() {
            // The card_hlder_name view shows the expiry as month and year joined by a slash, not a
            // holder name.
            cardExpiry.setText(mData.getExp_month() + "/" + mData.getExp_year());
            cardNumber.setText(mData.getCard_number());

            // The select label shows only when an amount was passed. The delete icon is visible in
            // both cases.
            if (AMOUNT.equals("")) {
                select_text.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                select_text.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
            }
            // Card types match exactly, so any other value, such as lower-case visa, keeps
            // whatever image the layout sets.
            if (mData.getCard_type().equals("MASTER")) {
                cardImage.setImageResource(R.drawable.ic_master_card_vector);
            }
            if (mData.getCard_type().equals("VISA")) {
                cardImage.setImageResource(R.drawable.ic_visa_card_vector);
            }

        }

        /**
         * Asks for confirmation, naming the card number, and on OK posts DELETE_CARD with this
         * card's id. The reply then finishes the activity, as onFetchComplete shows.
         */
        @Click(R.id.delete_btn)
        private void onDeleteClick() {

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CardListActivity.this);
            builder.setTitle(R.string.delete_card);
            builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_card_) + " " + mData.getCard_number());
            // With cancel disabled, only the two buttons close the dialog.
            builder.setCancelable(false);
            builder.setNegativeButton(
                    R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton(
                    R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            HashMap<String, String> map = new HashMap<>();
                            map.put("card_id", "" + mData.getCard_id());
                            try {
                                apiManagerNew._post("DELETE_CARD",
                                        "https://backend.example/multi-service-v1/public/api/user/card/delete"
                                        , map, sessionManager);
                            } catch (Exception e) {
                                // A failed post is only printed, and the dialog still closes, so
                                // nothing on screen reports the failure.
                                e.printStackTrace();

                            }
                            dialog.dismiss();
                        }
                    }).show();

        }


        /**
         * The tap's effect depends on AMOUNT. An empty amount does nothing. XYZ returns this card
         * to the caller. Any other amount either returns it for checkout or asks to charge it.
         */
        @Click(R.id.root)
        private void onRootClick() {
            if (AMOUNT.equals("")) {
            } else if (AMOUNT.equals("XYZ")) {
                Intent intent = new Intent();
                // The XYZ reply uses the key PAYMENT_ID, while the checkout reply below uses
                // payment_option, so callers must read the matching key. A missing extra comes
                // back as the text "null" because of the "" prefix.
                intent.putExtra("PAYMENT_ID", "" + getIntent().getStringExtra("payment_option"));
                intent.putExtra("payment_option_name", "" + getIntent().getStringExtra("payment_option_name"));

                intent.putExtra("card_id", "" + mData.getCard_id());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                try {

                    // If the intent had no categories, type is null and this call throws. The
                    // outer catch then shows the same charge confirmation as the non-checkout
                    // branch.
                    if (type.equals("FROM_CHECKOUT")) {
                        Intent intent = new Intent();
                        // The payment option is copied only when present, so a missing extra is
                        // left out of the reply instead of being sent as "null".
                        if (getIntent().getStringExtra("payment_option") != null) {
                            intent.putExtra("payment_option", getIntent().getStringExtra("payment_option"));
                            intent.putExtra("payment_option_name", getIntent().getStringExtra("payment_option_name"));
                        }
                        intent.putExtra("card_id", "" + mData.getCard_id());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        try {
                            DrarovelLog.logI(
                                    TAG,
                                    "Now GPS Status = false, Now Showing Dialog"
                            );
                            androidx.appcompat.app.AlertDialog.Builder builder =
                                    new androidx.appcompat.app.AlertDialog.Builder(CardListActivity.this);
                            builder.setTitle(
                                    R.string.are_you_sure
                            );
                            builder
                                    .setMessage(
                                            R.string.click_ok_to_redeem_card
                                    )
                                    .setPositiveButton(
                                            R.string.ok,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {


                                                    try {

                                                        HashMap<String, String> map = new HashMap<>();
                                                        // The charge sends this card's id, the intent's
                                                        // AMOUNT and the currency from the session user
                                                        // details. A missing currency is sent as the text
                                                        // "null".
                                                        map.put("card_id", "" + mData.getCard_id());
                                                        map.put("amount", "" + AMOUNT);
                                                        map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                                        apiManagerNew._post("MAKE_PAYMENT_WITH_CARD",
                                                                "https://backend.example/multi-service-v1/public/api/user/card/make-payment",
                                                                map, sessionManager);
                                                        dialog.dismiss();

                                                    } catch (Exception e) {
                                                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                                                    }

                                                    dialog.dismiss();
                                                }
                                            })
                                    .setNegativeButton(
                                            R.string.cancel,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            });

                            androidx.appcompat.app.AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception e) {
                            // A failure while building or showing the dialog is reported as a
                            // Snackbar on this row's root view, which shadows the activity's root
                            // field.
                            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                    }

                } catch (Exception e) {
                    // Reached when the checkout test throws, for example with a null type. This
                    // block repeats the confirmation dialog and MAKE_PAYMENT_WITH_CARD request of
                    // the branch above, so a change to one must be copied to the other.
                    try {
                        DrarovelLog.logI(
                                TAG,
                                "Now GPS Status = false, Now Showing Dialog"
                        );
                        androidx.appcompat.app.AlertDialog.Builder builder =
                                new androidx.appcompat.app.AlertDialog.Builder(CardListActivity.this);
                        builder.setTitle(
                                R.string.are_you_sure
                        );
                        builder
                                .setMessage(
                                        R.string.click_ok_to_redeem_card
                                )
                                .setPositiveButton(
                                        R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {


                                                try {

                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("card_id", "" + mData.getCard_id());
                                                    map.put("amount", "" + AMOUNT);
                                                    // The parameters are the same as in the branch
                                                    // above: card id, intent AMOUNT and session
                                                    // currency. The reply is handled by the
                                                    // MAKE_PAYMENT_WITH_CARD case of onFetchComplete.
                                                    map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                                    apiManagerNew._post("MAKE_PAYMENT_WITH_CARD",
                                                            "https://backend.example/multi-service-v1/public/api/user/card/make-payment",
                                                            map, sessionManager);
                                                    dialog.dismiss();

                                                } catch (Exception e) {
                                                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                                                }

                                                dialog.dismiss();
                                            }
                                        })
                                .setNegativeButton(
                                        R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });

                        androidx.appcompat.app.AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e2) {
                        Snackbar.make(root, "" + e2.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

}
