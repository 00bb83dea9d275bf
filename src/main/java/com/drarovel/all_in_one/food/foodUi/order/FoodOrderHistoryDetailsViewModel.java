/*
 * Holds the tracking state of one order for FoodOrderHistoryDetails and fetches it through
 * NetworkService with the session's access token and language. trackOrder turns a reply into list
 * rows and the tracking value. addTip sends a tip and tracks again on success, and fetchRoute
 * stores a route in direction. All three requests go through the inherited load and pass it the
 * same status LiveData, which the screen watches to show its progress dialog.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingInfoItenView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingStatusItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.ModelDirection;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks a running order: its card and status steps as rows, where things are in tracking, the
 * route asked for in direction; a tip goes to the backend and the order is tracked again.
 */
public class FoodOrderHistoryDetailsViewModel extends BaseViewModel {

    private final NetworkService networkService;
    private final SessionManager sessionManager;
    /**
     * Holds one TrackingInfoItenView followed by one TrackingStatusItemView per status step.
     */
    public final MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public final MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * Set after items, so the map redraw happens with the list rows already in place.
     */
    public final MutableLiveData<TrackingOrder.DataBean> tracking = new MutableLiveData<>();
    public final MutableLiveData<ModelDirection> direction = new MutableLiveData<>();

    public FoodOrderHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                            NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    public void trackOrder(int orderId) {
        load(networkService.getOrderTracking(orderId, sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // On a result other than "1", only message changes; items and tracking keep their
            // previous values.
            if (!"1".equals(reply.getResult())) {
                message.setValue(reply.getMessage());
                return;
            }
            TrackingOrder.DataBean order = reply.getData();
            List<ListItemViewModel> rows = new ArrayList<>();
            rows.add(new TrackingInfoItenView(order, order.getCurrency()));
            // For example, three status steps give four rows: the info card, then the steps in
            // reply order.
            for (TrackingOrder.DataBean.OrderStatusHoldersBean step : order.getOrder_status_holders()) {
                rows.add(new TrackingStatusItemView(step));
            }
            items.setValue(rows);
            tracking.setValue(order);
        });
    }

    public void addTip(int orderId, String tip) {
        load(networkService.addTip(orderId, tip, sessionManager.getAccessToken(), sessionManager.getLanguage()), status, reply -> {
            // The reply's message is shown whatever the result; the code expects the reply to
            // carry both the "message" and the "result" member.
            message.setValue(reply.get("message").getAsString());
            if ("1".equals(reply.get("result").getAsString())) {
                // Tracking again after a tip refreshes the card and the map with the new values.
                trackOrder(orderId);
            }
        });
    }

    public void fetchRoute(LatLng from, LatLng to) {
        // Splits the two points into latitude and longitude; the reply goes into direction
        // unchanged.
        load(networkService.getDirection(from.latitude, from.longitude, to.latitude, to.longitude,
                sessionManager.getAccessToken(), sessionManager.getLanguage()), status, direction::setValue);
    }
}
