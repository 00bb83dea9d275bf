/*
 * Shows one payment option, loading its icon with Glide, and reports the option's name and id to
 * the listener when the row is tapped. The holder keeps each value exactly as given to the
 * constructor.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** One payment mode: its icon and name; a tap hands name and id to the listener. */
@Layout(R.layout.holder_payment_mode_item)
public class PaymentModeItemHolder {

    @View(R.id.payment_mode_icon)
    ImageView payment_mode_icon;
    @View(R.id.payment_mode_name)
    TextView payment_mode_name;

    Context context;
    String name, icon;
    int id;
    OnPaymentOptionClickListner listner;

    public PaymentModeItemHolder(Context context, String name, String icon, int id, OnPaymentOptionClickListner listner) {
        this.context = context;
        this.name = name;
        this.icon = icon;
        this.id = id;
        this.listner = listner;
    }

    @Resolve
    void onResolve() {
        payment_mode_name.setText(name);
        // Glide.with(context) ties the image load to that context's lifecycle.
        Glide.with(context).load(icon).into(payment_mode_icon);
    }

    @Click(R.id.payment_mode_row)
    void onClick() {
        // Name and id go back unchanged from the constructor.
        listner.onPaymentOptionClick(name, id);
    }

    public interface OnPaymentOptionClickListner {
        void onPaymentOptionClick(String payment_option, int payment_id);
    }
}
