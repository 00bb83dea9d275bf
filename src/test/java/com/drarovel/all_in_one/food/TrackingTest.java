/*
 * Opens the tracking screen for running order 502 and captures its Google map through getMapAsync,
 * so tests can count markers and read the drawn route. Setup returns only once the map is ready
 * and exactly one route polyline is on it. The first test reads the order card, the dial intent,
 * the tip flow and the status rows. The second test moves the driver in the backend's order record
 * and posts an order notification on the default EventBus, after which the screen redraws the
 * route.
 */
package com.drarovel.all_in_one.food;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.food_grocery.data.local.OrderNotification;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.util.List;

/** A running order's card, status steps, map (drop point, car, route), tip and call. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private BackendServer backend;
    private FoodOrderHistoryDetails tracking;
    /**
     * Set by the map callback and null until the map is ready.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
        tracking = Robolectric.buildActivity(FoodOrderHistoryDetails.class, new Intent().putExtra("order_id", 502)).setup().get();
        ((SupportMapFragment) tracking.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // Waiting for the single polyline makes sure route() has a route to read.
        Backend.waitFor(() -> map != null && map.getPolylines().size() == 1);
    }

    private List<LatLng> route() {
        // The points of the only polyline, in the order they are drawn.
        return map.getPolylines().get(0).getPoints();
    }

    @Test
    public void aRunningOrderShowsItsTrackingAndTakesATip() throws Exception {
        View screen = tracking.getWindow().getDecorView();
        assertTrue(Food.shows(screen, "Order #502"));
        assertTrue(Food.shows(screen, "2.4 km | 12 min"));
        assertTrue(Food.shows(screen, "Ravi Kumar"));
        // Two markers: the drop point and the car.
        assertEquals(2, map.getMarkers().size());
        assertEquals(5, route().size());
        assertEquals(22.5650, route().get(0).latitude, 1e-5);
        // The route has five points, running from latitude 22.5650 to 22.5448.
        assertEquals(22.5448, route().get(4).latitude, 1e-5);

        tracking.findViewById(R.id.call_btn).performClick();
        Intent call = shadowOf(tracking).getNextStartedActivity();
        // The call button opens the dialer with the driver's number instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+919812345678", call.getDataString());

        ((EditText) tracking.findViewById(R.id.edt_tip)).setText("30");
        tracking.findViewById(R.id.add_tip).performClick();
        Backend.waitFor(() -> "Tip added".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the hiding of the tip button come after the backend answers, so the test
        // waits for each.
        Backend.waitFor(() -> !tracking.findViewById(R.id.btn_tip).isShown());
        JsonObject summary = backend.find("food_orders", "id", "502").getAsJsonObject("summary");
        assertEquals("30.00", summary.get("tip_amount").getAsString());
        // 249.00 includes the 30.00 tip, so the amount before it was 219.00.
        assertEquals("249.00", summary.get("final_amount_paid").getAsString());

        ((RecyclerView) tracking.findViewById(R.id.rv_tracking)).scrollToPosition(3);
        // Scrolling to row 3 and idling binds the later status rows checked next.
        shadowOf(getMainLooper()).idle();
        assertTrue(Food.shows(screen, "Food is ready"));
        assertTrue(Food.shows(screen, "On the way"));
    }

    @Test
    public void theRouteLeftIsTrimmedAsTheDriverMoves() throws Exception {
        List<LatLng> before = route();
        // Places the driver halfway between the route points at indices 2 and 3.
        LatLng between = new LatLng((before.get(2).latitude + before.get(3).latitude) / 2, (before.get(2).longitude + before.get(3).longitude) / 2);
        JsonObject order = backend.find("food_orders", "id", "502");
        order.addProperty("driver_latitude", between.latitude);
        order.addProperty("driver_longitude", between.longitude);
        // Kept to tell the redrawn polyline from the old one, since the count stays at one.
        Polyline old = map.getPolylines().get(0);

        // A notification for order 502 makes the screen redraw the route from the driver position
        // now stored on the order.
        EventBus.getDefault().post(new OrderNotification(502, 1));
        Backend.waitFor(() -> map.getPolylines().size() == 1 && map.getPolylines().get(0) != old);
        shadowOf(getMainLooper()).idle();
        List<LatLng> after = route();
        // The trimmed route is the driver's point followed by points 3 and 4: the three points
        // already passed are dropped, so 5 points become 3.
        assertEquals(3, after.size());
        assertEquals(between, after.get(0));
        assertEquals(before.get(3), after.get(1));
        assertEquals(before.get(4), after.get(2));
        assertFalse(after.contains(before.get(2)));
    }
}
