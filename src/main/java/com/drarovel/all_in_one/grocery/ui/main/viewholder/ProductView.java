/*
 * Shows one home-page row of grocery products as a horizontal list inside one card. ProductView
 * carries the row's list of cells plus a business segment id and a slug. Its ItemViewHolder wraps
 * each cell in a ProductItemView and feeds the wrapped cells to a nested RecyclerViewAdapter.
 * Clicks the nested adapter reports through onItemClick go on to the outer click listener, so the
 * outer list sees product taps too.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductView extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {



    /**
     * Business segment id written into every cell before it is shown, and later passed to
     * addProducts when the user adds that product.
     */
    int id;
    /**
     * Passed to every product card, where it names the local table those cards read and write.
     */
    String slug;
    public ProductView(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> payload,int id,String slug) {
        super(payload, R.layout.holder_for_products);
        this.id = id;
        this.slug = slug;
    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(final ListItemViewHolder.OnClickListener onClickListener, final View itemView) {

        return new ItemViewHolder(onClickListener, itemView,id,slug);
    }

    public static final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> implements RecyclerViewAdapter.OnItemClickListener {

        @Bind(R.id.rv_list)
        RecyclerView rv_list;

        RecyclerViewAdapter recyclerViewAdapter;

        @Inject
        FoodDataBaseManager foodDataBaseManager;

        int id;
        String slug;


        public ItemViewHolder(@NonNull ListItemViewHolder.OnClickListener onClickListener, View itemView,int id,String slug) {
            super(onClickListener);

            DaggerGroceryItemHolderComponent
                    .builder()
                    .applicationComponent(
                            ((MyApplication) itemView.getContext()
                                    .getApplicationContext()).applicationComponent)
                    .groceryItemModule(new GroceryItemModule(this))
                    .build()
                    .injection(this);

            // A single adapter per holder, made once with this holder as its item-click listener;
            // each bind swaps its items instead of building a new adapter.
            recyclerViewAdapter = new RecyclerViewAdapter(this);
            this.id=id;
            this.slug=slug;

        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> model, int payload) {
            super.bindModel(model, payload);

            // The layout manager and adapter are set again on every bind; the list scrolls
            // sideways and is not reversed.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), RecyclerView.HORIZONTAL,false));
            rv_list.setAdapter(recyclerViewAdapter);

            ArrayList<ListItemViewModel> data = new ArrayList<>();


            Log.e("***********",""+model.payload().size());

            // Changes the payload objects themselves: each cell gets this row's segment id and the
            // type "PRODUCT_CELL_ITEM" before it is wrapped, so any later reader of those beans
            // sees the new values. An empty list binds an empty row.
            for(int i=0;i<model.payload().size();i++)
            {

                model.payload().get(i).setBusiness_segment_id(id);
                model.payload().get(i).setType("PRODUCT_CELL_ITEM");

                data.add(new ProductItemView(model.payload().get(i),slug));
            }

            // Replaces the adapter's contents in one step with the wrapped cells, in payload
            // order.
            recyclerViewAdapter.swapItemsAndNotify(data);

        }

        @Override
        public void onItemClick(@NonNull ListItemViewModel model) {
            // Hands a nested item's model unchanged to the listener this holder was built with.
            onClickListener().onClick(model);
        }
    }
}
