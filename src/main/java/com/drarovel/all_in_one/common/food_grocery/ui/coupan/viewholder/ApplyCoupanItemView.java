/*
 * Models one coupon row in the coupon list, using layout holder_for_coupan. Its view holder shows
 * the coupon's description and code. A tap anywhere on the rel view passes the bound item model to
 * the click listener supplied when the holder was created. The two equality overrides return true
 * for any argument, so every pair of items counts as the same by id and by content.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;

public class ApplyCoupanItemView extends ListItemViewModel<CoupanList.DataBean> {
    public ApplyCoupanItemView(CoupanList.DataBean payload) {
        super(payload, R.layout.holder_for_coupan);
    }

    @Override
    public ListItemViewHolder<CoupanList.DataBean, ListItemViewModel<CoupanList.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener,view);
    }


    @Override
    public boolean equalsByContent(@NonNull ListItemViewModel listItemViewModel) {
        return true;
    }

    @Override
    public boolean equalsById(@NonNull ListItemViewModel listItemViewModel) {
        return true;
    }


    /**
     * The passed itemView is not handed to the super constructor. Only the click listener reaches
     * the base holder.
     */
    static final class ItemViewHolder extends ListItemViewHolder<CoupanList.DataBean, ListItemViewModel<CoupanList.DataBean>> {
        @Bind(R.id.txt_description)    TextView txt_description;
        @Bind(R.id.txt_code)    TextView txt_code;
        ItemViewHolder(@NonNull OnClickListener onClickListener, View itemView) {
            super( onClickListener);
        }

        @OnClick(R.id.rel)
        void onClick() {
            // Forwards itemModel, the model most recently bound to this holder, so the listener
            // receives the coupon now shown in the row.
            onClickListener().onClick(itemModel);
        }
        @Override
        public void bindModel(@NonNull ListItemViewModel<CoupanList.DataBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            Log.e("###dklkld", itemModel.payload().getPromo_code_description());
            txt_description.setText(itemModel.payload().getPromo_code_description());
            txt_code.setText(itemModel.payload().getPromoCode());
        }
    }
}
