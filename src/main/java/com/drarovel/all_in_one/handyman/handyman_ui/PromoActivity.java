/*
 * Lets the user pick or type a promo code for the current booking and checks it with the server.
 * onCreate reads the segment and slug extras, opens the local service store for that slug and
 * loads the promo list into a PlaceHolderView. Typing in the code field highlights a matching row
 * through the static PromoListtemHolder.selected_radio_position, and picking a row writes its code
 * into the field. The apply button sends every stored service with the code; on a result of "1"
 * the activity returns the code and amounts with result code 100 and finishes. Both requests go
 * into one CompositeDisposable disposed in onDestroy, and an unknown-host error offers a retry of
 * the failed call.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelApplyPromoCode;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ApplyPromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceDetailsConfirmBooking;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.handyman.viewholders.PromoListtemHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class PromoActivity extends BaseActivity implements PromoListtemHolder.OnSelectPromoRadioListner {
    /**
     * Intent extras read in onCreate; slug also selects the local store, and segment_id and
     * segment_price_id go into the apply request.
     */
    String segment_id, service_details, segment_price_id,slug;

    @Bind(R.id.btn_apply_promo)
    AppCompatButton btn_apply_promo;
    @Bind(R.id.edt_enter_promo)
    EditText edt_enter_promo;
    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;
    @Bind(R.id.placeholder_promolist)
    PlaceHolderView placeholder_promolist;
    @Bind(R.id.no_promo_text)
    TextView no_promo_text;

    ProgressDialog progressDialog;
    /**
     * Rebuilt from the local store on each apply call and cleared first, so repeated taps never
     * send the same services twice.
     */
    List<String> serviceDetailsList = new ArrayList<>();
    DataBaseStore dataBaseStore;
    /**
     * Null until the promo list request succeeds; until then the text watcher finds no match and
     * keeps the highlight at -1.
     */
    ModelPromoCodes modelPromoCodesData;
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    /**
     * Built at field initialisation, before onCreate runs, from the shared Retrofit instance.
     */
    HandyManApiService handyManApiService = apiClientHandyMan.getRetrofit().create(HandyManApiService.class);
    SessionManager sessionManager;
    ApplyPromoCodeRequestBody applyPromoCodeRequestBody;
    PromoCodeRequestBody promoCodeRequestBody;
    /**
     * Holds the list and apply requests, retries included, so onDestroy can cancel any still
     * running.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_promo);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        segment_id = getIntent().getStringExtra("segment_id");
        service_details = getIntent().getStringExtra("service_details");
        segment_price_id = getIntent().getStringExtra("segment_price_id");
        slug = getIntent().getStringExtra("slug");
        dataBaseStore = new DataBaseStore(this, slug);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // A spinner row goes in first. onSuccess with codes, or an error other than an unknown
        // host, removes the last row to drop it.
        placeholder_promolist.addView(new ProgressBarHolder(this));
        compositeDisposable.add(callPromoCodesAndSetData());

        btn_apply_promo.setOnClickListener(view -> {
            if (!edt_enter_promo.getText().toString().equals("")) {
                // The highlight index is static and outlives this screen, so it is cleared before
                // the code is sent.
                PromoListtemHolder.selected_radio_position = -1;
                progressDialog.show();
                // The progress dialog shown here is dismissed inside callApplyPromoCodeApi, in
                // the empty-cart branch, in onSuccess and on an error other than an unknown host.
                compositeDisposable.add(callApplyPromoCodeApi());
            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_some_code), Toast.LENGTH_SHORT).show();
            }
        });

        back_arrow.setOnClickListener(view -> {
            // Reset on leaving because the static index would otherwise carry over to the next
            // instance of this screen.
            PromoListtemHolder.selected_radio_position = -1;
            finish();
        });

        // The watcher is attached inside a subscriber observed on the main thread, so it is added
        // on the main thread in a later message rather than during onCreate itself.
        Observable.just(edt_enter_promo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(editText -> {
                    edt_enter_promo.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @SuppressLint("CheckResult")
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // The whole text is compared with each code: "SAVE10" highlights the
                            // row whose code is exactly "SAVE10", while "SAVE1" matches nothing
                            // and clears the highlight. If two rows share a code, the later row
                            // wins because the loop keeps going.
                            boolean matched = false;
                            if (modelPromoCodesData != null) {
                                for (int j = 0; j < modelPromoCodesData.getData().size(); j++) {
                                    if (charSequence.toString().equals(modelPromoCodesData.getData().get(j).getPromoCode())) {

                                        PromoListtemHolder.selected_radio_position = j;
                                        // Keeps the cursor at the end, including after
                                        // onSelectedRadio replaces the whole text.
                                        edt_enter_promo.setSelection(edt_enter_promo.getText().length());
                                        // Redraws the rows so each radio button follows the new
                                        // static index.
                                        placeholder_promolist.refresh();
                                        matched = true;
                                    }
                                }
                            }
                            if (!matched) {
                                PromoListtemHolder.selected_radio_position = -1;
                                edt_enter_promo.setSelection(edt_enter_promo.getText().length());
                                placeholder_promolist.refresh();
                            }


                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                });
    }

    Disposable callPromoCodesAndSetData() {
        promoCodeRequestBody = new PromoCodeRequestBody(segment_id);
        // The request carries the segment id with the session's access token and language.
        Single<ModelPromoCodes> modelPromoCodesSingle = handyManApiService.getPromoCodes(sessionManager.getAccessToken(), promoCodeRequestBody, sessionManager.getLanguage());
        return modelPromoCodesSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelPromoCodes>() {
            @Override
            public void onSuccess(ModelPromoCodes modelPromoCodes) {
                modelPromoCodesData = modelPromoCodes;

                if (modelPromoCodes.getData().size() > 0) {
                    placeholder_promolist.setVisibility(View.VISIBLE);
                    no_promo_text.setVisibility(View.GONE);
                    // Drops the spinner row added in onCreate, which is the last item at this
                    // point.
                    placeholder_promolist.removeView(placeholder_promolist.getAdapter().getItemCount() - 1);

                    for (int i = 0; i < modelPromoCodes.getData().size(); i++) {
                        placeholder_promolist.addView(new PromoListtemHolder(PromoActivity.this, modelPromoCodes.getData().get(i).getPromoCode(),
                                modelPromoCodes.getData().get(i).getPromo_code_description(), PromoActivity.this));
                    }
                } else {
                    // With no codes the list is hidden, spinner row included, rather than emptied.
                    placeholder_promolist.setVisibility(View.GONE);
                    no_promo_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only an UnknownHostException offers a retry. Any other error drops the spinner
                // row and is shown.
                if (e.getClass().equals(UnknownHostException.class)) {
                    // The spinner row stays in the list, so a successful retry still removes it in
                    // onSuccess.
                    showInternetDialog("callPromoCodesAndSetData");
                } else {
                    placeholder_promolist.removeView(placeholder_promolist.getAdapter().getItemCount() - 1);
                    Toast.makeText(PromoActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    Disposable callApplyPromoCodeApi() {
        serviceDetailsList.clear();
        // One entry per stored service, turned into text by ServiceDetailsConfirmBooking.toString.
        // The card detail id is joined with "" to pass it as a String.
        for (int i = 0; i < dataBaseStore.getNumberOfServices(); i++) {
            ServiceDetailsConfirmBooking servicedetail = new ServiceDetailsConfirmBooking(dataBaseStore.getDataValue().get(i).getId(),
                    dataBaseStore.getDataValue().get(i).getCount(), dataBaseStore.getDataValue().get(i).getAmount(),
                    dataBaseStore.getDataValue().get(i).getSegment_price_card_detail_id() + "");
            serviceDetailsList.add(servicedetail.toString());
        }
        // An empty store leaves nothing to price, so the dialog shown by the apply button is
        // dismissed here.
        if (serviceDetailsList.size() == 0) {
            progressDialog.dismiss();
            Toast.makeText(this, getResources().getString(R.string.add_some_services_to_proceed), Toast.LENGTH_SHORT).show();
            // A no-op Disposable lets the caller add the result to compositeDisposable the same
            // way in both branches.
            return new Disposable() {
                @Override
                public void dispose() {

                }

                @Override
                public boolean isDisposed() {
                    return false;
                }
            };
        } else {
            // The service list is sent as a single string built by List.toString; two services
            // give "[first, second]". The code is the field's current text.
            applyPromoCodeRequestBody = new ApplyPromoCodeRequestBody(segment_price_id, segment_id, serviceDetailsList.toString(), edt_enter_promo.getText().toString());
            Single<ModelApplyPromoCode> modelApplyPromoCodeSingle = handyManApiService.applyPromoCode(sessionManager.getAccessToken(), applyPromoCodeRequestBody, sessionManager.getLanguage());
            Log.e("####", serviceDetailsList.toString());
            return modelApplyPromoCodeSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelApplyPromoCode>() {
                @Override
                public void onSuccess(ModelApplyPromoCode modelApplyPromoCode) {
                    progressDialog.dismiss();
                    // Result "1" means the code was accepted. The caller receives the code and the
                    // total, discount and final amounts under result code 100.
                    if (modelApplyPromoCode.getResult().equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("KEY_PROMO_CODE", edt_enter_promo.getText().toString());
                        intent.putExtra("total_price", modelApplyPromoCode.getData().getTotal_amount());
                        intent.putExtra("discounted_price", modelApplyPromoCode.getData().getDiscount_amount());
                        intent.putExtra("final_price", modelApplyPromoCode.getData().getFinal_amount());
                        setResult(100, intent);
                        finish();
                    } else {
                        Toast.makeText(PromoActivity.this, "" + modelApplyPromoCode.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (e.getClass().equals(UnknownHostException.class)) {
                        // The progress dialog stays up behind the retry dialog. Retry sends a new
                        // apply request with the field's current text, and cancel finishes the
                        // activity.
                        showInternetDialog("callApplyPromoCodeApi");
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(PromoActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Called by a list row when its radio is picked. Setting the text fires onTextChanged, which
     * finds the code and sets selected_radio_position to that row.
     */
    @Override
    public void onSelectedRadio(String promo_code) {
        placeholder_promolist.refresh();
        edt_enter_promo.setText(promo_code);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops callbacks of requests still in flight from reaching views after the
        // activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clears the static highlight before leaving, as the back arrow does.
        PromoListtemHolder.selected_radio_position = -1;
        super.onBackPressed();
    }

    /**
     * apiname selects the call to repeat: "callApplyPromoCodeApi" repeats the apply request, and
     * any other value reloads the promo list. The dialog cannot be cancelled, so the user must
     * choose retry or cancel, and cancel closes the screen.
     */
    private void showInternetDialog(String apiname) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (apiname.equals("callApplyPromoCodeApi")) {
                    compositeDisposable.add(callApplyPromoCodeApi());
                } else {
                    compositeDisposable.add(callPromoCodesAndSetData());
                }

            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
