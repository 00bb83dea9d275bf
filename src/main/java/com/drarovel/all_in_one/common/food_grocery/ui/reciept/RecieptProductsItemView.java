/*
 * Models one product line on an order receipt, using layout holder_item_for_recieptproduct. The
 * currency prefix is fixed when the model is built and copied into each view holder it creates.
 * bindModel fills in the name, a "price × quantity" line and a line total. It then builds an
 * options text from the variant name and the option names.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.Reciept;

public class RecieptProductsItemView extends ListItemViewModel<Reciept.DataBean.DetailsBean> {
    String currency="";
    /**
     * The currency is put before every amount, separated by a space. An empty currency leaves a
     * leading space.
     */
    public RecieptProductsItemView(Reciept.DataBean.DetailsBean payload,String currency) {
        super(payload, R.layout.holder_item_for_recieptproduct);
        this.currency=currency;
    }

    @Override
    public ListItemViewHolder<Reciept.DataBean.DetailsBean, ListItemViewModel<Reciept.DataBean.DetailsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener,view,currency);
    }


    class ItemViewHolder extends ListItemViewHolder<Reciept.DataBean.DetailsBean, ListItemViewModel<Reciept.DataBean.DetailsBean>> {
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtAmount)
        TextView txtAmount;
        @Bind(R.id.txtoption)
        TextView txtoption;
        @Bind(R.id.txt_total)
        TextView txt_total;
        String currency="";
        ItemViewHolder(@NonNull OnClickListener onClickListener, View itemView,String currency) {
            super(onClickListener);
            this.currency=currency;
        }
        @Override
        public void bindModel(@NonNull ListItemViewModel<Reciept.DataBean.DetailsBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            String option="";
            txtName.setText(itemModel.payload().getProduct_name());
            txtAmount.setText(currency+" "+itemModel.payload().getPrice()+" \u00D7 "+itemModel.payload().getQuantity());
            txt_total.setText(currency+" "+itemModel.payload().getTotal_amount());
            // getVariant_name must not be null, because equals is called on it. A non-empty
            // variant takes its own first line, and the trailing newline tells the loop below to
            // start the options on a fresh line.
            if(!itemModel.payload().getVariant_name().equals("")){
                option=itemModel.payload().getVariant_name()+"\n";
            }
            // Option names are joined with commas. With no variant, options Cheese and Olives give
            // "Cheese,Olives"; after a variant line they start a new line. getArr_option() must not be null.
            for(int i=0;i<itemModel.payload().getArr_option().size();i++){
                if(option.equals("") || option.endsWith("\n")){
                    option=option+itemModel.payload().getArr_option().get(i).getOption_name();
                }else {
                    option=option+","+itemModel.payload().getArr_option().get(i).getOption_name();
                }
            }
            txtoption.setText(option);

        }
    }

}
