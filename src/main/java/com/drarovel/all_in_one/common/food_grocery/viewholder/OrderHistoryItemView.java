/*
 * Shows one FoodOrderDetails order as a list row. The view model carries a
 * FoodOrderDetails.DataBean and the holder_for_orderplaces layout. Its holder copies the order's
 * pickup, drop-off and status strings into three text views on each bind.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;

public class OrderHistoryItemView extends ListItemViewModel<FoodOrderDetails.DataBean> {

    public OrderHistoryItemView(FoodOrderDetails.DataBean model)
    {
        super(model, R.layout.holder_for_orderplaces);
    }

    /**
     * The holder built here reads the payload of whatever model it is later bound to, not of this
     * instance.
     */
    @Override public ListItemViewHolder<FoodOrderDetails.DataBean, ListItemViewModel<FoodOrderDetails.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        return new ItemViewHolder(listener, v);
    }

    class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean, ListItemViewModel<FoodOrderDetails.DataBean>> {

        @Bind(R.id.txt_restoAddress)
        TextView txt_restoAddress;
        @Bind(R.id.txt_drop)
        TextView txt_drop;
        @Bind(R.id.txt_status)
        TextView txt_status;
        /**
         * The view argument is not stored here; the three fields are filled by the matching
         * ViewBinder.
         */
        public ItemViewHolder(OnClickListener listener, View view) {
            super(listener);
        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<FoodOrderDetails.DataBean> model, int globalPosition) {
            // super.bindModel runs before the fields are written. Each getter's value goes
            // straight to setText, and the pickup string goes into the field named for the
            // restaurant address.
            super.bindModel(model, globalPosition);
            txt_restoAddress.setText(model.payload().getPickup());
            txt_drop.setText(model.payload().getDrop_off());
            txt_status.setText(model.payload().getOrder_status());
        }
    }
}
