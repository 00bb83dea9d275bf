/*
 * Shows the receipt for the order_id intent extra as a list and lets the user rate the driver with
 * an optional tip. The view model fills the list and reports loading status, which opens and
 * closes the progress dialog. Tip rows report changes through onTipchange, and the latest tip is
 * kept. The rating row calls OnRating, which sends the rating and the kept tip together with the
 * slug and order_id extras. A successful rating shows the returned message in a toast and closes
 * the activity.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;

import javax.inject.Inject;

/**
 * Must implement onratingSelect, because the rating row casts its view's context to that
 * interface.
 */
public class ReciptActivity extends GroceryBaseActivity<ReceiptViewModel> implements ReciptItemForRating.onratingSelect, RecyclerViewAdapter.OnItemClickListener, TipItemView.OnTipAdded {
    @Bind(R.id.rv_reciept)    RecyclerView rv_reciept;
    @Inject    LinearLayoutManager layoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Stays null until a tip row reports a change. A rating sent before then carries a null tip.
     */
    String tip_amount;
    @Override
    protected int provideId() {
        return R.layout.activity_recipt;
    }

    @Override
    protected void getDependancies(GroceryActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_reciept.setLayoutManager(layoutManager);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_reciept.setAdapter(recyclerViewAdapter);
        // The intent must carry extras. Both order_id and, later, slug are read from them.
        viewModel.receiptData(getIntent().getExtras().getInt("order_id"));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, listItemViewModels->{
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });
        viewModel.status.observe(this, status->{
            if(status.equals(Status.COMPLETED) || status.equals(Status.ERROR)){
                hideDialog();
            }
            else if(status.equals(Status.FETCHING)){
                showDialog();
            }
        });
        viewModel.ratingSuccess.observe(this, message-> {
            // Prefixing "" turns a null message into the text "null" instead of failing.
            Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
            finish();

        });

    }
    @Override
    public void OnRating(String rating) {
        viewModel.rateDriver(getIntent().getExtras().getString("slug"),
            rating,
            getIntent().getExtras().getInt("order_id"),
            "",
             tip_amount);
    }

    @Override
    public void onTipchange(String tip) {
        tip_amount = tip;
    }

    @Override
    public void onItemClick(@NonNull ListItemViewModel value) {

    }
}
