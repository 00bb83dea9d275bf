/*
 * Turns the locally stored products of one service into a JSON list and requests a priced cart
 * from the backend with it. On a successful reply it publishes the cart; on a refused one it
 * publishes the reply's message. The products are read from the table named "TABLE_FOR_" plus the
 * slug, so the slug must match the one used when the products were stored. The cart and status
 * LiveData are the activity's only view of the request.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends the local cart of a service (its TABLE_FOR_ table) to the backend and keeps the priced
 * cart it answers in cart.
 */
public class CartViewModel extends BaseViewModel {

    private final NetworkService networkService;
    private final FoodDataBaseManager foodDataBaseManager;
    private final SessionManager sessionManager;
    /**
     * Holds the last accepted cart; the activity also writes into it after a coupon or a payment
     * choice.
     */
    public final MutableLiveData<CartResponse> cart = new MutableLiveData<>();
    /**
     * Passed to load, which drives it during the request; the activity shows a dialog while it is
     * FETCHING.
     */
    public final MutableLiveData<Status> status = new MutableLiveData<>();

    public CartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                         NetworkService networkService, GroceryNetworkService groceryNetworkService,
                         FoodDataBaseManager foodDataBaseManager, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.foodDataBaseManager = foodDataBaseManager;
        this.sessionManager = sessionManager;
    }

    public void getCart(int segmentId, String slug, double latitude, double longitude) {
        // Two stored products, id 5 count 2 and id 9 count 1, become
        // [{"id":5,"quantity":2},{"id":9,"quantity":1}]. An empty table still sends "[]".
        JsonArray products = new JsonArray();
        for (FoodDataBaseManager.Product product : foodDataBaseManager.getProducts("TABLE_FOR_" + slug)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", product.id);
            item.addProperty("quantity", product.count);
            products.add(item);
        }
        // The access token and language come from the session manager at call time, not when the
        // view model was built.
        load(networkService.getCart(segmentId, products.toString(), latitude, longitude,
                sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // Only a result of exactly "1" counts as success. Calling equals on the literal keeps
            // a null result on the message path instead of throwing.
            if ("1".equals(reply.getResult())) {
                cart.setValue(reply);
            } else {
                message.setValue(reply.getMessage());
            }
        });
    }
}
