/*
 * Shows one booking from the history list and, when its row is tapped, opens the booking screen
 * for that order. Only the context and the order are kept; the location, segment and slug given to
 * the constructor are not stored.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelOrderDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** One handyman booking in the history: number, status, date and amount; a tap opens the booking. */
@Layout(R.layout.holder_handyman_trip_status)
public class HandyManTripStatusHolder {

    @View(R.id.order_number_text)
    TextView order_number_text;
    @View(R.id.order_status_text)
    TextView order_status_text;
    @View(R.id.booking_date_text)
    TextView booking_date_text;
    @View(R.id.order_amount_text)
    TextView order_amount_text;

    Context context;
    ModelOrderDetails.DataBean order;

    public HandyManTripStatusHolder(Context context, ModelOrderDetails.DataBean order, double lat, double lng, int segment_id, String slug) {
        this.context = context;
        this.order = order;
    }

    @Resolve
    void onResolve() {
        // The order id is formatted into the handyman_order_number string.
        order_number_text.setText(context.getString(R.string.handyman_order_number, order.getId()));
        order_status_text.setText(order.getOrder_status());
        booking_date_text.setText(order.getBooking_date());
        order_amount_text.setText(order.getFinal_amount());
    }

    @Click(R.id.trip_status_row)
    void onClick() {
        // The id goes under the order_id key, which HandyManSpecificTripDetails reads to show the
        // booking.
        context.startActivity(new Intent(context, HandyManSpecificTripDetails.class).putExtra("order_id", order.getId()));
    }
}
