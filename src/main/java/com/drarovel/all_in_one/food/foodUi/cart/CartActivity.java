/*
 * Loads a priced cart from the view model and renders it as one RecyclerView list of rows. It also
 * handles the coupon round trip and payment method selection. setupView wires the list, the coupon
 * button and the first cart request. bindObserver then redraws the list whenever the view model's
 * cart changes and shows or hides the loading dialog from its status. The coupon screen's result
 * and a tapped payment method both write back into the same cart LiveData, so every change goes
 * through showCart.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.food_grocery.viewholder.PaymentItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart of one service (extras segment_id, slug, latitude, longitude): its products and bill,
 * a tip and the payment methods; apply coupon opens ApplyCoupan and shows the cart it returns.
 */
public class CartActivity extends FoodBaseActivity<CartViewModel> implements RecyclerViewAdapter.OnItemClickListener, TipItemView.OnTipAdded {

    /**
     * Request code that onActivityResult matches to tell the coupon screen's answer from any other
     * result.
     */
    static final int APPLY_COUPON = 101;
    /**
     * Created in setupView; each showCart hands it the full row list.
     */
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Latest tip text reported by TipItemView through onTipchange; starts null until the first
     * change.
     */
    String tip_amount;

    @Override
    protected int provideId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        // setupView dereferences viewModel, so injection through this call must already have run
        // by then.
        activityComponent.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        RecyclerView rv_cart = findViewById(R.id.rv_cart);
        rv_cart.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is the click listener, which routes taps to onItemClick below.
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_cart.setAdapter(recyclerViewAdapter);
        // cart_id is read from the held cart when the button is clicked, not when the listener is
        // set. Missing extras fall back to 0 or 0.0, and slug is sent under the key type.
        findViewById(R.id.txt_apply_coupon).setOnClickListener(v -> startActivityForResult(new Intent(this, ApplyCoupan.class)
                .putExtra("segment_id", getIntent().getIntExtra("segment_id", 0))
                .putExtra("cart_id", viewModel.cart.getValue().getData().getCart_id())
                .putExtra("latitude", getIntent().getDoubleExtra("latitude", 0))
                .putExtra("longitude", getIntent().getDoubleExtra("longitude", 0))
                .putExtra("type", getIntent().getStringExtra("slug"))
                .putExtra("position", 0), APPLY_COUPON));
        // Starts the cart request; the reply reaches showCart through the cart observer bound in
        // bindObserver.
        viewModel.getCart(getIntent().getIntExtra("segment_id", 0), getIntent().getStringExtra("slug"),
                getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Every new value, whether loaded, returned from the coupon screen or re-set after a
        // payment tap, rebuilds the whole list.
        viewModel.cart.observe(this, this::showCart);
        viewModel.status.observe(this, status -> {
            // Any status other than FETCHING hides the dialog, so both success and failure close
            // it.
            if (status == Status.FETCHING) {
                showDialog();
            } else {
                hideDialog();
            }
        });
    }

    private void showCart(CartResponse cartResponse) {
        CartResponse.DataBean cart = cartResponse.getData();
        // The trailing space separates the currency from the amount. For example, currency USD and
        // total 10 give "USD 10".
        String currency = cart.getCurrency() + " ";
        List<ListItemViewModel> rows = new ArrayList<>();
        for (CartResponse.DataBean.ProductDetails product : cart.getProduct_details()) {
            // Each product is one row, for example "Pizza × 2" on the left and "USD 10" on the
            // right.
            rows.add(new TitleListItemView(product.getProduct_name() + " \u00D7 " + product.getQuantity(), currency + product.getTotal_amount(), false));
        }
        // The discount row appears only when a promo code is present and not empty; its amount is
        // prefixed with "- ".
        if (cart.getPromo_code() != null && !cart.getPromo_code().isEmpty()) {
            rows.add(new TitleListItemView(getString(R.string.cart_discount) + " (" + cart.getPromo_code() + ")", "- " + currency + cart.getDiscount_amount(), false));
        }
        // After the products and any discount come, in order: the amount to pay, the tip title,
        // the tip input, the payment title, then one row per payment method.
        rows.add(new TitleListItemView(getString(R.string.cart_to_pay), currency + cart.getFinal_amount(), false));
        rows.add(new TitleListItemView(getString(R.string.cart_tip)));
        // Gets the bare currency, without the added space.
        rows.add(new TipItemView(cart.getCurrency()));
        rows.add(new TitleListItemView(getString(R.string.cart_payment_method)));
        for (CartResponse.DataBean.PaymentMethod method : cart.getPayment_method()) {
            rows.add(new PaymentItemView(method));
        }
        recyclerViewAdapter.setData(rows);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon request with RESULT_OK changes the cart; a cancel keeps the current one.
        // Setting the value makes the observer redraw the list.
        if (requestCode == APPLY_COUPON && resultCode == RESULT_OK) {
            viewModel.cart.setValue((CartResponse) data.getSerializableExtra("result"));
        }
    }

    /** A payment method tapped becomes the selected one. */
    @Override
    public void onItemClick(@NonNull ListItemViewModel item) {
        if (item instanceof PaymentItemView) {
            // Uses reference comparison, so a method becomes selected only if it is the very
            // object item.payload() returns; every other method is set to false.
            for (CartResponse.DataBean.PaymentMethod method : viewModel.cart.getValue().getData().getPayment_method()) {
                method.setSelected_index(method == item.payload());
            }
            // Re-setting the same object still notifies observers, which makes showCart redraw the
            // rows with the new selection.
            viewModel.cart.setValue(viewModel.cart.getValue());
        }
    }

    @Override
    public void onTipchange(String tip) {
        // Only stores the value; nothing else in this class reacts to it.
        tip_amount = tip;
    }
}
