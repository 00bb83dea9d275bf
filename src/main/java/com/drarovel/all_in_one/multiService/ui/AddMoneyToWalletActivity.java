/*
 * Lets the user top up a wallet: preset package labels add configured sums to the typed amount,
 * and the add button opens a list of payment options read from the app configuration. The chosen
 * option's slug either posts a request through ApiManagerNew, whose reply returns to
 * onFetchComplete under the same tag, or starts a gateway screen whose outcome returns through
 * onActivityResult by request code or through an EventBus CustomMessageEB. Several success paths
 * end in an ADD_MONEY_IN_WALLET post, whose reply sets RESULT_OK with an "ok" extra and finishes.
 * Fields carry the amount, the ID guard, SLUG_NEW and two parsed responses from request to reply.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AamarPayGatewayActivity;
import com.drarovel.all_in_one.common.ModelPayPhone;
import com.drarovel.all_in_one.common.ModelPayphoneOnline;
import com.drarovel.all_in_one.common.PayphoneLoadingActivity;
import com.drarovel.all_in_one.common.paymentGateways.CustomMessageEB;
import com.drarovel.all_in_one.common.paymentGateways.ModelMomopay;
import com.drarovel.all_in_one.common.paymentGateways.ModelProxypay;
import com.drarovel.all_in_one.common.paymentGateways.MpesaModel;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayboxPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ProxyPayPaymentGateway;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.CcVenueModel;
import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.telr.mobile.sdk.activity.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApiManagerNew.APIFETCHER so the manager created in onCreate reports request progress
 * to onAPIRunningState, replies to onFetchComplete and zero-result messages to onFetchResultZero,
 * each with the tag the request was posted under.
 */
public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.am_first_txt)
    TextView amFirstTxt;
    @Bind(R.id.am_second_txt)
    TextView amSecondTxt;
    @Bind(R.id.am_third_txt)
    TextView amThirdTxt;
    @Bind(R.id.ed_enter_money)
    EditText edEnterMoney;
    @Bind(R.id.txt_add_money)
    Button txtAddMoney;
    /**
     * Created in onCreate with this activity as both context and listener; every _post names a
     * tag, and that tag is the only thing onFetchComplete uses to tell replies apart.
     */
    ApiManagerNew apiManagerNew;
    @Bind(R.id.root)
    LinearLayout root;
    /**
     * Copy of the entered amount taken when a payment option is picked, or the value handed to
     * sendMessage; the request code 101 result, the PAYPHONE status reply, onEvent and
     * getMobileRequest read it later, so it is still an empty string if neither setter ran first.
     */
    String amount = "";
    /**
     * One-shot guard that starts at 1: the request code 101 and 1010 results and onEvent each post
     * the add-money request only while it is 1 and set it to 2 before posting, so those three
     * paths together post at most once per activity instance. The 201, 112 and PAYPHONE paths do
     * not consult it.
     */
    int ID = 1;
    CcVenueModel ccVenueModel;
    private SessionManager sessionManager;
    /**
     * Store credentials and the security flag for the SDK payment page; getMobileRequest copies
     * the first two into the request and sendMessage passes the flag as the "securityEnabled"
     * extra.
     */
    public final static String STORE_ID = "YOUR_STORE_ID";
    public final static String KEY = "YOUR_AUTH_KEY";
    public final static boolean isSecurityEnabled = true;
    /**
     * Parsed reply of the ONLINE_PAYMENT_WALLET request; timer() later reuses its URL and token to
     * poll, so polling before that reply arrives reads a null field and the exception is only
     * printed.
     */
    ModelPayphoneOnline modelPayphoneOnline;
    /**
     * Shared by onAPIRunningState, which shows and hides it around each request, and by the DPO
     * verification steps.
     */
    ProgressDialog progressDialog;
    /**
     * Kept from the DPO_CREATE_URL reply so that, when the payment web view returns under request
     * code 1111, its transaction token can be sent for verification.
     */
    ModelDPOLink modelDPOLink;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Filled by the last-known-location lookup in onCreate; until it succeeds both strings stay
     * null, and the IllicoCash request then sends the text "null" because the values are joined
     * with "".
     */
    String latiude, longitude;

    private final String TAG = "AddMoneyToWalletActivity";

    /**
     * PAYMENT_ID records the picked option's id; SLUG_NEW records which slug started an
     * ONLINE_PAYMENT_WALLET request, because several slugs share that tag and onFetchComplete
     * picks the gateway screen from SLUG_NEW.
     */
    String PAYMENT_ID = "";
    String SLUG_NEW = "";


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind so the bound views exist; the EventBus
        // registration that follows is matched by unregister in onDestroy, and while registered,
        // onEvent receives CustomMessageEB posts.
        setContentView(R.layout.activity_add_money_to_wallet);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        sessionManager = new SessionManager(this);

        apiManagerNew = new ApiManagerNew(this, this);
        // Created once and reused for every request; its message is the localized loading string.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));


        // Logs the configured wallet package list; it runs outside the try below, so it expects
        // the app config, its general config and the package list to be present.
        Log.e("##", "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().toString());

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Location is optional; only fetch it when a location permission has been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The listener is tied to this activity, so the Play services task drops it when the
            // activity stops; a null location, which happens when the device has no recent fix,
            // leaves both fields null.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    latiude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());

                }
            });
        }


        // Whichever branch the ride config flag selects, each label shows the user's currency text
        // directly followed by one package amount, for example a currency of "$" and an amount of
        // 50 give "$50". Fewer than three packages throw on get; the catch only prints it, and
        // labels not yet set keep their layout text.
        try {


            if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") + "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") + "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") + "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());
            } else {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") + "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") + "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") + "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Closes without setting a result, so a caller waiting for a result sees RESULT_CANCELED.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each package label adds its configured amount to whatever is already typed through
        // setAmount; a missing package or text that is not a number is logged and leaves the field
        // unchanged.
        amFirstTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });
        amSecondTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });
        amThirdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });

        // No amount check happens here; each payment branch decides for itself whether an empty or
        // invalid amount is rejected.
        txtAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectMethodPaymentMethod();
            }
        });

    }


    /**
     * Starts the payment screen with a transaction id from the current time in milliseconds and
     * the amount cut to an int, so "150.75" is sent as 150. It uses startActivity and then
     * finishes, so no result from that screen comes back here. It reads the text field again; the
     * caller has already refused values under 100.
     */
    private void doCitePay() {
        String amount = edEnterMoney.getText().toString();
        if (amount.isEmpty()) {
            Toast.makeText(AddMoneyToWalletActivity.this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            String trans_id = String.valueOf(new Date().getTime());
            Intent intent = new Intent(this, MyCinetPayActivity.class);
            intent.putExtra("api_key", "YOUR_CINETPAY_API_KEY");
            intent.putExtra("site_id", 0);
            intent.putExtra("notify_url", "");
            intent.putExtra("trans_id", trans_id);
            intent.putExtra("amount", (int) Double.parseDouble(amount));
            intent.putExtra("currency", "XOF");
            intent.putExtra("designation", "Achat test");
            intent.putExtra("custom", "");
            startActivity(intent);
            finish();
        }
    }


    /**
     * Dispatches gateway results by request code: 101 from the SDK web view started in
     * sendMessage, 1111 from the DPO web view, 1010 from the wallet transfer screen, 201 from the
     * screens started for PAYFAST and the online-payment slugs, and 112 from the M-PESA, PAYTM and
     * FLUTTERWAVE screens. Any other code, or a result that is not RESULT_OK, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                // A missing "success" extra makes equals throw on null, and the empty catch below
                // swallows it, so such a result is dropped; the "failed" branch likewise does
                // nothing.
                if (data.getStringExtra("success").equals("success")) {
                    if (ID == 1) {
                        // Posts the amount field, which sendMessage set before starting the web
                        // view, and raises ID first so an EventBus message arriving afterwards
                        // does not post a second time.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + amount);
                        ID = 2;
                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (data.getStringExtra("failed").equals("failed")) {


                }
            } catch (Exception e) {

            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            // Shows the progress dialog and sends the token saved from the DPO_CREATE_URL reply;
            // the DPO_VERIFICATION reply closes this screen.
            try {
                progressDialog.show();
                HashMap<String, String> params = new HashMap<>();
                params.put("for", "user");
                params.put("TransactionToken", "" + modelDPOLink.getData().getTransactionToken());
                apiManagerNew._post("DPO_VERIFICATION", "https://api.example/multi-service-v1/public/api/user/verifymobileMoneyDPO", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This try wraps the remaining codes, so a null data intent or a missing extra is
        // swallowed rather than crashing the screen.
        try {
            if (requestCode == 1010 && resultCode == RESULT_OK) {
                // Unlike the 101 path, the amount comes from the "TOP_UP_AMOUNT" extra the
                // returning screen sent back, not from this screen's fields.
                if (ID == 1) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("amount", "" + data.getStringExtra("TOP_UP_AMOUNT"));
                    ID = 2;
                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // "STATUS" is compared ignoring case, and any value other than FAILED or SUCCESS does
            // nothing. On SUCCESS the amount is re-read from the text field at this moment and
            // posted without checking ID.
            if (requestCode == 201 && resultCode == RESULT_OK) {
                String payment_status = data.getStringExtra("STATUS");
                if (payment_status.equalsIgnoreCase("FAILED")) {

                    Toast.makeText(this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();

                } else if (payment_status.equalsIgnoreCase("SUCCESS")) {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("amount", "" + edEnterMoney.getText().toString());
                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            }
            // Same success check as the 101 branch, but with no ID guard and with the amount
            // re-read from the text field.
            if (requestCode == 112 && resultCode == RESULT_OK) {
                try {
                    if (data.getStringExtra("success").equals("success")) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (data.getStringExtra("failed").equals("failed")) {


                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Parses the current text, treating an empty field as 0, and writes back the sum as a double,
     * so typing "20" and tapping a package of 50 gives "70.0". Text that is not a number throws
     * NumberFormatException to the caller.
     */
    private void setAmount(Double amount) throws Exception {
        double change_amount = 0.0;
        change_amount = (!edEnterMoney.getText().toString().equals("")) ?
                Double.parseDouble("" + edEnterMoney.getText().toString()) : 0;
        edEnterMoney.setText("" + (change_amount + amount));

    }

    /**
     * Integer variant of setAmount: "20" plus 50 gives "70", but text that already holds a decimal
     * such as "70.0" makes Integer.parseInt throw NumberFormatException to the caller.
     */
    private void setAmountKuiq(int amount) throws Exception {
        int change_amount = 0;
        change_amount = (!edEnterMoney.getText().toString().equals("")) ?
                Integer.parseInt("" + edEnterMoney.getText().toString()) : 0;
        edEnterMoney.setText("" + (change_amount + amount));

    }

    /**
     * Posts a fixed order id under the CCVENUE tag; failures while starting the request are only
     * printed.
     */
    private void calLApiForGetCCAvenueDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "65790");
        try {
            apiManagerNew._post("CCVENUE", "https://api.example/multi-service-v1/public/api/ccavenue-config", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-choice dialog with one card entry; an empty amount only shows a toast. Choosing the
     * entry opens NewCardListActivity with the amount and currency and finishes this screen.
     */
    private void onSelectMethod() {
        if (edEnterMoney.getText().toString().equals("")) {
            Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
        } else {
            String[] paymentMethods = {"Credit Card"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("" + getResources().getString(R.string.select_payment_method));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < paymentMethods.length; i++) {
                arrayAdapter.add("" + paymentMethods[i]);
            }
            builder.setNegativeButton("" + getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                if (which == 0) {
                    // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result target to the card
                    // list, so whoever started this activity for a result receives the card list's
                    // result instead.
                    startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET")
                            .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    finish();
                }
                dialog.dismiss();
            });
            builder.show();
        }
    }

    /**
     * Lists every configured payment option by name in configuration order, so the tapped position
     * indexes straight back into the same list. The first branch whose test matches the slug, or
     * in two places the name, decides the flow; an option that matches none opens the card list
     * screen.
     */
    public void onSelectMethodPaymentMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.payment);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Relies on the configuration list being unchanged between building the
                    // adapter and the tap, since which is a position in that list.
                    ModelAppConfiguration.DataBean.PaymentOptionBean paymentOption = sessionManager.getAppConfig().getData().getPaymentOption().get(which);
                    Log.e("DPO", "" + paymentOption.getSlug());
                    PAYMENT_ID = "" + paymentOption.getId();
                    // Copies the typed amount into the field as well, because replies and results
                    // handled later, such as the PAYPHONE status and onEvent, read the field
                    // rather than the text box.
                    String enteredAmount = amount = edEnterMoney.getText().toString();

                    // Slug tests mix equals and equalsIgnoreCase, so letter case matters for some
                    // options and not others; order matters too, because the name checks for
                    // "M-PESA" and "PAYTM" are only reached when no earlier slug test matched.
                    if (paymentOption.getSlug().equals("CONEKTA")) {
                        // Passes the option's slug and id to the card list with an empty key,
                        // forwards the result target and finishes.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET")
                                .putExtra("PAYMENT_TYPE", paymentOption.getSlug())
                                .putExtra("TOP_UP_AMOUNT", enteredAmount)
                                .putExtra("PAYMENT_ID", "" + paymentOption.getId())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .putExtra("KEY", "")
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (paymentOption.getSlug().equals("PROXYPAY")) {
                        // The PROXY_PAY reply opens the gateway screen with the returned
                        // reference, entity code and amount.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("request_from", "USER");
                        params.put("amount", enteredAmount);
                        try {
                            apiManagerNew._post("PROXY_PAY", "https://api.example/multi-service-v1/public/api/user/proxy_pay/initiate_transaction", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (paymentOption.getSlug().equals("MOMOPAY")) {
                        // The phone is the stored dial code and number joined with no separator;
                        // the MOMOPAY reply is shown in a dialog that finishes this screen on OK.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                        params.put("amount", "" + enteredAmount);
                        params.put("phone", sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        params.put("type", "1");
                        try {
                            apiManagerNew._post("MOMOPAY", "https://api.example/multi-service-v1/public/api/user/momopay/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (paymentOption.getSlug().equals("PAYPHONE")
                            || paymentOption.getSlug().equals("CASHFREE")
                            || paymentOption.getSlug().equals("PAYBOX")) {
                        // These three slugs share the online make-payment request; SLUG_NEW is set
                        // before posting so the reply can be routed to the matching gateway
                        // screen.
                        SLUG_NEW = paymentOption.getSlug();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("payment_method_id", "4");
                        params.put("payment_option_id", "" + paymentOption.getId());
                        params.put("calling_from", "USER");
                        params.put("amount", enteredAmount);
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v1/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (paymentOption.getSlug().equals("MPESA")) {
                        // The MPESA_ADD_MONEY reply only shows a dialog asking the user to approve
                        // the payment on the phone; this screen posts no wallet credit on that
                        // path.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        params.put("amount", "" + enteredAmount);
                        params.put("type", "1");
                        try {
                            apiManagerNew._post("MPESA_ADD_MONEY", "https://api.example/multi-service-v1/public/api/user/mpessaAddmoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (paymentOption.getSlug().equals("PAYFAST")) {
                        // The result returns under request code 201 with a "STATUS" extra.
                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayFastPaymentGateway.class)
                                .putExtra("amount", enteredAmount), 201);
                    } else if (paymentOption.getSlug().equalsIgnoreCase("CINETPAY")) {
                        // An amount below 100 is refused, so "99.5" shows the toast and "100" goes
                        // on; an empty field makes parseDouble throw, which the outer catch logs.
                        if (Double.parseDouble(enteredAmount) < 100) {
                            Toast.makeText(AddMoneyToWalletActivity.this, "please enter minimum amount 100", Toast.LENGTH_SHORT).show();
                        } else {
                            doCitePay();
                        }
                    } else if (paymentOption.getSlug().equals("AAMARPAY")) {
                        // Same request as the shared online-payment branch above, routed to its
                        // own screen by SLUG_NEW.
                        SLUG_NEW = paymentOption.getSlug();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("payment_method_id", "4");
                        params.put("payment_option_id", "" + paymentOption.getId());
                        params.put("calling_from", "USER");
                        params.put("amount", enteredAmount);
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v1/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (paymentOption.getName().equals("M-PESA")) {
                        // Sends only the stored number without the dial code; the result comes
                        // back under request code 112.
                        Intent intent = new Intent(AddMoneyToWalletActivity.this, MainMpesa.class)
                                .putExtra("amount", "" + enteredAmount)
                                .putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                        startActivityForResult(intent, 112);
                    } else if (paymentOption.getSlug().equalsIgnoreCase("PayGate")) {
                        // Opens the card list with FLAG "1" and finishes, so no result returns
                        // here.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", "" + enteredAmount)
                                .putExtra("FLAG", "1"));
                        finish();
                    } else if (paymentOption.getSlug().equals("DPO")) {
                        // Currency and dial code are fixed in the request; a reply with result "1"
                        // opens the web view under request code 1111, whose return triggers
                        // verification.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("for", "user");
                        params.put("currency", "TZS");
                        params.put("countryDialcode", "TZ");
                        params.put("amount", enteredAmount);
                        try {
                            apiManagerNew._post("DPO_CREATE_URL", "https://api.example/multi-service-v1/public/api/user/createTransDPO", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (paymentOption.getSlug().equals("OZOH")) {
                        // Whole amounts are sent without a decimal part
                        String topUpAmount = Double.parseDouble(enteredAmount) % 1.0 == 0.0
                                ? "" + (int) Double.parseDouble(enteredAmount) : enteredAmount;
                        startActivity(new Intent(AddMoneyToWalletActivity.this, Ozow.class).addCategory("FROM_WALLET")
                                .putExtra("TOP_UP_AMOUNT", topUpAmount)
                                .putExtra("PAYMENT_ID", "" + paymentOption.getId())
                                .putExtra("params", paymentOption.getParams())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (paymentOption.getSlug().equals("MaxiCash")) {
                        // The option's params travel with the intent; the result target is
                        // forwarded and this screen finishes.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, MaxicashPay.class).addCategory("FROM_WALLET")
                                .putExtra("TOP_UP_AMOUNT", enteredAmount)
                                .putExtra("PAYMENT_ID", "" + paymentOption.getId())
                                .putExtra("params", paymentOption.getParams())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (paymentOption.getSlug().equals("IllicoCash")) {
                        // Posts the amount with the stored location; the illiocash reply opens the
                        // OTP dialog, whose submission is verified under illiocash_verify.
                        if (enteredAmount.equals("")) {
                            Toast.makeText(AddMoneyToWalletActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("amount", "" + enteredAmount);
                            params.put("type", "1");
                            params.put("latitude", "" + latiude);
                            params.put("longitude", "" + longitude);
                            try {
                                apiManagerNew._post("illiocash", "https://api.example/multi-service-v1/public/api/user/illicocash/payment", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (paymentOption.getName().equals("PAYTM")) {
                        // The result returns under request code 112 with a "success" extra.
                        Intent intent = new Intent(AddMoneyToWalletActivity.this, PaytmPayment.class)
                                .putExtra("amount", "" + enteredAmount);
                        startActivityForResult(intent, 112);
                    } else if (paymentOption.getSlug().equals("FLUTTERWAVE")) {
                        // Keys and mode come from the option's params_arr; if params_arr is null
                        // the call throws and the outer catch logs it, so nothing starts.
                        Intent intent = new Intent(AddMoneyToWalletActivity.this, FlutterWavePaymentGatewaySDK.class)
                                .putExtra("amount", "" + enteredAmount)
                                .putExtra("PUBLICK_KEY", "" + paymentOption.getParams_arr().getApi_public_key())
                                .putExtra("ENCRIPTED_KEY", "" + paymentOption.getParams_arr().getApi_encrypted_key())
                                .putExtra("PAYMENT_MODE", "" + paymentOption.getParams_arr().getGateway_condition());
                        startActivityForResult(intent, 112);
                    } else if (paymentOption.getSlug().equals("YOPayments")) {
                        if (!enteredAmount.equals("")) {
                            // The wallet transfer screen returns the amount to credit in
                            // "TOP_UP_AMOUNT" under request code 1010.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, WalletTransferActivityNew.class)
                                    .putExtra("TOP_UP_AMOUNT", "" + enteredAmount), 1010);
                        } else {
                            Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else if (paymentOption.getSlug().equalsIgnoreCase("STRIPE")
                            || paymentOption.getSlug().equalsIgnoreCase("PAYSTACK")) {
                        // Passes the slug and public key to the card list, then finishes.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", "" + enteredAmount)
                                .putExtra("FLAG", "1")
                                .putExtra("SLUG", "" + paymentOption.getSlug())
                                .putExtra("PUBLICK_KEY", "" + paymentOption.getParams_arr().getApi_public_key()));
                        finish();
                    } else if (paymentOption.getSlug().equalsIgnoreCase("PAYPAL")) {
                        if (!enteredAmount.equals("")) {
                            // The PAYPAL reply opens the web view with its data and finishes this
                            // screen.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            params.put("amount", "" + enteredAmount);
                            params.put("for", "1");
                            params.put("segment_type", "WALLET");
                            try {
                                apiManagerNew._post("PAYPAL", "https://api.example/multi-service-v1/public/api/user/paypal", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Fallback for any option not matched above.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                .putExtra("FLAG", "1")
                                .putExtra("TOP_UP_AMOUNT", "" + enteredAmount));
                        finish();
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
                // Also runs after the catch, so the list closes even when a branch throws.
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Routes each reply by its tag and parses it with Gson from its string form. The first tags
     * form one else-if chain and the last three are separate checks; since each reply has one tag,
     * at most one block runs.
     */
    @Override
    public void onFetchComplete(Object response, String tag) {
        if (tag.equals("illiocash")) {
            ModelIllOtpResponse modelIllOtpResponse = SingletonGson.getInstance().fromJson(response + "", ModelIllOtpResponse.class);
            // Opens the OTP prompt carrying the invoice id and reference number needed to confirm
            // the payment.
            showDialogForOtp(modelIllOtpResponse.getData().getInvoice_id(), modelIllOtpResponse.getData().getReference_number());
        } else if (tag.equals("ONLINE_PAYMENT_WALLET")) {
            // Picks the gateway screen from the slug saved when the request was sent; each of the
            // three returns under request code 201.
            if (SLUG_NEW.equals("PAYPHONE")) {
                modelPayphoneOnline = SingletonGson.getInstance().fromJson(response + "", ModelPayphoneOnline.class);
                startActivityForResult(new Intent(this, PayphoneLoadingActivity.class)
                        .putExtra("url", modelPayphoneOnline.getData().getUrl() + "")
                        .putExtra("token", modelPayphoneOnline.getData().getToken() + ""), 201);
            } else if (SLUG_NEW.equals("AAMARPAY")) {
                modelPayphoneOnline = SingletonGson.getInstance().fromJson(response + "", ModelPayphoneOnline.class);
                startActivityForResult(new Intent(this, AamarPayGatewayActivity.class)
                        .putExtra("url", modelPayphoneOnline.getData().getUrl() + ""), 201);
            } else if (SLUG_NEW.equals("PAYBOX")) {
                modelPayphoneOnline = SingletonGson.getInstance().fromJson(response + "", ModelPayphoneOnline.class);
                startActivityForResult(new Intent(this, PayboxPaymentGateway.class)
                        .putExtra("url", modelPayphoneOnline.getData().getUrl() + ""), 201);
            }


        } else if (tag.equals("MOMOPAY")) {
            // Shows the server message in a dialog that finishes this screen when acknowledged.
            ModelMomopay modelMomopay = SingletonGson.getInstance().fromJson(response + "", ModelMomopay.class);
            infodialogmomopay(modelMomopay.getMessage() + "");
        } else if (tag.equals("MPESA_ADD_MONEY")) {
            MpesaModel mpesaModel = SingletonGson.getInstance().fromJson(response + "", MpesaModel.class);
            infodialog();
        } else if (tag.equals("PROXY_PAY")) {
            // Started without a result, so the outcome does not come back to onActivityResult.
            ModelProxypay modelProxypay = SingletonGson.getInstance().fromJson(response + "", ModelProxypay.class);
            startActivity(new Intent(this, ProxyPayPaymentGateway.class)
                    .putExtra("Refernces", "" + modelProxypay.getData().getReference_id())
                    .putExtra("Entity", "" + modelProxypay.getData().getEntity_code())
                    .putExtra("Amount", "" + modelProxypay.getData().getAmount())
            );
        } else if (tag.equals("PAYPHONE")) {
            // Reply to the polling in timer(). Status 3 posts the wallet credit using the amount
            // field, status 2 shows a failure toast, and status 1 starts another 20-second wait,
            // so polling repeats for as long as the status stays 1; any other status stops it.
            ModelPayPhone modelPayPhonePayment = SingletonGson.getInstance().fromJson(response + "", ModelPayPhone.class);
            if (modelPayPhonePayment.getStatusCode() == 3) {
                showDailogPaymentPending(1);
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("amount", "" + amount);
                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            } else if (modelPayPhonePayment.getStatusCode() == 2) {
                showDailogPaymentPending(1);
                Toast.makeText(this, "Payment is getting Failed", Toast.LENGTH_SHORT).show();
            } else if (modelPayPhonePayment.getStatusCode() == 1) {
                timer();
            }
        } else if (tag.equals("REDIRECT_URL")) {
            // Strips every double quote from the returned URL, so a value sent as a quoted string
            // opens as a plain one, then hands the typed amount to the web view and finishes.
            ModelRedirectResponse modelRedirectResponse = SingletonGson.getInstance().fromJson(response + "", ModelRedirectResponse.class);
            startActivity(new Intent(this, PayGateActivity.class)
                    .putExtra("data", modelRedirectResponse.getData().getWebview_url().replace("\"", "") + "")
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));

            finish();
        } else if (tag.equals("DPO_CREATE_URL")) {
            modelDPOLink = SingletonGson.getInstance().fromJson(response + "", ModelDPOLink.class);
            // Only a result of "1" opens the web view; any other result leaves the screen as it is
            // with no message.
            if (modelDPOLink.getResult().equals("1")) {
                startActivityForResult(new Intent(this, DPOPaymentWebview.class)
                        .putExtra("url", modelDPOLink.getData().getUrl()), 1111);
            }
        } else if (tag.equals("DPO_VERIFICATION")) {
            // The reply body is not parsed here; reaching this tag returns RESULT_OK with the "ok"
            // extra and closes the screen.
            progressDialog.hide();
            progressDialog.dismiss();
            Intent data = new Intent();
            data.putExtra("ok", "Done");
            setResult(RESULT_OK, data);
            finish();
        }
        if (tag.equals("illiocash_verify")) {
            // Shows the server message; only a result of "1" closes the screen, otherwise it stays
            // open.
            ModelOtpResponsee modelOtpResponse = SingletonGson.getInstance().fromJson(response + "", ModelOtpResponsee.class);
            Toast.makeText(this, "" + modelOtpResponse.getMessage(), Toast.LENGTH_SHORT).show();
            if (modelOtpResponse.getResult().equals("1")) {
                finish();
            }
        }
        if (tag.equals("ADD_MONEY_IN_WALLET")) {
            // Final step shared by several flows: shows the server message, returns RESULT_OK with
            // "ok" set to "Done" and finishes.
            ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson(response + "", ModelAddMoney.class);
            Toast.makeText(this, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
            Intent data = new Intent();
            data.putExtra("ok", "Done");
            setResult(RESULT_OK, data);
            finish();

        }
        if (tag.equals("PAYPAL")) {
            // Opens the web view with the server-built page data and the typed amount, then
            // finishes.
            Model_Paypal_Webview modelPaypalWebView = SingletonGson.getInstance().fromJson(response + "", Model_Paypal_Webview.class);
            startActivity(new Intent(this, Paypal_WebView.class)
                    .putExtra("data", modelPaypalWebView.getData().getWeb_view_data())
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();
        }
    }

    /**
     * Waits 10 seconds, ignoring the ticks, then asks for the transaction status of the given
     * reference; errors are only printed.
     */
    public void timer(String refernces_id) {
        new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                try {

                    fetchtransaction(refernces_id);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.start();
    }

    /**
     * Posts the reference under the TRANSACTION_STATUS_PROXY_PAY tag.
     */
    public void fetchtransaction(String refernces_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("reference_id", refernces_id + "");
        try {
            apiManagerNew._post("TRANSACTION_STATUS_PROXY_PAY", "https://api.example/multi-service-v1/public/api/user/proxy_pay/transaction_status", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String API) {
        try {
            // State 0 shows the progress dialog and any other state hides it; exceptions, for
            // instance from showing a dialog while the activity is finishing, are swallowed.
            if (state == 0) {
                progressDialog.show();
            } else {
                progressDialog.hide();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchResultZero(String msg, String tag) {
        // Only shows the message; no flow state such as ID or SLUG_NEW is reset, so the user can
        // pick an option again.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public void timer() {

        // Waits 20 seconds and then posts the PAYPHONE status check with the URL and token from
        // the stored online-payment reply; its reply is handled under the PAYPHONE tag, which may
        // start this timer again.
        new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                try {
                    apiManagerNew._postpayphone("PAYPHONE", modelPayphoneOnline.getData().getUrl(), modelPayphoneOnline.getData().getToken(), null, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.start();


    }


    /**
     * Stores the amount before building the request, because getMobileRequest reads the field,
     * then opens the SDK web view under request code 101. The success and failure screen class
     * names and the amount ride along as extras, and onActivityResult credits the stored amount
     * when the web view returns success.
     */
    public void sendMessage(String amount) {

        this.amount = amount;
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        intent.putExtra("successClass", "com.drarovel.all_in_one.common.paymentGateways.SuccessTransationActivity");
        intent.putExtra("failedClass", "com.drarovel.all_in_one.common.paymentGateways.FailedTransationActivity");
        intent.putExtra("securityEnabled", isSecurityEnabled);
        intent.putExtra("wallet_amount", "" + amount);

        startActivityForResult(intent, 101);
    }

    /**
     * Builds a full-screen, translucent, non-cancelable dialog from R.layout.showdailog; an
     * argument of 1 dismisses it.
     */
    private void showDailogPaymentPending(int i) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.showdailog);
        if (i == 1) {
            dialog.dismiss();
        }
    }

    /**
     * Non-cancelable, so the only way out is OK, which finishes without setting a result.
     */
    public void infodialogmomopay(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("" + getResources().getString(R.string.alert));
        builder.setMessage("" + msg);
        builder.setPositiveButton(
                "" + getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same shape as infodialogmomopay with fixed text; OK finishes the screen.
     */
    public void infodialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage("Please approve payment from MPESA notfication");
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    //This method create the mobile request
    private MobileRequest getMobileRequest() {
        // Assembles the SDK request from the store credentials, app details, a transaction and
        // billing data; it is rebuilt on every sendMessage call.
        MobileRequest mobile = new MobileRequest();

        mobile.setStore(STORE_ID);
        mobile.setKey(KEY);

        App app = new App();
        app.setId("123456789");
        app.setName("WalletApp");
        app.setUser("" + sessionManager.getUserDetails().get("user_id"));
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobile.setApp(app);


        // The cart id is a random non-negative 128-bit BigInteger written in decimal, so up to 39
        // digits, drawn afresh on each call. Currency and address are fixed, the language comes
        // from the session, and the amount is the field set by sendMessage.
        Tran tran = new Tran();
        tran.setTest("0");
        tran.setType("auth");
        tran.setClazz("paypage");
        //cartId is your unique id
        tran.setCartid(String.valueOf(new BigInteger(128, new Random())));
        tran.setDescription("Test Mobile API");
        tran.setLanguage("" + sessionManager.getLanguage());
        tran.setCurrency("SAR");
        tran.setAmount(amount);
        mobile.setTran(tran);

        // Billing
        Billing billing = new Billing();

        Address address = new Address();
        address.setCity("Riyadh");
        address.setCountry("SA");
        address.setRegion("Saudi Arabia");
        address.setLine1("Riyadh");
        billing.setAddress(address);

        Name name = new Name();
        // Name parts come from the stored user details; a missing entry becomes the text "null"
        // through the "" join.
        name.setFirst("" + sessionManager.getUserDetails().get("user_first_name"));
        name.setLast("" + sessionManager.getUserDetails().get("user_last_name"));
        name.setTitle("Miss");
        billing.setName(name);

        //email is the email of the user
        billing.setEmail(sessionManager.getUserDetails().get("user_email"));
        billing.setPhone("966500000000");

        mobile.setBilling(billing);

        return mobile;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding this activity and
        // delivering events to it after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Guarded by ID so that, together with the 101 and 1010 results,
     * only one credit is posted; it sends the amount field set when the option was picked or in
     * sendMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessageEB event) {
        if (ID == 1) {
            ID = event.getId();
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", "" + amount);
            ID = 2;
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Numeric input for the one-time code; Submit posts it with the invoice id and reference
     * number, and the illiocash_verify reply decides whether the screen closes.
     */
    private void showDialogForOtp(String invoice_id, String reference_number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setMessage("Enter Otp");
        builder.setView(edittext);

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                edittext.getText();
                String otp = edittext.getText().toString();
                HashMap<String, String> params = new HashMap<>();
                params.put("invoice_id", "" + invoice_id);
                params.put("reference_number", "" + reference_number);
                params.put("otp", "" + otp);

                try {
                    apiManagerNew._post("illiocash_verify", "https://api.example/multi-service-v1/public/api/user/illicocash/payment/confirm", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

}
