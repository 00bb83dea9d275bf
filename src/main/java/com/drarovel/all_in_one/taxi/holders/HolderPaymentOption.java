/*
 * Placer row for one payment option on the PaymentOptions screen. onResolve shows the option's
 * name and marks the row selected when its id equals the currently chosen paymentOptionId. A tap
 * either starts the saved-card list for a result from that activity, or posts the choice on the
 * default EventBus for subscribers to pick up.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelEvent;
import com.drarovel.all_in_one.taxi.models.ModelPaymentOptions;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import org.greenrobot.eventbus.EventBus;

/**
 * One payment option in PaymentOptions. A card option (id 2) first lets the user pick a saved
 * card (CardListActivity in "XYZ" mode, request 101); any other option is posted as a ModelEvent.
 */
@Layout(R.layout.holder_payment_option)
public class HolderPaymentOption {

    @View(R.id.tv_payment_option)
    TextView tvPaymentOption;

    private final PaymentOptions activity;
    private final String paymentOptionId;
    private final ModelPaymentOptions.DataBean data;

    public HolderPaymentOption(String topUpAmount, String segmentType, String outstandingId, String bookingId, String from,
                               PaymentOptions activity, String navigation, Context context, String creditCardId,
                               String paymentOptionId, String checkOutId, ModelPaymentOptions.DataBean data) {
        this.activity = activity;
        this.paymentOptionId = paymentOptionId;
        this.data = data;
    }

    @Resolve
    private void onResolve() {
        tvPaymentOption.setText(data.getName());
        // Selection is by string id equality: with paymentOptionId "1", only the row whose id is
        // "1" is shown as selected.
        tvPaymentOption.setSelected(data.getId().equals(paymentOptionId));
    }

    @Click(R.id.tv_payment_option)
    private void onClick() {
        if (data.getId().equals("2")) {
            // Started from the activity rather than a plain context, so the reply returns to it
            // under request code 101, with the option id and name passed along.
            activity.startActivityForResult(new Intent(activity, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "XYZ")
                    .putExtra("payment_option", data.getId()).putExtra("payment_option_name", data.getName()), 101);
        } else {
            // Non-card options carry an empty card id.
            EventBus.getDefault().post(new ModelEvent(data.getId(), data.getName(), ""));
        }
    }
}
