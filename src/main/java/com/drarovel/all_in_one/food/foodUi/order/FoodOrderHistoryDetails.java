/*
 * Tracks one order on a map and in a list. setupView prepares the map view and the list, then
 * starts trackOrder with the order_id extra. Observers fill the list, redraw the map from the
 * tracking value, draw the route that comes back in direction, and show a dialog while status is
 * FETCHING. showOnMap needs both the map-ready flag and a tracking value, so both onMapReady and
 * the tracking observer call it. While started, the activity listens on EventBus and tracks again
 * when a notification carries the same order id.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.customviews.map.MapView;
import com.drarovel.all_in_one.common.food_grocery.data.local.OrderNotification;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingInfoItenView;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.google.android.gms.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A running order (extra order_id): its card and status steps, and on the map the drop point, the
 * driver's car and the route left to drive. A push about the order tracks it again.
 */
public class FoodOrderHistoryDetails extends FoodBaseActivity<FoodOrderHistoryDetailsViewModel> implements RecyclerViewAdapter.OnItemClickListener,
        TrackingInfoItenView.OnPhoneCall, TrackingInfoItenView.OnTipAdded, MapView.OnMapViewListeners, MapView.OnFetchRoute {

    MapView mapView;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * False until onMapReady runs; before then showOnMap draws nothing.
     */
    boolean mapReady;

    @Override
    protected int provideId() {
        return R.layout.activity_food_order_history_details;
    }

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }

    private int orderId() {
        // Without the extra the id is 0, and every request and notification check then uses 0.
        return getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        // Passes this activity as both MapView callbacks, so onMapReady, OnException and
        // onFetchRouteMethod all arrive here.
        mapView.setMapView(getSupportFragmentManager(), this, this);
        RecyclerView rv_tracking = findViewById(R.id.rv_tracking);
        rv_tracking.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_tracking.setAdapter(recyclerViewAdapter);
        // Runs after the adapter is attached, so incoming rows have somewhere to go.
        viewModel.trackOrder(orderId());
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, rows -> recyclerViewAdapter.swapItemsAndNotify(rows));
        viewModel.tracking.observe(this, order -> showOnMap());
        // Draws the ModelDirection requested through onFetchRouteMethod and fetchRoute, as it came
        // back.
        viewModel.direction.observe(this, route -> mapView.createStillPolyline(route, route.getData().getPoly_point()));
        viewModel.status.observe(this, status -> {
            // Any other status, such as COMPLETED or ERROR, hides the dialog.
            if (status == Status.FETCHING) {
                showDialog();
            } else {
                hideDialog();
            }
        });
    }

    /** Once the map is ready and the order known: drop point, car, and the route from the car on. */
    private void showOnMap() {
        TrackingOrder.DataBean order = viewModel.tracking.getValue();
        // Either order of events works. If tracking arrives first, this returns and onMapReady
        // draws later; if the map is ready first, the tracking observer draws.
        if (!mapReady || order == null) {
            return;
        }
        LatLng driver = new LatLng(order.getDriver_latitude(), order.getDriver_longitude());
        LatLng drop = new LatLng(order.getDrop_latitude(), order.getDrop_longitude());
        mapView.setDobleMarker(new LatLng(order.getPickup_latitude(), order.getPickup_longitude()), 0, drop, R.layout.marker_drop, "", false);
        mapView.updateCarLocation(driver, R.drawable.car_icon);
        // The line starts at the driver's position, not the pickup, so it covers only the way
        // still to drive.
        mapView.editPolyLine(driver, drop, 0);
    }

    @Override
    public void onMapReady() {
        mapReady = true;
        showOnMap();
    }

    @Override
    public void OnException(String message, Exception e) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchRouteMethod(LatLng from, LatLng to) {
        // The route comes back through viewModel.direction and the observer in bindObserver.
        viewModel.fetchRoute(from, to);
    }

    @Override
    public void onPhoneCall(String number, boolean iscalling) {
        if (iscalling) {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // when iscalling is false nothing happens.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    @Override
    public void onTipchange(String tip) {
        // Sends the tip with the id from the intent; on success the view model tracks the order
        // again.
        viewModel.addTip(orderId(), tip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderNotification(OrderNotification notification) {
        // Notifications for other orders are ignored; because delivery is on the main thread,
        // trackOrder can set LiveData directly.
        if (notification.orderId == orderId()) {
            viewModel.trackOrder(orderId());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and removing in onStop keeps a single registration while the
        // activity is started; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop keeps further notifications from reaching an activity
        // that is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onItemClick(@NonNull ListItemViewModel item) {
    }
}
