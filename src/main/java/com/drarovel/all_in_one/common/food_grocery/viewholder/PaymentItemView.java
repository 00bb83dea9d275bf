/*
 * Renders one payment method as a row with a radio icon, a name and a remote icon, and reports
 * taps on the row to the list's click listener. The view model holds a
 * CartResponse.DataBean.PaymentMethod. Its holder reads the selection flag, name and icon from
 * that payload on every bind, so the radio icon only changes when the row is bound again.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.bumptech.glide.Glide;

public class PaymentItemView extends ListItemViewModel<CartResponse.DataBean.PaymentMethod> {

    public PaymentItemView(CartResponse.DataBean.PaymentMethod model)
    {
        super(model, R.layout.holder_for_cart_payment_options);
    }

    @Override public ListItemViewHolder<CartResponse.DataBean.PaymentMethod, ListItemViewModel<CartResponse.DataBean.PaymentMethod>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        return new ItemViewHolder(listener, v);
    }

    /**
     * Returns false for any other item, and so does equalsByContent below, so no two payment rows
     * compare equal.
     */
    @Override
    public boolean equalsById(@NonNull ListItemViewModel otherItem) {
        return false;
    }

    @Override
    public boolean equalsByContent(@NonNull ListItemViewModel otherItem) {
        return false;
    }

    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.PaymentMethod, ListItemViewModel<CartResponse.DataBean.PaymentMethod>> {

        @Bind(R.id.img_selection)
        ImageView img_selection;
        @Bind(R.id.txt_payment)
        TextView txt_payment;
        @Bind(R.id.img_payment)
        ImageView img_payment;
        View itemview;
        public ItemViewHolder(OnClickListener listener, View view) {
            super(listener);
            this.itemview = view;
        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<CartResponse.DataBean.PaymentMethod> model, int globalPosition) {
            super.bindModel(model, globalPosition);
            // getSelected_index is a boolean here: true sets the checked radio drawable as the
            // background and false the unchecked one. The choice is made again on every bind.
            if(model.payload().getSelected_index())
                img_selection.setBackground(img_selection.getContext().getResources().getDrawable(R.drawable.ic_radio_button_checked));
            else
                img_selection.setBackground(img_selection.getContext().getResources().getDrawable(R.drawable.ic_radio_button_unchecked));
            txt_payment.setTextColor(Color.BLACK);
            txt_payment.setText(model.payload().getName());
            // Glide loads the icon from getIcon asynchronously into img_payment, using the image
            // view's context.
            Glide.with(img_payment.getContext()).load(model.payload().getIcon()).into(img_payment);

        }
        /**
         * Tapping the layout_payment area hands this holder's itemModel to the listener given at
         * construction. That listener, not this holder, decides what the selection becomes.
         */
        @OnClick(R.id.layout_payment)
        void onClick()
        {
            onClickListener().onClick(itemModel);
        }
    }
}
