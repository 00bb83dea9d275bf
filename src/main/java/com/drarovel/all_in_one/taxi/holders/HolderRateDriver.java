/*
 * Receipt row that submits a star rating for the ride's driver. onResolved fills the prompt with
 * the driver's name and the vehicle name. A tap on submit posts the booking id and the bar's
 * current rating with the session, and this holder receives the reply. On success the row locks
 * itself and tells FareActivity; on a refusal only the message is shown.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.ModelMakePaymentwithoutData;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

/** Receipt row: rates the ride's driver; once rated, the receipt's bottom button shows. */
@Layout(R.layout.holder_rate_driver)
public class HolderRateDriver implements ApiManagerNew.APIFETCHER {
    @com.sam.placer.annotations.View(R.id.tvRateDriver)
    TextView tvRateDriver;
    @com.sam.placer.annotations.View(R.id.tvVehicle)
    TextView tvVehicle;
    @com.sam.placer.annotations.View(R.id.ratingBar)
    RatingBar ratingBar;
    @com.sam.placer.annotations.View(R.id.btnSubmitRating)
    TextView btnSubmitRating;

    private final Context context;
    /**
     * Kept so a finished rating can be reported back to the receipt screen.
     */
    private final FareActivity fareActivity;
    private final ModelFare.DataBean.DriverDataBean driver;
    private final ModelFare.DataBean.HolderDriverVehicleRatingBean vehicle;
    private final LinearLayout root;
    private final SessionManager sessionManager;

    public HolderRateDriver(Context context, FareActivity fareActivity, ModelFare.DataBean.DriverDataBean driver,
                            ModelFare.DataBean.HolderDriverVehicleRatingBean vehicle, LinearLayout root, SessionManager sessionManager) {
        this.context = context;
        this.fareActivity = fareActivity;
        this.driver = driver;
        this.vehicle = vehicle;
        this.root = root;
        this.sessionManager = sessionManager;
    }

    @Resolve
    private void onResolved() {
        tvRateDriver.setText(context.getString(R.string.rate_driver, "" + driver.getDriver_name()));
        // A receipt without a vehicle bean gets an empty vehicle line instead of failing.
        tvVehicle.setText(vehicle == null ? "" : "" + vehicle.getVehicle_name());
    }

    @Click(R.id.btnSubmitRating)
    private void onSubmit() {
        HashMap<String, String> data = new HashMap<>();
        // The booking id comes from the receipt's driver data, not from a separate booking field.
        data.put("booking_id", "" + driver.getBooking_id());
        // getRating returns a float, so three stars go out as "3.0" and a half step as "3.5".
        data.put("rating", "" + ratingBar.getRating());
        try {
            new ApiManagerNew(this, context)._post(API_S.Tags.RATE_DRIVER, API_S.Endpoints.RATE_DRIVER, data, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("HolderRateDriver", "" + e.getMessage());
        }
    }

    /**
     * No progress indicator is shown for this request.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        ModelMakePaymentwithoutData reply = SingletonGson.getInstance().fromJson("" + script, ModelMakePaymentwithoutData.class);
        // The submit button is hidden and the bar becomes an indicator, so the sent rating can no
        // longer be changed or resent from this row.
        btnSubmitRating.setVisibility(View.GONE);
        ratingBar.setIsIndicator(true);
        Snackbar.make(root, "" + reply.getMessage(), Snackbar.LENGTH_SHORT).show();
        // Called last, after this row has locked itself and shown the message.
        fareActivity.onCompleteDriverRating();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
    }
}
