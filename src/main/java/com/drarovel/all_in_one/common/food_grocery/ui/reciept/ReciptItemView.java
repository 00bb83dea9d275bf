/*
 * Models the payment summary row of a receipt, using layout holder_for_cart_payment. The currency,
 * the time-charge switch and the time-charge label are fixed when the model is built and passed
 * into each holder. bindModel writes the cart amount, discount, taxes, delivery charge and final
 * amount, each prefixed by the currency. It shows the tip row only when a tip is present. It fills
 * the time-charge row only when that switch is on.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.Reciept;

public class ReciptItemView extends ListItemViewModel<Reciept.DataBean.SummaryBean> {
    String currency="";
    boolean timeChargesEnable;
    String timeCharges;
    public ReciptItemView(Reciept.DataBean.SummaryBean payload,String currency,boolean timeChargesEnable,String timeCharges) {
        super(payload, R.layout.holder_for_cart_payment);
        this.currency=currency;
        this.timeChargesEnable=timeChargesEnable;
        this.timeCharges=timeCharges;
    }
    @Override
    public ListItemViewHolder<Reciept.DataBean.SummaryBean, ListItemViewModel<Reciept.DataBean.SummaryBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener,view,currency,timeChargesEnable,timeCharges);
    }
    /**
     * Items always count as the same by id but never equal by content. Comparing any two therefore
     * reports a change in content.
     */
    @Override
    public boolean equalsByContent(@NonNull ListItemViewModel listItemViewModel) {
        return false;
    }
    @Override
    public boolean equalsById(@NonNull ListItemViewModel listItemViewModel) {
        return true;
    }

    static final class ItemViewHolder extends ListItemViewHolder<Reciept.DataBean.SummaryBean, ListItemViewModel<Reciept.DataBean.SummaryBean>> {
        @Bind(R.id.txt_amount)    TextView txt_amount;
        @Bind(R.id.txt_discount)    TextView txt_discount;
        @Bind(R.id.txt_taxes)    TextView txt_taxes;
        @Bind(R.id.delivery_charges)    TextView delivery_charges;
        @Bind(R.id.txt_total)    TextView txt_total;
        @Bind(R.id.llout_tip)    LinearLayout llout_tip;
        @Bind(R.id.llout_time_charges)    LinearLayout llout_time_charges;
        @Bind(R.id.txt_tip)    TextView txt_tip;
        @Bind(R.id.txt_timeCharges)    TextView txt_timeCharges;
        @Bind(R.id.txt_timeChargesval)    TextView txt_timeChargesval;
        /**
         * currency starts as "", while timeCharges has no initial value. The constructor
         * overwrites both with the values passed in.
         */
        String currency="",timeCharges;
        boolean timeChargesEnable;
        ItemViewHolder(@NonNull OnClickListener onClickListener, View itemView,String currency,boolean timeChargesEnable,String timeCharges) {
            super( onClickListener);
            this.currency=currency;
            this.timeChargesEnable=timeChargesEnable;
            this.timeCharges=timeCharges;
        }
        @Override
        public void bindModel(@NonNull ListItemViewModel<Reciept.DataBean.SummaryBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            txt_amount.setText(currency+" "+itemModel.payload().getCart_amount());
            txt_total.setText(currency+" "+itemModel.payload().getFinal_amount_paid());
            txt_discount.setText(currency+" "+itemModel.payload().getDiscount_amount());
            txt_taxes.setText(currency+" "+itemModel.payload().getTax_amount());
            // A null tip hides the whole tip row. Any non-null value, including zero, is shown.
            if(itemModel.payload().getTip_amount()==null){
                llout_tip.setVisibility(View.GONE);
            }else {
                llout_tip.setVisibility(View.VISIBLE);
                txt_tip.setText(currency+" "+itemModel.payload().getTip_amount());
            }
            delivery_charges.setText(currency+" "+itemModel.payload().getDelivery_charge());
            // When the switch is off, the row's visibility is not set here, so it keeps whatever
            // it already had.
            if(timeChargesEnable){
                llout_time_charges.setVisibility(View.VISIBLE);
                txt_timeCharges.setText(timeCharges);
                // %.2f rounds to two decimals using the default locale. 12.5 becomes "12.50", or
                // "12,50" in locales that use a decimal comma. getTime_charges must return a
                // floating-point or BigDecimal value, or the format throws.
                txt_timeChargesval.setText(currency+" "+String.format("%.2f",itemModel.payload().getTime_charges()));
            }

        }
    }
}
