/*
 * Drives the receipt screen. receiptData fetches one order's receipt and turns it into a
 * fixed-shape row list on items. rateDriver posts a rating, comment and tip for that order. Both
 * requests carry the session's token and language and go through the base load helper with the
 * shared status LiveData. A refused reply in either call goes to the inherited message instead.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.Reciept;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an order's receipt as rows (products, bill, tip, rating) and sends the driver's rating
 * with the tip; the backend's answer comes back in ratingSuccess.
 */
public class ReceiptViewModel extends BaseViewModel {

    private final GroceryNetworkService groceryNetworkService;
    private final SessionManager sessionManager;
    public final MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public final MutableLiveData<Status> status = new MutableLiveData<>();
    public final MutableLiveData<String> ratingSuccess = new MutableLiveData<>();

    public ReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                            GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
    }

    public void receiptData(int orderId) {
        load(groceryNetworkService.getReceipt(orderId, sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // A result other than "1", null included, stops here and leaves items unchanged, so
            // rows from an earlier load stay in place.
            if (!"1".equals(reply.getResult())) {
                message.setValue(reply.getMessage());
                return;
            }
            Reciept.DataBean data = reply.getData();
            // Row order is fixed: products first, then one bill row, one tip row and one rating
            // row. With 2 products the list has 5 rows, with the bill at index 2, the tip at 3 and
            // the rating at 4.
            List<ListItemViewModel> rows = new ArrayList<>();
            for (Reciept.DataBean.DetailsBean product : data.getDetails()) {
                rows.add(new RecieptProductsItemView(product, data.getCurrency()));
            }
            rows.add(new ReciptItemView(data.getSummary(), data.getCurrency(), data.isTime_charges_enable(), data.getTime_charges_label()));
            rows.add(new TipItemView(data.getCurrency()));
            rows.add(new ReciptItemForRating(""));
            items.setValue(rows);
        });
    }

    public void rateDriver(String slug, String rating, int orderId, String comment, String tipAmount) {
        load(groceryNetworkService.rateDriver(slug, rating, orderId, comment, tipAmount,
                sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // The reply is read as a raw JSON object. If message or result is missing, get returns
            // null and getAsString throws. result is compared as text, so both a JSON number 1 and
            // the string "1" pass.
            String text = reply.get("message").getAsString();
            if ("1".equals(reply.get("result").getAsString())) {
                ratingSuccess.setValue(text);
            } else {
                message.setValue(text);
            }
        });
    }
}
