/*
 * Placer row that fills the receipt summary. The driver name, fare text and payment method go
 * straight from the beans. The tip line appears only when a tip text exists, and the pay-online
 * link appears only while the payment is pending. A tap on that link calls FareActivity's
 * onSelectMethodPaymentMethod.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

/** Receipt row: the driver, the fare, the tip and the payment method; "pay online" while unpaid. */
@Layout(R.layout.holder_ride_fare_info)
public class HolderRideFareInfo {
    @com.sam.placer.annotations.View(R.id.tvDriverName)
    TextView tvDriverName;
    @com.sam.placer.annotations.View(R.id.tvFare)
    TextView tvFare;
    @com.sam.placer.annotations.View(R.id.tvTip)
    TextView tvTip;
    @com.sam.placer.annotations.View(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @com.sam.placer.annotations.View(R.id.tvPayOnline)
    TextView tvPayOnline;

    private final Context context;
    private final FareActivity fareActivity;
    private final ModelFare.DataBean.DriverDataBean driver;
    private final ModelFare.DataBean.RideTipBean tip;
    private final ModelFare.DataBean.HolderRideInfoBean rideInfo;
    private final SessionManager sessionManager;

    public HolderRideFareInfo(Context context, FareActivity fareActivity, ModelFare.DataBean.DriverDataBean driver,
                              ModelFare.DataBean.RideTipBean tip, ModelFare.DataBean.HolderRideInfoBean rideInfo, SessionManager sessionManager) {
        this.context = context;
        this.fareActivity = fareActivity;
        this.driver = driver;
        this.tip = tip;
        this.rideInfo = rideInfo;
        this.sessionManager = sessionManager;
    }

    @Resolve
    private void onResolved() {
        tvDriverName.setText("" + driver.getDriver_name());
        tvFare.setText("" + rideInfo.getValue_text());
        tvPaymentMethod.setText("" + rideInfo.getPayment_method());
        // A null tip bean, a null text or an empty text all count as no tip; for example,
        // value_text "" hides the line.
        boolean hasTip = tip != null && tip.getValue_text() != null && !tip.getValue_text().isEmpty();
        tvTip.setVisibility(hasTip ? View.VISIBLE : View.GONE);
        // The text is set even when the line is hidden, using an empty argument so the tip's text
        // is never read from a null bean.
        tvTip.setText(context.getString(R.string.ride_tip, hasTip ? tip.getValue_text() : ""));
        // payment_pending decides the link: true shows it, and false, which is also the value when
        // the key is absent, hides it.
        tvPayOnline.setVisibility(rideInfo.isPayment_pending() ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.tvPayOnline)
    private void onPayOnline() {
        fareActivity.onSelectMethodPaymentMethod();
    }
}
