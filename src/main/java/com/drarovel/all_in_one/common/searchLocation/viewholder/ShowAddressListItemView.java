/*
 * Wraps one saved address as a list item model and builds the row that shows it as a single
 * comma-joined line. Items are matched by their address id, while the content check always reports
 * a difference. The nested view holder joins house name, floor, building and street text in
 * bindModel. When the row is tapped, it hands the bound model to its click listener.
 */
package com.drarovel.all_in_one.common.searchLocation.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class ShowAddressListItemView extends ListItemViewModel<AddAddressResponse.DataBean> {

    public ShowAddressListItemView(AddAddressResponse.DataBean payload) {
        super(payload, R.layout.holder_for_address);
    }

    @Override
    public ListItemViewHolder<AddAddressResponse.DataBean, ?> createViewHolder(ListItemViewHolder.OnClickListener onClick, View view) {
        return new ShowAddressListItemView.ItemViewHolder(onClick, view);
    }

    @Override
    public boolean equalsById(@NonNull ListItemViewModel<?> other) {
        // Two items count as the same entry when their ids match; the cast assumes the other model
        // also carries an address payload.
        return payload().getId() == ((AddAddressResponse.DataBean) other.payload()).getId();
    }

    @Override
    public boolean equalsByContent(@NonNull ListItemViewModel<?> other) {
        // Returning false reports every pair as changed in content, so a matched item is never
        // treated as unchanged.
        return false;
    }

    static final class ItemViewHolder extends ListItemViewHolder<AddAddressResponse.DataBean, ListItemViewModel<AddAddressResponse.DataBean>> {

        @Bind(R.id.txt_address)
        TextView txt_address;

        ItemViewHolder(@NonNull final OnClickListener onClick, View view) {
            super(onClick);
        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<AddAddressResponse.DataBean> itemModel, int position) {
            // The base call runs first; if any getter or setText below throws, the exception is
            // dropped and the row keeps the text it had.
            super.bindModel(itemModel, position);

            // A null house name, floor or address counts as empty.
            try {

                // Each part is appended to the parts before it; empty parts are skipped
                String house_name = TextUtils.isEmpty(itemModel.payload().getHouse_name()) ? "" : itemModel.payload().getHouse_name() ;
                String floor = TextUtils.isEmpty(itemModel.payload().getFloor()) ? house_name : house_name+ ", " + itemModel.payload().getFloor() ;
                // Building is checked only for null, so an empty building still adds a separator:
                // house "A", floor "", building "", address "B" gives "A, , B".
                String building = itemModel.payload().getBuilding() == null ? floor : floor+ ", " + itemModel.payload().getBuilding() ;
                String address = TextUtils.isEmpty(itemModel.payload().getAddress()) ? building : building+ ", " + itemModel.payload().getAddress() ;
                txt_address.setText("" + address);

            }catch (Exception e){

            }
        }

        @OnClick(R.id.rl_row)
        void onClick() {
            // Passes the bound model to the listener the holder was built with.
            onClickListener().onClick(itemModel);
        }
    }
}
