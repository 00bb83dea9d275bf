/*
 * Shows one step of an order's status timeline as a row with its status text and a tick image. The
 * view model holds a TrackingOrder.DataBean.OrderStatusHoldersBean. The holder reads both values
 * from that payload on every bind and has no click handling of its own.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.bumptech.glide.Glide;

public class TrackingStatusItemView extends ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean> {

    public TrackingStatusItemView(TrackingOrder.DataBean.OrderStatusHoldersBean model) {
        super(model, R.layout.holder_for_trackstatus);
    }

    /**
     * Returns false for any other item, and so does equalsByContent, so no two status rows compare
     * equal.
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
    public ListItemViewHolder<TrackingOrder.DataBean.OrderStatusHoldersBean, ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        return new ItemViewHolder(listener, v);
    }


    static final class ItemViewHolder extends ListItemViewHolder<TrackingOrder.DataBean.OrderStatusHoldersBean, ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean>> {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.txt_status)
        TextView txt_status;
        public ItemViewHolder(@NonNull OnClickListener onClickListener, View v) {
            super(onClickListener);
        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean> model, int globalPosition) {
            super.bindModel(model, globalPosition);
            txt_status.setText(model.payload().getStatus_text());
            // Glide loads the tick image from getTick_icon asynchronously into img, using the
            // image view's context; no placeholder is set here.
            Glide.with(img.getContext()).load(model.payload().getTick_icon()).into(img);
        }
    }
}
