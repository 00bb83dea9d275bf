/*
 * Placer row for one payment method. onResolved shows the method's name, and a tap on that name
 * reports the row's position to the listener and then dismisses the hosting dialog. The position
 * matches the entry's index in the list the sheet was built from.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

/** One offered payment method in the bottom list; a tap hands its position to the listener. */
@Layout(R.layout.holder_payment_methods)
public class HolderPaymentMethods {

    /**
     * Receives the tapped row's position, not the payment bean, so the receiver must map it back
     * to its own list.
     */
    public interface PaymentSelectionListener {
        void onPaymentSelectedPosition(int position);
    }

    @com.sam.placer.annotations.View(R.id.tvPaymentName)
    TextView tvPaymentName;
    /**
     * Set by the placer library to the row's position in its list.
     */
    @Position
    int position;

    private final ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean payment;
    private final PaymentSelectionListener listener;
    private final DialogFragment dialog;

    public HolderPaymentMethods(ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean payment, PaymentSelectionListener listener, DialogFragment dialog) {
        this.payment = payment;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Resolve
    private void onResolved() {
        tvPaymentName.setText("" + payment.getName());
    }

    @Click(R.id.tvPaymentName)
    private void onPick() {
        listener.onPaymentSelectedPosition(position);
        dialog.dismiss();
    }
}
