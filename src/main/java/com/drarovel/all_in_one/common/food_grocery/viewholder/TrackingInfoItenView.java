/*
 * Shows the live details of one tracked order: order number, distance and time, price, payment
 * mode, status message, driver name and photo, a call button and an optional tip entry. The view
 * model carries a TrackingOrder.DataBean plus a currency string that it hands to each holder. The
 * holder casts the row view's context to both OnPhoneCall and OnTipAdded, so the hosting context
 * must implement the two interfaces declared here. The row does not handle call and tip actions
 * itself; it forwards them to that context.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.bumptech.glide.Glide;

public class TrackingInfoItenView extends ListItemViewModel<TrackingOrder.DataBean> {

    String currency;

    public TrackingInfoItenView(TrackingOrder.DataBean model, String currency) {
        super(model, R.layout.holder_for_trackinginfo);
        this.currency = currency;
    }

    /**
     * Returns false for any other item, as does equalsByContent, so no tracking row compares equal
     * to another.
     */
    @Override
    public boolean equalsById(@NonNull ListItemViewModel otherItem) {
        return false;
    }

    @Override
    public boolean equalsByContent(@NonNull ListItemViewModel otherItem) {
        return false;
    }

    @Override
    public ListItemViewHolder<TrackingOrder.DataBean, ListItemViewModel<TrackingOrder.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        return new ItemViewHolder(listener, v, currency);
    }

    /**
     * This file's OnTipAdded is a separate type from TipItemView.OnTipAdded, so a context that
     * hosts both rows must implement each.
     */
    public interface OnPhoneCall {
        void onPhoneCall(String number, boolean iscalling);
    }public interface OnTipAdded {
        void onTipchange(String tip);
    }

    static final class ItemViewHolder extends ListItemViewHolder<TrackingOrder.DataBean, ListItemViewModel<TrackingOrder.DataBean>> {
        OnPhoneCall onPhoneCall;
        OnTipAdded onTipAdded;
        @Bind(R.id.order_id_text)
        TextView order_id_text;
        @Bind(R.id.order_distance_text)
        TextView order_distance_text;
        @Bind(R.id.order_price_text)
        TextView order_price_text;
        @Bind(R.id.driver_name)
        TextView driver_name;
        @Bind(R.id.payment_type_text)
        TextView payment_type_text;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.driver_image)
        ImageView driver_image;
        @Bind(R.id.call_btn)
        FrameLayout call_btn;
        @Bind(R.id.edt_tip)
        EditText edt_tip;
        @Bind(R.id.add_tip)
        Button add_tip;
        @Bind(R.id.llout_tip)
        LinearLayout llout_tip;
        @Bind(R.id.btn_tip)
        FrameLayout btn_tip;
        @Bind(R.id.txt_currency)
        TextView txt_currency;
        String currency;
        public ItemViewHolder(@NonNull OnClickListener onClickListener, View v, String currency) {
            super(onClickListener);
            onPhoneCall = (OnPhoneCall) v.getContext();
            onTipAdded = (OnTipAdded) v.getContext();
            this.currency = currency;
        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<TrackingOrder.DataBean> model, int globalPosition) {
            super.bindModel(model, globalPosition);
            // The order number is appended directly to the order_no string with no separator, so
            // the resource text must carry any spacing it needs.
            order_id_text.setText(order_id_text.getContext().getString(R.string.order_no)+model.payload().getOrder_details().getOrder_number());
            // The leading "" forces string concatenation whatever type getDistance returns. For
            // example, a distance of 3.5 and a time of "12 min" give "3.5 | 12 min".
            order_distance_text.setText(""+model.payload().getOrder_details().getDistance()+" | "+model.payload().getOrder_details().getTime());
            order_price_text.setText(model.payload().getOrder_details().getOrder_price());
            driver_name.setText(model.payload().getDriver_details().getDriver_name());
            payment_type_text.setText(model.payload().getOrder_details().getPayment_mode());
            status.setText(model.payload().getMessage());
            // user_icon is shown while Glide loads the driver's profile image.
            Glide.with(driver_image.getContext()).load(model.payload().getDriver_details().getProfile_image()).placeholder(R.drawable.user_icon).into(driver_image);
            // setOnClickListener replaces the listener from an earlier bind. The lambda reads the
            // driver's phone number from its captured model at click time and passes true as
            // iscalling.
            call_btn.setOnClickListener(v -> {
                onPhoneCall.onPhoneCall(model.payload().getDriver_details().getPhone_number(), true);
            });

            // When tip_status is false, only btn_tip and llout_tip are hidden; add_tip keeps
            // whatever visibility the layout or an earlier bind gave it.
            if(model.payload().isTip_status()){
                btn_tip.setVisibility(View.VISIBLE);
                llout_tip.setVisibility(View.VISIBLE);
                add_tip.setVisibility(View.VISIBLE);
                // The currency comes from the value passed to the view model, not from the
                // payload.
                txt_currency.setText(currency);
            }
            else {
                btn_tip.setVisibility(View.GONE);
                llout_tip.setVisibility(View.GONE);
            }
            // Tip button only focuses the input; an empty number with false means no call is placed
            btn_tip.setOnClickListener(v->{
                edt_tip.requestFocus();
                onPhoneCall.onPhoneCall("", false);
            });
            // Sends the tip field's text as it stands at click time, which can be empty; no
            // parsing or checks happen here.
            add_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTipAdded.onTipchange(edt_tip.getText().toString());
                }
            });

        }
    }
}
