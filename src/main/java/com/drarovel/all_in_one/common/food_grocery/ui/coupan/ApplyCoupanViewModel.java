/*
 * Holds the state of the promo code screen. getRestoCoupans fetches a segment's codes and
 * publishes one row per code to items. applyCoupans sends a chosen code with the cart, segment and
 * location. Both calls attach the session's access token and language and hand the request, the
 * shared status LiveData and a reply callback to the base load helper. Results reach the screen
 * only through items, cartitems and the inherited message.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.viewholder.ApplyCoupanItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a segment's promo codes as rows and applies a code to a cart; the priced cart comes back
 * in cartitems, a refused code as message.
 */
public class ApplyCoupanViewModel extends BaseViewModel {

    private final NetworkService networkService;
    private final SessionManager sessionManager;
    public final MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public final MutableLiveData<CartResponse> cartitems = new MutableLiveData<>();
    public final MutableLiveData<Status> status = new MutableLiveData<>();

    public ApplyCoupanViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                NetworkService networkService, SessionManager sessionManager,
                                GroceryNetworkService groceryNetworkService) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    public void getRestoCoupans(int segmentId) {
        load(networkService.getPromoCodes(segmentId, sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            List<ListItemViewModel> rows = new ArrayList<>();
            // Only a result of exactly "1" fills rows; any other result, null included, leaves the
            // list empty. The empty list is still published, so earlier rows are cleared. With
            // result "1", a null data list would throw in the loop.
            if ("1".equals(reply.getResult())) {
                for (CoupanList.DataBean coupan : reply.getData()) {
                    rows.add(new ApplyCoupanItemView(coupan));
                }
            }
            items.setValue(rows);
        });
    }

    public void applyCoupans(int cartId, int segmentId, double latitude, double longitude, String promoCode, String type) {
        load(networkService.applyPromoCode(cartId, segmentId, latitude, longitude, promoCode, type,
                sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // On "1" the whole reply, which carries the repriced cart, goes to cartitems.
            // Otherwise the backend's text goes to message and cartitems keeps its previous value.
            if ("1".equals(reply.getResult())) {
                cartitems.setValue(reply);
            } else {
                message.setValue(reply.getMessage());
            }
        });
    }
}
