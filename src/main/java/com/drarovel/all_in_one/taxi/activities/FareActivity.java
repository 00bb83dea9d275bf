/*
 * Shows the receipt for a finished ride and drives how the rider pays for it. The booking id from
 * the launching intent is posted to the receipt endpoint. The reply is parsed into modelFare,
 * which every later step reads: the placeholder view is rebuilt from it, and the bottom button is
 * labelled and coloured from it. The button's action string decides between a bottom sheet,
 * closing the screen, a wait message or a payment-method list. Payments made inside this screen or
 * in a launched gateway screen are reported back through the make-payment endpoint, whose reply
 * reloads the receipt. A countdown timer repeatedly polls an external payment status until it
 * settles or five pending replies have been counted.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.ModelMakePaymentwithoutData;
import com.drarovel.all_in_one.common.ModelPayPhone;
import com.drarovel.all_in_one.common.PayphoneLoadingActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.CcVenueModel;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.WebViewActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.utility.ServiceUtility;
import com.drarovel.all_in_one.multiService.customization.Paypal.PaypalPaymentActivity;
import com.drarovel.all_in_one.multiService.customization.SSL_Commerz.SslCommerzPaymentGateway;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.customization.raorpay.RazorPayPaymentGateWay;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderAddDriverAsFavourite;
import com.drarovel.all_in_one.taxi.holders.HolderBottomList;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentMethods;
import com.drarovel.all_in_one.taxi.holders.HolderRateDriver;
import com.drarovel.all_in_one.taxi.holders.HolderRideFareInfo;
import com.drarovel.all_in_one.taxi.holders.ModelMakePayment;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.drarovel.all_in_one.taxi.utils.NotificationClassForTaxi;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the network callback target for ApiManagerNew, telling replies apart by their type
 * string: RECEIPT, MAKE_PAYMENT, CCVENUE, PAYPHONE and REDIRECT_URL. It also acts as the listener
 * for payment picks made in the bottom sheet.
 */
public class FareActivity extends com.drarovel.all_in_one.multiService.baseClass.BaseActivity implements ApiManagerNew.APIFETCHER, HolderPaymentMethods.PaymentSelectionListener {

    /**
     * Log tag used by every DrarovelLog call in this activity.
     */
    private String TAG = FareActivity.class.getSimpleName();
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    @Bind(R.id.finalise_button)
    TextView finaliseButton;
    @Bind(R.id.llPaymentPending)
    LinearLayout llPaymentPending;
    @Bind(R.id.tvPaymentStatus)
    TextView tvPaymentStatus;
    /**
     * Last parsed receipt. It stays null until the first RECEIPT reply arrives, and the finalise
     * button ignores clicks until then.
     */
    private ModelFare modelFare = null;
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    /**
     * Request body for the receipt call only; CallApi clears it before each use, so no keys from
     * an earlier call leak in.
     */
    private HashMap<String, String> data = new HashMap<>();
    ProgressDialog progressDialog;
    Handler mHandlerNew;
    Runnable mRunnableNew;
    CcVenueModel ccVenueModel;
    /**
     * Selects how a MAKE_PAYMENT reply is parsed. At 0 it is treated as a plain result and
     * message; any other value makes it be read as a payment url and token, and resets it to 0.
     */
    int FLAG = 0;
    ModelMakePayment modelMakePayment;
    ModelMakePaymentwithoutData modelMakePaymentwithoutData;
    /**
     * Currency and amount split from the ride value text by selectCCAvenueMethod and then passed
     * to the web view.
     */
    String fareCurrency, fareAmount;
    /**
     * Number of consecutive pending PAYPHONE replies. Once it reaches 5, the next reply stops the
     * polling and reports the payment as failed.
     */
    int pendingCount;
    /**
     * Tick count shown as a toast while payphoneTimer runs; timer() resets it to 0.
     */
    int counter;
    /**
     * Current polling countdown. It is kept so onDestroy can cancel it before its onFinish fires
     * on a destroyed screen.
     */
    CountDownTimer payphoneTimer;
    /**
     * Binds the views before anything touches them, creates the API manager with this activity as
     * its callback target, and wires the refresh gesture and the finalise button. The first
     * receipt load happens in onResume, not here.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        mHandlerNew = new Handler();
        // Clears all of the app's shown notifications, so ride alerts that led here do not linger.
        cancelAllNotification(FareActivity.this);

        // Closes the tracking screen through its static reference. If that screen was never
        // opened, the reference throws, and the empty catch makes this a no-op.
        try {
            TrackingActivity.activity.finish();
        } catch (Exception e) {

        }
        // Pull-to-refresh empties the list and refetches the receipt; onAPIRunningState turns the
        // spinner off when the call ends.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                placeholder.removeAllViews();
                CallApi();
            } catch (Exception e) {
                DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
            }
        });
        // Dispatches on the action string sent with the receipt. SELECT_PAYMENT and MAKE_PAYMENT
        // both lead to the same method list, and any unknown action only shows a message. Clicks
        // before a receipt has loaded do nothing.
        finaliseButton.setOnClickListener(view -> {
            if (modelFare != null) {
                // OPEN_PAYMENT_DIALOG hands the server's payment_data list to the bottom sheet.
                if (modelFare.getData().getHolder_bottom_button().getAction().equals("OPEN_PAYMENT_DIALOG")) {
                    showBottomDialog(modelFare.getData().getHolder_bottom_button().getPayment_data());
                }
                else if (modelFare.getData().getHolder_bottom_button().getAction().equals("FINISH")) {
                    finish();
                }
                else if (modelFare.getData().getHolder_bottom_button().getAction().equals("NO")) {
                    Snackbar.make(root, R.string.please_wait_let_driver_input_his_fare, Snackbar.LENGTH_SHORT).show();
                } else if (modelFare.getData().getHolder_bottom_button().getAction().equals("SELECT_PAYMENT")) {
                    onSelectMethod();
                } else if (modelFare.getData().getHolder_bottom_button().getAction().equals("MAKE_PAYMENT")) {

                    onSelectMethod();
                } else {
                    Snackbar.make(root, "Unable To define Function", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The receipt is refetched on every resume, so changes made while the user was in a gateway
     * screen show up on return.
     */
    @Override protected void onResume() {
        super.onResume();
        // Global flag that is true only between onResume and onPause of this screen.
        Constants.IS_FARE_ACTIVITY_OPEN = true;
        // Registration here is paired with the unregister in onPause; EventBus rejects a second
        // registration of the same subscriber, and the pairing keeps it balanced.
        EventBus.getDefault().register(this);
        CallApi();
    }

    @Override protected void onPause() {
        super.onPause();
        Constants.IS_FARE_ACTIVITY_OPEN = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives push payloads on the main thread while the screen is resumed. Type 4 and END_RIDE
     * reload the receipt, and type 24 is deliberately ignored. Any other type falls through with
     * no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification event) {
        NotificationClassForTaxi notification = SingletonGson.getInstance().fromJson("" + event.NotificationDATA, NotificationClassForTaxi.class);
        if (notification.getNotification_type().equals("4")) {
            CallApi();
        } else if (notification.getNotification_type().equals("24")) {
            // nothing to do for this notification type
        } else if (notification.getNotification_type().equals("END_RIDE")) {
            CallApi();
        }
    }

    /**
     * Starts the receipt request; the reply arrives in onFetchComplete as type RECEIPT. The list
     * is emptied first so that old rows do not stay on screen while the call runs.
     */
    private void CallApi() {
        try {
            placeholder.removeAllViews();
            data.clear();
            // If the intent has no extras, getExtras() returns null and this line throws. The
            // catch below then shows the exception message in a Snackbar instead of sending a
            // request.
            data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
            apiManagerNew._post("RECEIPT", "https://backend.example/multi-service-v1/public/api/user/receipt", data, sessionManager);
        } catch (Exception e) {
            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * State 0 means a request is in progress and shows the refresh spinner; any other value hides
     * it, whatever the request type.
     */
    @Override public void onAPIRunningState(int state, String type) {
        try {
            if (state == 0) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses each successful reply by its type string. Any parse or lookup failure lands in the
     * outer catch, which shows the exception message and logs it.
     */
    @SuppressLint("SetTextI18n") @Override public void onFetchComplete(Object data, String type) {
        try {
            switch (type) {
                // REDIRECT_URL opens the web payment screen with request code 100, so its result
                // goes through the same path as the gateway screens.
                case "REDIRECT_URL":
                    ModelRedirectResponse modelRedirectResponse = SingletonGson.getInstance().fromJson("" + data, ModelRedirectResponse.class);
                    // Quote characters are stripped from the url. The amount is the second
                    // space-separated word of the ride value text; for example, "USD 12.50" gives
                    // "12.50".
                    startActivityForResult(new Intent(FareActivity.this, PayGateActivity.class).putExtra("data", "" + modelRedirectResponse.getData().getWebview_url().replace("\"", ""))
                            .putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 100);
                    break;
                case "RECEIPT":
                    // A new receipt replaces modelFare, and the list is rebuilt from scratch: the
                    // fare info row first, then the optional favourite and rating rows.
                    modelFare = SingletonGson.getInstance().fromJson("" + data, ModelFare.class);
                    placeholder.removeAllViews();
                    placeholder.addView(new HolderRideFareInfo
                            (
                                    this,
                                    this,
                                    modelFare.getData().getHolder_driver_favourite().getDriver_data(),
                                    modelFare.getData().getRide_tip(),
                                    modelFare.getData().getHolder_ride_info(),
                                    sessionManager));
                    // The favourite and rating rows are added only when the server marks them
                    // visible.
                    if (modelFare.getData().getHolder_driver_favourite().isVisibility()) {
                        placeholder.addView(new HolderAddDriverAsFavourite(this, modelFare.getData().getHolder_driver_favourite().getDriver_data(), sessionManager, root));
                    }
                    // While the rating row is shown, the finalise button is left as the layout has
                    // it; onCompleteDriverRating reveals it later.
                    if (modelFare.getData().getHolder_driver_rating().isVisibility()) {
                        placeholder.addView(new HolderRateDriver(this, this, modelFare.getData().getHolder_driver_rating().getDriver_data(), modelFare.getData().getHolder_driver_vehicle_rating(), root, sessionManager));
                    } else {
                        finaliseButton.setVisibility(View.VISIBLE);
                    }


                    // Colours arrive as hex digits without a leading hash, so one is prepended;
                    // "FFFFFF" becomes "#FFFFFF". A malformed value makes parseColor throw, and
                    // the outer catch reports it.
                    finaliseButton.setText("" + modelFare.getData().getHolder_bottom_button().getText());
                    finaliseButton.setTextColor(Color.parseColor("#" + modelFare.getData().getHolder_bottom_button().getText_color()));
                    finaliseButton.setBackgroundColor(Color.parseColor("#" + modelFare.getData().getHolder_bottom_button().getBottom_button_color()));

                    // The payment-pending banner shows only for the two actions that still expect
                    // a payment; every other action hides it.
                    if (modelFare.getData().getHolder_bottom_button().getAction().equals("SELECT_PAYMENT")) {
                        llPaymentPending.setVisibility(View.VISIBLE);
                        tvPaymentStatus.setText(R.string.payment_pending);
                    } else if (modelFare.getData().getHolder_bottom_button().getAction().equals("MAKE_PAYMENT")) {
                        llPaymentPending.setVisibility(View.VISIBLE);
                        tvPaymentStatus.setText(R.string.payment_pending);
                    } else {
                        llPaymentPending.setVisibility(View.GONE);
                    }
                    break;


                // Handles replies from the make-payment endpoint, whichever path sent them.
                case "MAKE_PAYMENT":


                    // With FLAG at 0, a result of "1" shows the server message and reloads the
                    // receipt. Any other result is dropped without feedback.
                    if (FLAG == 0) {
                        modelMakePaymentwithoutData = SingletonGson.getInstance().fromJson("" + data, ModelMakePaymentwithoutData.class);
                        if (modelMakePaymentwithoutData.getResult().equals("1")) {
                            Toast.makeText(this, "" + modelMakePaymentwithoutData.getMessage(), Toast.LENGTH_SHORT).show();
                            CallApi();

                        }

                    } else {
                        // FLAG is cleared before parsing, so the next MAKE_PAYMENT reply falls
                        // back to the plain form. The url and token kept in modelMakePayment are
                        // reused later by the polling timer.
                        FLAG = 0;
                        modelMakePayment = SingletonGson.getInstance().fromJson("" + data, ModelMakePayment.class);
                        startActivityForResult(new Intent(FareActivity.this, PayphoneLoadingActivity.class).putExtra("url", "" + modelMakePayment.getData().getUrl())
                                .putExtra("token", "" + modelMakePayment.getData().getToken()), 300);
                    }

                    break;
                // Stores the CCVENUE config reply, then builds the web payment request from it.
                case "CCVENUE":

                    ccVenueModel = SingletonGson.getInstance().fromJson("" + data, CcVenueModel.class);
                    selectCCAvenueMethod();
                    break;


                // Handles the polled PAYPHONE status. A settled status, or running out of retries,
                // reports the outcome to make-payment; a pending status schedules another poll.
                case "PAYPHONE":

                    ModelPayPhone modelPayPhone = SingletonGson.getInstance().fromJson("" + data, ModelPayPhone.class);

                    // Checked before the status code. After five pending replies, the sixth reply
                    // reports failure (success 2) whatever its own status: replies 1 to 5 raise
                    // pendingCount to 5, and reply 6 lands here.
                    if (pendingCount >= 5) {

                        showDailogPaymentPending(1);

                        // Resets the pending count so a later polling round starts from zero.
                        pendingCount = 0;
                        // id of the PAYPHONE payment option from the app configuration
                        String id = "";
                        // Looks up the id of the payment option whose slug is PAYPHONE. The last
                        // match wins, and id stays empty if none matches. For example, options
                        // CASH/1 and PAYPHONE/7 give "7".
                        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                                id = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId();
                            }
                        }
                        try {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                            map.put("card_id", "");
                            map.put("success", "2");
                            map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                            map.put("payment_option_id", "" + id);
                            // The reply comes back as MAKE_PAYMENT, and with FLAG at 0 it reloads
                            // the receipt.
                            apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                        }

                    } else {

                        // Status 3 reports success (success 1) with the PAYPHONE option id.
                        if (modelPayPhone.getStatusCode() == 3) {

                            showDailogPaymentPending(1);

                            String id = "";
                            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                                    id = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId();
                                }
                            }
                            try {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                                map.put("card_id", "");
                                map.put("success", "1");
                                map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                                map.put("payment_option_id", "" + id);
                                apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                            }
                        } else if (modelPayPhone.getStatusCode() == 2) {
                            // Status 2 reports failure (success 2), which is the same request the
                            // retry limit sends.
                            showDailogPaymentPending(1);

                            Toast.makeText(this, "Payment is getting Failed", Toast.LENGTH_SHORT).show();
                            String id = "";
                            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                                    id = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId();
                                }
                            }
                            try {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                                map.put("card_id", "");
                                map.put("success", "2");
                                map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                                map.put("payment_option_id", "" + id);
                                apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                            }
                        } else if (modelPayPhone.getStatusCode() == 1) {
                            // Status 1 means still pending: it counts one more pending reply and
                            // waits another full countdown before polling again. Any other status
                            // code does nothing.
                            pendingCount++;
                            timer();
                        }
                    }

            }
        } catch (Exception e) {
            // Reached by any exception in the cases above, including a missing modelFare when a
            // payment reply arrives before the receipt.
            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while parsing " + e.getMessage());
        }
    }

    /**
     * Handles replies the server marks as unsuccessful, by type.
     */
    @Override public void onFetchResultZero(String errormsg, String type) {
        try {
            switch (type) {
                case "MAKE_PAYMENT":

                    // Wraps the error text in a small JSON object and parses it into the same
                    // model used for success. toJson turns the text into a quoted, escaped JSON
                    // string, so quotes inside the message cannot break the object. Because result
                    // is set to 0, the check below passes.
                    modelMakePaymentwithoutData = SingletonGson.getInstance().fromJson("{\"result\":\"0\",\"message\":" + SingletonGson.getInstance().toJson("" + errormsg) + "}", ModelMakePaymentwithoutData.class);
                    if (modelMakePaymentwithoutData.getResult().equals("0")) {


                        Snackbar.make(root, "" + modelMakePaymentwithoutData.getMessage(), Snackbar.LENGTH_SHORT).show();
                        CallApi();

                    }


                    break;
                // A failed receipt only shows the server's error text; the list stays empty
                // because CallApi cleared it.
                case "RECEIPT":
                    Snackbar.make(root, "" + errormsg, Snackbar.LENGTH_SHORT).show();
                    break;

            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the payment list as a bottom sheet, passing this activity along with the rows.
     */
    private void showBottomDialog(List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> paymentData) {
        HolderBottomList bottomList = new HolderBottomList(paymentData, this);
        bottomList.show(getSupportFragmentManager(), bottomList.getTag());
    }

    /**
     * Only shows the name of the picked payment_data entry; it does not start a payment.
     */
    @Override public void onPaymentSelectedPosition(int position) {

        Toast.makeText(this, "Open This Payment Method " + modelFare.getData().getHolder_bottom_button().getPayment_data().get(position).getName(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Lets the rider pick one of the server-sent payment_data entries. The pick is reported to
     * make-payment with success 1, using that entry's card_id and id. When payment_method_id is 4,
     * nothing is shown.
     */
    public void onSelectMethod() {

        // Method 2 and every other method except 4 build the same single-choice list.
        if (modelFare.getData().getHolder_bottom_button().getPayment_method_id() != 4) {


            if (modelFare.getData().getHolder_bottom_button().getPayment_method_id() == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FareActivity.this);
                builder.setTitle(R.string.payment);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(FareActivity.this, android.R.layout.select_dialog_singlechoice);

                for (int i = 0; i < modelFare.getData().getHolder_bottom_button().getPayment_data().size(); i++) {

                    adapter.add("" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getName());
                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

                // which indexes payment_data directly. This holds because the adapter rows were
                // added in the same order as payment_data.
                builder.setAdapter(adapter, (dialog, which) -> {
                    try {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                        // card_id and payment_method_id come from the chosen entry here, not from
                        // the bottom button's own payment_method_id.
                        map.put("card_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(which).getCard_id());
                        map.put("success", "1");
                        map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(which).getId());
                        apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                    }
                    dialog.dismiss();
                });
                builder.show();
            } else {
                // Same dialog and request as the method-2 branch above.
                AlertDialog.Builder builder = new AlertDialog.Builder(FareActivity.this);
                builder.setTitle(R.string.payment);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(FareActivity.this, android.R.layout.select_dialog_singlechoice);

                for (int i = 0; i < modelFare.getData().getHolder_bottom_button().getPayment_data().size(); i++) {

                    adapter.add("" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getName());
                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

                builder.setAdapter(adapter, (dialog, which) -> {
                    try {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                        map.put("card_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(which).getCard_id());
                        map.put("success", "1");
                        map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(which).getId());
                        apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                    }
                    dialog.dismiss();
                });
                builder.show();
            }
        }
    }


    /**
     * Lists the payment options from the app configuration by name. The chosen name is then
     * matched against fixed gateway labels.
     */
    public void onSelectMethodPaymentMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FareActivity.this);
        builder.setTitle(R.string.payment);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(FareActivity.this, android.R.layout.select_dialog_singlechoice);

        // Rows follow the configuration order, so which in the click handler indexes the same
        // list.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            adapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                try {
                    // Each matched gateway screen is started with request code 100, and its
                    // outcome is handled in onActivityResult. Some screens get the whole value
                    // text and others only its amount word.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("RAZORPAY")) {

                        Intent intent = new Intent(FareActivity.this, RazorPayPaymentGateWay.class).putExtra("price", "" + modelFare.getData().getHolder_ride_info().getValue_text()).putExtra("activity", "Fare");
                        startActivityForResult(intent, 100);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        Intent intent = new Intent(FareActivity.this, MainMpesa.class).putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text()).putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                        startActivityForResult(intent, 100);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("CC-AVENUE")) {

                        callApiForGetCCAvenueDetails();


                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {

                        // split(" ")[1] takes the amount word of "<currency> <amount>". A value
                        // text without a space throws here, and the catch below logs it.
                        Intent intent = new Intent(FareActivity.this, PaytmPayment.class).putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PayU")) {
                        Intent intent = new Intent(FareActivity.this, PayUPayment.class).putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text());
                        startActivityForResult(intent, 100);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("SENANGPAY")) {
                        Intent intent = new Intent(FareActivity.this, SenangPayPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYPAL")) {
                        Intent intent = new Intent(FareActivity.this, PaypalPaymentActivity.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("SSLCOMMERZE")) {
                        Intent intent = new Intent(FareActivity.this, SslCommerzPaymentGateway.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);
                    } else {

                        // A name that matches none of the gateway labels falls back to the
                        // server-sent method list.
                        onSelectMethod();
                    }
                    dialog.dismiss();

                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reveals the finalise button. The RECEIPT handler leaves it alone while the rating row is
     * shown.
     */
    public void onCompleteDriverRating() {
        finaliseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Routes results from launched screens by request code. Code 100 covers the gateway and
     * redirect screens, 400 reports a STATUS extra, and 300 covers the payment loading screen.
     * Only RESULT_OK results are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two try blocks read different extras. An absent extra makes getStringExtra return
        // null and the equals call throw; the empty catch then ends that block without a message.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            try {
                // The first block only shows a toast; the second block is the one that reports to
                // the server.
                if (data.getStringExtra("success").equals("success1")) {
                    Toast.makeText(this, "Payment success", Toast.LENGTH_SHORT).show();

                } else if (data.getStringExtra("success").equals("fail")) {
                    Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }

            // success22 reports a paid booking with success 1 and the bottom button's
            // payment_method_id. The failed extra is checked only when success22 is present but
            // has another value.
            try {
                if (data.getStringExtra("success22").equals("success22")) {

                    HashMap<String, String> map = new HashMap<>();

                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    map.put("card_id", "");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                    map.put("success", "1");

                    try {

                        apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (data.getStringExtra("failed").equals("failed")) {

                    Toast.makeText(this, "Payment Fails", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }

        }

        // Code 400 reports STATUS FAILED as success 2 and SUCCESS as success 1, with no
        // payment_option_id.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            if (data.getStringExtra("STATUS").equals("FAILED")) {
                Toast.makeText(this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();

                HashMap<String, String> map = new HashMap<>();

                map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                map.put("card_id", "");
                map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                map.put("success", "2");

                try {

                    apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {


                HashMap<String, String> map = new HashMap<>();

                map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                map.put("card_id", "");
                map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                map.put("success", "1");

                try {

                    apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }


        // Code 300 comes from the loading screen opened after a MAKE_PAYMENT url/token reply. It
        // reports the outcome along with the PAYPHONE option id, found by the same slug lookup as
        // the polling path.
        if (requestCode == 300 && resultCode == RESULT_OK) {

            if (data.getStringExtra("STATUS").equals("FAILED")) {
                Toast.makeText(this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();

                // Same last-match slug lookup as in onFetchComplete; it stays empty when no option
                // has the PAYPHONE slug.
                String id="";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                        id = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId();
                    }
                }
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    map.put("card_id", "");
                    map.put("success", "2");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                    map.put("payment_option_id", "" + id);
                    apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                }

            } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {

                String id="";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                        id = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId();
                    }
                }
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    map.put("card_id", "");
                    map.put("success", "1");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                    map.put("payment_option_id", "" + id);
                    apiManagerNew._post("MAKE_PAYMENT", "https://backend.example/multi-service-v1/public/api/user/booking/make-payment", map, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                }

            }


        }


    }


    /**
     * Static so that it needs only a Context; cancelAll removes every notification this app has
     * shown.
     */
    public static void cancelAllNotification(Context context) {
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
    }

    /**
     * Asks for the CCVENUE config, using the booking id as order_id. The reply arrives as type
     * CCVENUE and continues in selectCCAvenueMethod.
     */
    private void callApiForGetCCAvenueDetails() {
        HashMap<String, String> map = new HashMap<>();

        map.put("order_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
        try {
            apiManagerNew._post("CCVENUE", "https://backend.example/multi-service-v1/public/api/ccavenue-config", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the web payment request once the config reply has a result of "1"; any other result
     * only shows a message.
     */
    private void selectCCAvenueMethod() {

        if (ccVenueModel.getResult().equals("1")) {

            // value text is "<currency> <amount>"
            try {
                // The value text is split into currency and amount; "USD 12.50" gives USD and
                // 12.50. On a split failure the fields keep their previous values, which are null
                // the first time.
                String[] parts = modelFare.getData().getHolder_ride_info().getValue_text().split(" ");
                fareCurrency = "" + parts[0];
                fareAmount = "" + parts[1];
            } catch (Exception e) {

            }

            String access_code = ServiceUtility.chkNull("YOUR_CCAVENUE_ACCESS_CODE").toString().trim();
            String merchant_id = ServiceUtility.chkNull("YOUR_CCAVENUE_MERCHANT_ID").toString().trim();
            String currency = ServiceUtility.chkNull(fareCurrency).toString().trim();
            String amount = ServiceUtility.chkNull(fareAmount).toString().trim();


            // Any blank field stops the launch with a toast. This includes a currency or amount
            // the split did not fill.
            if (access_code.equals("") || merchant_id.equals("") || currency.equals("") || amount.equals("")) {
                Toast.makeText(FareActivity.this, "no value", Toast.LENGTH_SHORT).show();

            } else {

                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("access_code", ServiceUtility.chkNull(access_code).toString().trim());
                intent.putExtra("merchant_id", ServiceUtility.chkNull(merchant_id).toString().trim());
                intent.putExtra("order_id", ServiceUtility.chkNull(modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).toString().trim());
                intent.putExtra("currency", ServiceUtility.chkNull(currency).toString().trim());
                intent.putExtra("amount", ServiceUtility.chkNull(amount).toString().trim());


                // The return, cancel and key urls come from the config reply. The screen starts
                // with request code 101, which onActivityResult does not handle.
                intent.putExtra("redirect_url", ServiceUtility.chkNull("" + ccVenueModel.getReturn_url()).toString().trim());
                intent.putExtra("cancel_url", ServiceUtility.chkNull("" + ccVenueModel.getCancel_url()).toString().trim());
                intent.putExtra("rsa_key_url", ServiceUtility.chkNull("" + ccVenueModel.getRsakey()).toString().trim());
                startActivityForResult(intent, 101);

            }
        } else {
            Snackbar.make(root, "Unable To define Function", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Resets the track-screen marker on MainActivity; the empty catch keeps teardown going if that
     * access throws.
     */
    @Override
    protected void onDestroy() {

        try {
            MainActivity.openTrackScreen = 0;
        } catch (Exception e) {

        }
        // Stopping the countdown here prevents onFinish from polling after the screen is gone.
        if (payphoneTimer != null) payphoneTimer.cancel();
        super.onDestroy();
    }

    /**
     * Starts one 20-second countdown that ticks once a second and shows the tick count, then polls
     * the status once.
     */
    public void timer() {
        counter = 0;
        // A new timer replaces the reference without cancelling the old one. Only the most recent
        // timer is cancelled in onDestroy.
        payphoneTimer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
                Toast.makeText(FareActivity.this, "" + counter, Toast.LENGTH_SHORT).show();
                counter++;

            }

            // Polls with the url and token kept from the last MAKE_PAYMENT url reply. The answer
            // comes back as type PAYPHONE. If modelMakePayment is null, the call throws and only
            // the stack trace is printed.
            public void onFinish() {

                try {


                    apiManagerNew._postpayphone("PAYPHONE", modelMakePayment.getData().getUrl(), modelMakePayment.getData().getToken(), null, sessionManager);


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }.start();

    }

    /**
     * Builds a full-screen, transparent, non-cancelable dialog using the showdailog layout.
     */
    private void showDailogPaymentPending(int flag) {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(R.layout.showdailog);


        // Flag 1, the value every caller passes, calls dismiss on the dialog right after it is
        // built.
        if (flag == 1) {

            dialog.dismiss();
        }


    }

}
