/*
 * Placer row for one active booking. The constructor stores the booking, and the library calls
 * onResolved once the row's views are bound, which fills the four texts. A click on the row runs
 * onOpen, which picks the next screen from the booking status and passes the booking id.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

/** One active booking; a tap opens its receipt once the ride has ended, else its live ride. */
@Layout(R.layout.holder_active_ride)
public class HolderActiveRide {
    @com.sam.placer.annotations.View(R.id.tvBookingTime)
    TextView tvBookingTime;
    @com.sam.placer.annotations.View(R.id.tvStatus)
    TextView tvStatus;
    @com.sam.placer.annotations.View(R.id.tvPickup)
    TextView tvPickup;
    @com.sam.placer.annotations.View(R.id.tvDrop)
    TextView tvDrop;

    private final Context context;
    private final ModelFragmentActiveRideds.DataBean.BookingDataBean booking;
    private final String segmentId;

    public HolderActiveRide(Context context, ModelFragmentActiveRideds.DataBean.BookingDataBean booking, String segmentId) {
        this.context = context;
        this.booking = booking;
        this.segmentId = segmentId;
    }

    @Resolve
    private void onResolved() {
        tvBookingTime.setText("" + booking.getBooking_time());
        tvStatus.setText("" + booking.getStatus_text());
        tvPickup.setText("" + booking.getPickup());
        tvDrop.setText("" + booking.getDrop());
    }

    @Click(R.id.activeRide)
    private void onOpen() {
        // The constant is on the left, so a null status simply compares unequal. "END_RIDE" opens
        // FareActivity, while any other value or null opens TrackingActivity.
        Class<?> screen = "END_RIDE".equals(booking.getBooking_status()) ? FareActivity.class : TrackingActivity.class;
        // The id goes as a String extra keyed BOOKING_ID, whichever of the two screens is chosen.
        context.startActivity(new Intent(context, screen).putExtra("BOOKING_ID", "" + booking.getId()));
    }
}
