/*
 * Bottom sheet that inflates its list layout and adds one HolderPaymentMethods row per entry of
 * paymentData, in list order. Each row gets the listener and this sheet, so picking a row reports
 * its position and then closes the sheet.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

import java.util.List;

/** Bottom sheet that lists the receipt's payment methods (HolderPaymentMethods rows). */
public class HolderBottomList extends BottomSheetDialogFragment {

    private final List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> paymentData;
    private final HolderPaymentMethods.PaymentSelectionListener listener;

    public HolderBottomList(List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> paymentData,
                            HolderPaymentMethods.PaymentSelectionListener listener) {
        this.paymentData = paymentData;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.holder_bottom_list, container, false);
        PlaceHolderView list = view.findViewById(R.id.paymentList);
        // Rows are added in list order, so a row's position equals its index in paymentData; for
        // example, the third entry reports position 2.
        for (ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean payment : paymentData) {
            list.addView(new HolderPaymentMethods(payment, listener, this));
        }
        return view;
    }
}
