/*
 * Lets a user see and pick a payment method for a checkout or an existing booking, then sends that
 * choice to the server. The option list is fetched on each resume and on pull-to-refresh, and the
 * request carries booking_id or checkout_id depending on the "chnage_payment" extra; every
 * returned entry becomes a HolderPaymentOption row. A selection arrives either as a request-101
 * activity result or as a ModelEvent on the EventBus. Both paths set PAYMENT_OPTION_ID,
 * PAYMENT_OPTION_NAME and card_id, then post SET_PAYMENT_OPTION for a checkout or payment_change
 * for a booking. onFetchComplete routes each response by API name, and a successful choice closes
 * the screen.
 */
package com.drarovel.all_in_one.taxi.activities.paymentOptions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentOption;
import com.drarovel.all_in_one.taxi.models.Change_PaymentMethod;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelEvent;
import com.drarovel.all_in_one.taxi.models.ModelPaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelPaymentoptionevent;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener that ApiManagerNew reports to, since it is built with this activity as
 * its callback. It also handles clicks on the add-card, add-money and back views.
 */
public class PaymentOptions extends BaseActivity implements ApiManagerNew.APIFETCHER, View.OnClickListener {

    @Bind(R.id.place_holder)
    PlaceHolderView place_holder;

    @Bind(R.id.cardAddpayment)
    androidx.cardview.widget.CardView cardAddpayment;

  @Bind(R.id.walletAddmoney)
  androidx.cardview.widget.CardView walletAddmoney;


    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;


    /**
     * Holds the "chnage_payment" extra; "2" or "3" makes callingApi list options by booking
     * instead of by checkout.
     */
    String from;
    String booking_id;
    String payment_option;

    private final String TAG = "PaymentOptions";

    SessionManager sessionmanager ;

    ApiManagerNew apiManagerNew;
    /**
     * Filled only by a selection; it is returned to the caller after a successful
     * SET_PAYMENT_OPTION that has a segment type.
     */
    String card_id ="";

    @Bind(R.id.llBack)
    LinearLayout llBack;

    /**
     * Sent as payment_option_id with every checkout request, whichever option was chosen.
     */
    String payphoneOptionId ="";
    String PAYMENT_OPTION_NAME ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymen_toptions);
        EventBus.getDefault().register(this);
        initialization() ;

    }

    @Override
    protected void onDestroy() {
        // A closed screen must not apply later ModelEvent selections again
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passed to every row and echoed back in the ModelPaymentoptionevent posted after a checkout
     * update without a segment type.
     */
    String NAVIGATION;
    String CHECK_OUT_ID ="";
    String PAYMENT_OPTION_ID ="";
    String CREDIT_CARD_ID ="";
    String TOP_UP_AMOUNT ="";
    /**
     * Null or empty means the result goes out on the EventBus; any other value means it is
     * returned through setResult with a ModelResponseCheckOut.
     */
    String SEGMENT_TYPE ="";
    String OUTSTANDING_ID ="";

    /**
     * Must run after setContentView, because ButterKnife binds the fields from the inflated
     * layout, and the listeners below need those views.
     */
    private void initialization() {
        ButterKnife.bind(this);
        sessionmanager = new SessionManager(PaymentOptions.this);
        apiManagerNew = new ApiManagerNew(this,this);
        NAVIGATION =  getIntent().getStringExtra("NAVIGATION");

        // getStringExtra returns null for an absent key, so a missing extra replaces the ""
        // default with null rather than throwing.
        try {
            CHECK_OUT_ID = getIntent().getStringExtra("CHECKOUT_ID");
            PAYMENT_OPTION_ID = getIntent().getStringExtra("PAYMENT_OPTION_ID");
            CREDIT_CARD_ID = getIntent().getStringExtra("CREDIT_CARD_ID");
            SEGMENT_TYPE = getIntent().getStringExtra("SEGMENT_TYPE");
            TOP_UP_AMOUNT = getIntent().getStringExtra("TOP_UP_AMOUNT");
        } catch (Exception e) {

        }

        try {
            OUTSTANDING_ID = getIntent().getStringExtra("OUTSTANDING_ID");
        }catch (Exception e){

        }


        cardAddpayment.setOnClickListener(this);
        walletAddmoney.setOnClickListener(this);
        llBack.setOnClickListener(this);


        try {
            from = getIntent().getStringExtra("chnage_payment");
            booking_id = getIntent().getStringExtra("booking_id");
            payment_option = getIntent().getStringExtra("payment_method");
        }catch (Exception e){

        }




        // The first load comes from onResume, so this listener only handles later manual
        // refreshes.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callingApi();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                }
            }
        });


    }

    /**
     * Builds one identifier for the list request; for example from "2" sends {booking_id:
     * booking_id}, while from "7" sends {checkout_id: CHECK_OUT_ID}.
     */
    private void callingApi() {
        HashMap<String,String> hashMap = new HashMap<>();


        // The "2" and "3" cases send the same body; both list the options of a booking.
        if (from.equals("2")){
            hashMap.put("booking_id", booking_id);
        }

       else if (from.equals("3")){
            hashMap.put("booking_id", booking_id);
        }
        else {

            hashMap.put("checkout_id", CHECK_OUT_ID);

        }

        try {
            // The name "VIEW_PAYMENT_OPTIONS" is the key that onAPIRunningState and
            // onFetchComplete switch on for this call.
            apiManagerNew._post("VIEW_PAYMENT_OPTIONS", "https://backend.example/multi-service-v1/public/api/user/payment-option", hashMap,sessionmanager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String apiName) {
        // Only the list request drives the refresh spinner. State 0 turns it on and any other
        // state turns it off, so the selection calls show no spinner.
        switch (apiName) {
            case "VIEW_PAYMENT_OPTIONS":
                if (state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onFetchComplete(Object result, String apiName) {

        // A parse failure or null field in any branch is logged here, and the screen stays open
        // with no message.
        try {
            switch (apiName) {

                case "payment_change":

                    Change_PaymentMethod model = SingletonGson.getInstance().fromJson("" + result, Change_PaymentMethod.class);

                    // Any result other than "1" leaves the screen open and shows nothing.
                    if (model.getResult().equals("1")) {

                        finish();
                    }


                    break;

                case "SET_PAYMENT_OPTION":

                    try {
                        // The segment type decides both the response model and how the outcome
                        // leaves the screen.
                        if (SEGMENT_TYPE == null || SEGMENT_TYPE.equals("")) {

                            ModelCheckOut pojo = SingletonGson.getInstance().fromJson("" + result, ModelCheckOut.class);

                            if (pojo.getResult().equals("1")) {
                                Toast.makeText(this, "" + pojo.getMessage(), Toast.LENGTH_SHORT).show();

                                ModelPaymentoptionevent event = new ModelPaymentoptionevent();
                                event.setNavigation(NAVIGATION);
                                // The raw response JSON is forwarded unparsed, so subscribers can
                                // read fields that ModelCheckOut does not map.
                                event.setScript(""+result);
                                EventBus.getDefault().post(event);

                                finish();

                            } else {
                                Toast.makeText(this, "" + pojo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Here the parsed response itself is put into the result intent, so
                            // ModelResponseCheckOut has to be storable as an Intent extra.
                            ModelResponseCheckOut pojo = SingletonGson.getInstance().fromJson("" + result, ModelResponseCheckOut.class);
                            Log.d("****", "" + result);

                            if (pojo.getResult().equals("1")) {
                                Toast.makeText(this, "" + pojo.getMessage(), Toast.LENGTH_SHORT).show();

                                // card_id is that of the last selection, a request-101 result
                                // or a ModelEvent.
                                setResult(RESULT_OK,new Intent().putExtra("CHECK_OUT_RESPONSE",pojo)
                                        .putExtra("payment_method_id",""+PAYMENT_OPTION_ID)
                                        .putExtra("card_id",""+card_id)
                                        .putExtra("payment_method_name",""+PAYMENT_OPTION_NAME));

                                finish();


                            } else {
                                Toast.makeText(this, "" + pojo.getMessage(), Toast.LENGTH_SHORT).show();
                            }


                        }
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }


                    break;


                case "VIEW_PAYMENT_OPTIONS":
                    // The old rows are removed before the new ones are added, so a refresh
                    // rebuilds the list rather than appending a second copy.
                    place_holder.getViewAdapter().notifyDataSetChanged();
                    place_holder.removeAllViews();
                    ModelPaymentOptions paydata = SingletonGson.getInstance().fromJson("" + result, ModelPaymentOptions.class);
                    // The server response alone decides whether the add-card and add-money buttons
                    // are visible.
                    cardAddpayment.setVisibility(paydata.isCredit_button()?View.VISIBLE:View.GONE);

                    walletAddmoney.setVisibility(paydata.isWallet_button()?View.VISIBLE:View.GONE);
                    // Each row receives the screen's intent values and this activity, in the order
                    // the server returned the entries.
                    for (int i = 0; i < paydata.getData().size(); i++) {
                        place_holder.addView(new HolderPaymentOption(TOP_UP_AMOUNT,SEGMENT_TYPE,OUTSTANDING_ID,booking_id,from,this,NAVIGATION,getApplicationContext(),CREDIT_CARD_ID,PAYMENT_OPTION_ID,CHECK_OUT_ID,paydata.getData().get(i)));
                    }

                    break;




            }
        }catch (Exception e){
            DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String result, String apiName) {
        // Shows only the server's message; the current list, buttons and spinner state are left as
        // they are.
        Toast.makeText(this, ""+result, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardAddpayment:
                // Card entry needs the gateway's SLUG and PUBLIC_KEY: those of the configured add-card option
                for (ModelAppConfiguration.DataBean.PaymentOptionBean option : sessionmanager.getAppConfig().getData().getPaymentOption()) {
                    // Every option whose slug matches the add-card slug starts the card screen, so
                    // no match does nothing and duplicates start it more than once.
                    if (option.getSlug().equals(sessionmanager.getAppConfig().getData().getAdd_card_option())) {
                        startActivity(new Intent(PaymentOptions.this, EnterCardDetailsActivity.class).putExtra("SLUG", option.getSlug()).putExtra("PUBLIC_KEY", option.getParams_arr().getApi_public_key()));
                    }
                }

                break;
            case R.id.llBack:
                finish();
                break;

            case R.id.walletAddmoney:
                // Request code 991 pairs with the check in onActivityResult that reloads the list
                // after a top-up.
                startActivityForResult(new Intent(PaymentOptions.this, AddMoneyToWalletActivity.class).putExtra("activity","Payment"), 991);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The option list reloads every time the screen comes to the front, including on first
        // show and after returning from another screen.
        callingApi();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The list is requested again only when the wallet screen reports "Done" in its "ok"
        // extra.
        if (requestCode == 991 && resultCode == RESULT_OK) {

            if (data.getStringExtra("ok").equals("Done")) {

                callingApi();

            }


        }

        // Uses the same selection flow as onMessageEvent, but reads its values from the returned
        // extras.
        if (requestCode == 101 && resultCode == RESULT_OK) {

            // Concatenating with "" turns an absent extra into the text "null"; for example, with
            // no card_id extra, card_id becomes "null".
            PAYMENT_OPTION_ID =""+data.getExtras().getString("PAYMENT_ID");
            PAYMENT_OPTION_NAME =""+data.getExtras().getString("payment_option_name");
            card_id =""+data.getExtras().getString("card_id");

            // Only the id of the last app-config option with slug "PAYPHONE" is kept. If there is
            // none, payphoneOptionId keeps its earlier value, "" at first. It is sent as
            // payment_option_id whichever option was picked.
            for (int i=0; i<sessionmanager.getAppConfig().getData().getPaymentOption().size(); i++) {
                if (sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                    payphoneOptionId = ""+sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getId();
                }
            }

            try {

                // Without a booking the option is applied to the checkout
                if (booking_id==null|| booking_id.equals("")){

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("checkout", ""+CHECK_OUT_ID);
                    hashMap.put("payment_option", ""+data.getExtras().getString("PAYMENT_ID"));
                    hashMap.put("card_id", ""+data.getExtras().getString("card_id"));
                    hashMap.put("payment_option_id",payphoneOptionId);

                    try {
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v1/public/api/user/checkout-payment", hashMap,sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else {
                    // A booking update sends only the booking and the option id, with no card id
                    // and no PAYPHONE id.
                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", ""+booking_id);
                    hashMap.put("payment_method_id", ""+data.getExtras().getString("PAYMENT_ID"));

                    try {
                        apiManagerNew._post("payment_change", "https://backend.example/multi-service-v1/public/api/user/changePaymentOption", hashMap,sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }catch (Exception e){
                // If building either request throws, this falls back to the checkout request with
                // the same fields.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("checkout", ""+CHECK_OUT_ID);
                hashMap.put("payment_option", ""+data.getExtras().getString("PAYMENT_ID"));
                hashMap.put("card_id", ""+data.getExtras().getString("card_id"));
                hashMap.put("payment_option_id",payphoneOptionId);

                try {
                    apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v1/public/api/user/checkout-payment", hashMap,sessionmanager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

        }


    }


    /**
     * Delivered on the main thread while the activity is registered, that is from onCreate until
     * onDestroy, so events still arrive while it is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)


    public void onMessageEvent(ModelEvent event) {
        try {

            // As with the request-101 path, "" + null yields "null" for any field the event does
            // not carry.
            PAYMENT_OPTION_ID =""+event.getPayment_option();
            PAYMENT_OPTION_NAME =""+event.getPayment_option_name();
            card_id =""+event.getCard_id();


            // Uses the same PAYPHONE lookup as the request-101 path, so the last match wins and no
            // match keeps the earlier value.
            for (int i=0; i<sessionmanager.getAppConfig().getData().getPaymentOption().size(); i++) {
                if (sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                    payphoneOptionId = ""+sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getId();
                }
            }

            try {

                // Without a booking the option is applied to the checkout
                if (booking_id==null|| booking_id.equals("")){

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("checkout", ""+CHECK_OUT_ID);
                    hashMap.put("payment_option", ""+event.getPayment_option());
                    hashMap.put("card_id", ""+event.getCard_id());
                    hashMap.put("payment_option_id",payphoneOptionId);

                    try {
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v1/public/api/user/checkout-payment", hashMap,sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else {
                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", ""+booking_id);
                    hashMap.put("payment_method_id", ""+event.getPayment_option());

                    try {
                        apiManagerNew._post("payment_change", "https://backend.example/multi-service-v1/public/api/user/changePaymentOption", hashMap,sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }catch (Exception e){
                // If building either request throws, this falls back to the checkout request built
                // from the event's fields.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("checkout", ""+CHECK_OUT_ID);
                hashMap.put("payment_option", ""+event.getPayment_option());
                hashMap.put("card_id", ""+event.getCard_id());
                hashMap.put("payment_option_id",""+payphoneOptionId);

                try {
                    apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v1/public/api/user/checkout-payment", hashMap,sessionmanager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

        } catch (Exception e) {
            Log.d("mainactivity", "" + e);
        }
    }

}
