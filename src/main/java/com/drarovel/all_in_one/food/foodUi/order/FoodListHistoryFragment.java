/*
 * Shows one list of orders in a RecyclerView and opens an order's next screen on a tap. setupView
 * wires the layout manager and adapter, then asks the view model to load with the fragment's
 * arguments. bindObserver pushes each new list into the adapter. A tap reads the tab type from the
 * same arguments to choose between FoodOrderHistoryDetails and ReciptActivity, and passes on the
 * order id and segmentType.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;

import javax.inject.Inject;

/**
 * One tab of the order history (arguments segment_id, and type 2 active or 3 past). A running
 * order opens its tracking, a past one its receipt.
 */
public class FoodListHistoryFragment extends FoodBaseFragment<FoodListHsitoryViewModel> implements RecyclerViewAdapter.OnItemClickListener {

    /**
     * Set by FoodListHistoryFragment_MembersInjector when getDependancies calls inject.
     */
    @Inject
    LinearLayoutManager layoutManager;

    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Passed on unchanged as the "slug" extra of whichever screen a tap opens.
     */
    String segmentType;

    public FoodListHistoryFragment(String segmentType) {
        this.segmentType = segmentType;
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void getDependancies(FoodFragmentComponent foodFragmentComponent) {
        foodFragmentComponent.inject(this);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        RecyclerView rv_orders = view.findViewById(R.id.rv_orders);
        rv_orders.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_orders.setAdapter(recyclerViewAdapter);
        // The Bundle has to carry segment_id and type; FoodListHsitoryViewModel reads both with
        // getInt, so a missing key becomes 0.
        viewModel.fetchDataIfNecessary(getArguments());
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Observing with the view's lifecycle owner stops updates once the view is destroyed; the
        // lambda uses recyclerViewAdapter, which setupView assigns.
        viewModel.getData().observe(getViewLifecycleOwner(), rows -> recyclerViewAdapter.swapItemsAndNotify(rows));
    }

    @Override
    public void onItemClick(@NonNull ListItemViewModel item) {
        // The cast expects each row's payload to be a FoodOrderDetails.DataBean, the type the view
        // model wraps in OrderHistoryItemView.
        FoodOrderDetails.DataBean order = (FoodOrderDetails.DataBean) item.payload();
        // Type 2 opens tracking and any other value opens the receipt; with no type argument
        // getInt returns 0, so the receipt opens.
        Class<?> next = getArguments().getInt("type") == 2 ? FoodOrderHistoryDetails.class : ReciptActivity.class;
        startActivity(new Intent(getActivity(), next).putExtra("order_id", order.getId()).putExtra("slug", segmentType));
    }
}
