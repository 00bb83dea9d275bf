/*
 * Lets the user apply a promo code to a cart, either by typing it or by tapping one from a list.
 * setupView loads the coupons for the segment_id intent extra and wires the apply button. The
 * button and onItemClick both call applyCoupans with the same intent extras: cart_id, segment_id,
 * latitude, longitude and type. When the view model emits updated cart items, the activity returns
 * them with RESULT_OK and finishes. The status stream shows the progress dialog while fetching and
 * hides it on completion or error. The launching intent must carry extras, because every read goes
 * through getExtras().
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

public class ApplyCoupan extends FoodBaseActivity<ApplyCoupanViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    @Bind(R.id.rv_coupanlist)    RecyclerView rv_coupanlist;
    @Bind(R.id.promo_code)    EditText promo_code;
    @Bind(R.id.txt_applycode)    TextView txt_applycode;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds an empty string and is not read in this class. The applied code is always read back
     * from promo_code.
     */
    String coupan="";
    @Override
    protected int provideId() {
        return R.layout.activity_apply_coupan;
    }

    @Override
    protected void getDependancies(@NonNull ActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_coupanlist.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_coupanlist.setAdapter(recyclerViewAdapter);
        viewModel.getRestoCoupans(getIntent().getExtras().getInt("segment_id"));
        findViewById(R.id.back).setOnClickListener(v->finish());
        txt_applycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected. A code made only of spaces is still
                // sent.
                if (promo_code.getText().toString().equals("")){
                    Toast.makeText(ApplyCoupan.this, "Please enter promo code", Toast.LENGTH_SHORT).show();
                }else {
                    viewModel.applyCoupans(getIntent().getExtras().getInt("cart_id"),
                            getIntent().getExtras().getInt("segment_id"),
                            getIntent().getExtras().getDouble("latitude"),
                            getIntent().getExtras().getDouble("longitude"),
                            promo_code.getText().toString(),
                            getIntent().getExtras().getString("type")
                    );
                }


            }
        });
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, listItemViewModels->{
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });
        // The result carries the cart items, echoes the caller's "position" extra, and adds the
        // code currently in the field. The caller can then tell which row the result belongs to.
        viewModel.cartitems.observe(this, cartitems->{
            Intent i = new Intent();
            i.putExtra("result", cartitems);
            i.putExtra("position", getIntent().getExtras().getInt("position"));
            i.putExtra("coupan", promo_code.getText().toString());
            setResult(RESULT_OK, i);
            finish();
        });
        viewModel.status.observe(this, status->{
            // COMPLETED and ERROR both close the dialog, so a failed apply does not leave the
            // spinner showing.
            if(status.equals(Status.COMPLETED) || status.equals(Status.ERROR)){
                hideDialog();
            }
            else if(status.equals(Status.FETCHING)){
                showDialog();
            }
        });
    }

    @Override
    public void onItemClick(@NonNull ListItemViewModel item) {
        // The code is written into the field first, so the "coupan" extra later returned with the
        // result matches the tapped coupon. The adapter must hold only items whose payload is a
        // CoupanList.DataBean, or this cast throws.
        promo_code.setText(((CoupanList.DataBean) item.payload()).getPromoCode());
        viewModel.applyCoupans(getIntent().getExtras().getInt("cart_id"),
                getIntent().getExtras().getInt("segment_id"),
                getIntent().getExtras().getDouble("latitude"),
                getIntent().getExtras().getDouble("longitude"),
                promo_code.getText().toString(),
                getIntent().getExtras().getString("type")
        );
    }
}
