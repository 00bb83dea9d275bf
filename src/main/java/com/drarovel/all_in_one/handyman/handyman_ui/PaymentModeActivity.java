/*
 * Lets the user pick a payment method and returns the choice to the caller as an activity result.
 * The list comes from a Retrofit call run on an IO thread with RxJava. Its subscription is held in
 * a composite that onDestroy disposes. Picking method 2 or 4 while the intent marks an advance
 * payment or top-up adds a second step: a card list for 2, or a server call and then a gateway
 * screen for 4. Their answers come back through onActivityResult under request codes 122 and 204.
 * Every other pick returns at once.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AamarPayGatewayActivity;
import com.drarovel.all_in_one.common.ModelPayphoneOnline;
import com.drarovel.all_in_one.common.PayphoneLoadingActivity;
import com.drarovel.all_in_one.handyman.Models.ModelPaymentModes;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PaymentModeRequestBody;
import com.drarovel.all_in_one.handyman.viewholders.CommonTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentModeItemHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashMap;

public class PaymentModeActivity extends BaseActivity implements PaymentModeItemHolder.OnPaymentOptionClickListner, ApiManagerNew.APIFETCHER {

    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;
    @Bind(R.id.placeholder_paymode)
    PlaceHolderView placeholder_paymode;

    /**
     * Built in the constructor rather than onCreate, so the service is ready before any lifecycle
     * callback runs.
     */
    ApiClientHandyMan apiClientHandyMan;
    HandyManApiService handyManApiService;
    CompositeDisposable disposables;
    PaymentModeRequestBody paymentModeRequestBody;
    SessionManager sessionManager;
    String latitude;
    String longitude;
    /**
     * payment_option and payment_id carry the pick across the second step, because
     * onActivityResult must echo them back. payment_id is stored only on the card path, and the
     * 204 branch writes 4 directly.
     */
    String payment_option;
    int payment_id;
    /**
     * Set only when a matching payment option is found in the app config; onFetchComplete chooses
     * the gateway screen from it.
     */
    String SLUG_NEW = "";
    ApiManagerNew apiManagerNew;


    public PaymentModeActivity() {
        apiClientHandyMan = ApiClientHandyMan.getInstance();
        handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this,this);
        sessionManager = new SessionManager(this);
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        // The ADVANCE_PAYMENT variant of the request body is used only when the caller set
        // advance_payment; otherwise the three-argument body is sent.
        boolean comingFromAdvancePayment = getIntent().getBooleanExtra("advance_payment", false);
        if(comingFromAdvancePayment) {
            paymentModeRequestBody = new PaymentModeRequestBody("user",latitude, longitude,
            "ADVANCE_PAYMENT");
        } else {
            paymentModeRequestBody = new PaymentModeRequestBody("user",latitude, longitude);
        }


        // The header goes in first and the progress bar second, so the bar is the last item, which
        // onSuccess and onError remove by position. With just these two items, the removed index
        // is 1.
        placeholder_paymode.addView(new CommonTextHolder(PaymentModeActivity.this, "AVAILABLE"));
        placeholder_paymode.addView(new ProgressBarHolder(PaymentModeActivity.this));

        // Adding to the composite lets onDestroy cancel a pending call, so its callbacks are not
        // delivered to a finished screen.
        disposables.add(callApiAndSetData());

        back_arrow.setOnClickListener(view -> finish());
    }

    Disposable callApiAndSetData() {
        // The access token and language are read from the session on each call, so a retry sends
        // current values.
        return handyManApiService.getPaymentModes(sessionManager.getAccessToken(), paymentModeRequestBody, sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelPaymentModes>() {
                    @Override
                    public void onSuccess(ModelPaymentModes modelPaymentModes) {
                        // drop the trailing progress bar before listing the modes
                        placeholder_paymode.removeView(placeholder_paymode.getAdapter().getItemCount()-1);
                        // One holder per mode, carrying its name, icon and id. A tap comes back
                        // through onPaymentOptionClick with that id.
                        for (int i = 0; i < modelPaymentModes.getData().size(); i++) {

                            placeholder_paymode.addView(new PaymentModeItemHolder(PaymentModeActivity.this, modelPaymentModes.getData().get(i).getName(), modelPaymentModes.getData().get(i).getIcon(), modelPaymentModes.getData().get(i).getId(),PaymentModeActivity.this));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an exact UnknownHostException, not a subclass, opens the retry
                        // dialog. It keeps the progress bar, so after a retry it is still the last
                        // item for onSuccess to remove; any other error drops it and shows why.
                        if (e.getClass().equals(UnknownHostException.class)) {
                            showInternetDialog("callApiAndSetData");
                        } else {
                            placeholder_paymode.removeView(placeholder_paymode.getAdapter().getItemCount()-1);
                            Toast.makeText(PaymentModeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPaymentOptionClick(String payment_option, int payment_id) {
        // Id 2 with an advance-payment or top-up flag opens the card list under request 122. It
        // passes the card option from the app config, the top-up amount and the user's currency.
        // Without either flag, the pick returns directly.
        if (payment_id == 2) {
            boolean comingFromAdvancePayment = getIntent().getBooleanExtra("advance_payment", false);
            boolean comingFromTopup = getIntent().getBooleanExtra("payment", false);
            if (comingFromAdvancePayment || comingFromTopup) {
                this.payment_id = payment_id;
                this.payment_option = payment_option;
                startActivityForResult(new Intent(PaymentModeActivity.this, NewCardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                        .putExtra("TOP_UP_AMOUNT", "" + getIntent().getStringExtra("TOP_UP_AMOUNT")).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 122);
            } else {
                Intent intent = new Intent();
                intent.putExtra("", payment_option);
                intent.putExtra("payment_method_id", payment_id);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } else if (payment_id == 4) {
            boolean comingFromAdvancePayment = getIntent().getBooleanExtra("advance_payment", false);
            boolean comingFromTopup = getIntent().getBooleanExtra("payment", false);
            if (comingFromAdvancePayment || comingFromTopup) {
                this.payment_option = payment_option;
                String GLOBAL_OPTION_ID ="";
                // The loop does not stop at the first match, so the last option whose slug matches
                // supplies both the slug and the id. With no match, the option id is sent blank.
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {

                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug();
                        GLOBAL_OPTION_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }

                }
                // Method 4 goes out as an online payment request tagged ONLINE_PAYMENT_WALLET. Its
                // reply arrives in onFetchComplete, which opens the gateway screen.
                HashMap<String, String> HashMapForPayment = new HashMap<>();
                HashMapForPayment.put("payment_method_id", "4");
                HashMapForPayment.put("payment_option_id", GLOBAL_OPTION_ID + "");
                HashMapForPayment.put("calling_from", "USER");
                HashMapForPayment.put("amount", getIntent().getStringExtra("TOP_UP_AMOUNT"));

                try {
                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://services.example/multi-service-v1/public/api/user/online/make-payment", HashMapForPayment, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Intent intent = new Intent();
                intent.putExtra("", payment_option);
                intent.putExtra("payment_method_id", payment_id);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }

        } else {
            // Any other id returns immediately with the option name and id.
            Intent intent = new Intent();
            intent.putExtra("", payment_option);
            intent.putExtra("payment_method_id", payment_id);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Not cancelable, so the user must choose. Retry re-subscribes while the progress bar is still
     * in place for the next success; cancel closes the screen.
     */
    private void showInternetDialog(String from) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PaymentModeActivity.this);
        alertDialogBuilder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                disposables.add(callApiAndSetData());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and the screen stays open for another pick.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 122) {
                Intent intent = new Intent();
                intent.putExtra("", payment_option);
                intent.putExtra("payment_method_id", payment_id);
                // The card_id from the card list is forwarded as a string, together with the
                // option saved before the card list opened.
                intent.putExtra("card_id", "" + data.getExtras().get("card_id"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (requestCode == 204) {
                // The gateway screen reports a status. SUCCESS returns method 4 with an empty card
                // id. FAILED shows a toast and closes without setting a result, so the caller sees
                // a cancelled result. Any other status leaves the screen open.
                String status = data.getStringExtra("STATUS");

                if (status.equals("SUCCESS")) {
                    Intent intent = new Intent();
                    intent.putExtra("", payment_option);
                    intent.putExtra("payment_method_id", 4);
                    intent.putExtra("card_id", "");
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else if (status.equals("FAILED")) {
                    Toast.makeText(PaymentModeActivity.this, "Something went wrong please try again later ", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        }
    }

    @Override
    public void onFetchComplete(Object response, String APIKEY_URL) {
        if (APIKEY_URL.equals("ONLINE_PAYMENT_WALLET")) {
            // Both branches parse the same model and open request 204. They differ only in which
            // gateway screen opens and whether the token is passed along with the url.
            if (SLUG_NEW.equals("AAMARPAY")) {
                ModelPayphoneOnline modelPayphoneOnline = SingletonGson.getInstance().fromJson("" + response, ModelPayphoneOnline.class);
                startActivityForResult(new Intent(PaymentModeActivity.this, AamarPayGatewayActivity.class).putExtra("url", "" + modelPayphoneOnline.getData().getUrl()), 204);
            } else {
                ModelPayphoneOnline modelPayphoneOnline = SingletonGson.getInstance().fromJson("" + response, ModelPayphoneOnline.class);

                startActivityForResult(new Intent(PaymentModeActivity.this, PayphoneLoadingActivity.class).putExtra("url", "" + modelPayphoneOnline.getData().getUrl()).putExtra("token", "" + modelPayphoneOnline.getData().getToken()), 204);
            }

        }
    }

    /**
     * Progress and zero-result callbacks are ignored for the payment call.
     */
    @Override
    public void onAPIRunningState(int apiCode, String APIKEY_URL) {

    }

    @Override
    public void onFetchResultZero(String callNumber, String localizedMessage) {

    }
}
