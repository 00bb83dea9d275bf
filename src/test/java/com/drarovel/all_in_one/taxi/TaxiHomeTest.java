/*
 * Opens the taxi MainActivity for segment "1" against the in-process backend and checks the
 * vehicle rows, the selection stored in SessionManager, the live socket state and the rebuild
 * after a rotation. open signs in, starts the screen and waits for vehicle rows, and tap clicks a
 * row by its visible text. Two tests switch ride_config's category_vehicle_type_module on before
 * opening, which puts a category row ahead of the vehicles.
 */
package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.socketManager.AtsConnectionManager;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The taxi home shows a segment's vehicles and a tap selects one; its live socket. */
@RunWith(RobolectricTestRunner.class)
public class TaxiHomeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Sign-in is left to each test, so configuration edits can be made before it runs.
        backend = Backend.restart();
    }

    private MainActivity open() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("SEGMENT_ID", "1")).setup().get();
        // The placeholder may not be in the view tree yet, so it is null-checked before its
        // children are counted.
        Backend.waitFor(() -> home.findViewById(R.id.placeholder) != null
                && ((ViewGroup) home.findViewById(R.id.placeholder)).getChildCount() > 0);
        return home;
    }

    /** Taps the shown vehicle row that holds this name. */
    private void tap(MainActivity home, String name) {
        PlaceHolderView row = home.findViewById(R.id.placeholder);
        // Clicks the first row whose subtree shows the name. The AssertionError carries the name,
        // so a missing row fails with a clear message.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (Taxi.shows(row.getChildAt(i), name)) {
                row.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String selected(MainActivity home) {
        return "" + ((TextView) home.findViewById(R.id.tvSelectedVehicle)).getText();
    }

    @Test
    public void theTaxiHomeShowsTheServiceTypesVehiclesAndATapSelectsOne() throws Exception {
        MainActivity home = open();
        // This segment's pager holds two pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.taxiPager)).getAdapter().getCount());
        View page = home.findViewById(R.id.placeholder);
        assertTrue(Taxi.shows(page, "Mini"));
        assertTrue(Taxi.shows(page, "5 min"));
        assertTrue(Taxi.shows(page, "INR 180.00"));

        tap(home, "Sedan");
        assertEquals("Selected: Sedan", selected(home));
        SessionManager session = new SessionManager(home);
        // Tapping Sedan stores cart type 1 and service type id 1 in the session.
        assertEquals(1, (int) session.getCartYpe());
        assertEquals(1, (int) session.getServiceTypeId());
    }

    @Test
    public void byCategoryTheServicesComeFirstAndAVehicleTapReachesTheHome() throws Exception {
        backend.state.getAsJsonObject("configuration").getAsJsonObject("ride_config").addProperty("category_vehicle_type_module", true);
        MainActivity home = open();
        PlaceHolderView row = home.findViewById(R.id.placeholder);
        // With the category module on, the first row shows the "Normal" category, and a vehicle
        // below it can still be tapped and selected.
        assertTrue(Taxi.shows(row.getChildAt(0), "Normal"));
        tap(home, "Mini");
        assertEquals("Selected: Mini", selected(home));
    }

    @Test
    public void theLiveSocketReportsConnectAndDisconnect() throws Exception {
        open();
        Backend.waitFor(AtsConnectionManager::isConnected);
        // Stopping the backend drops the socket, and the connection flag turns false.
        backend.stop();
        Backend.waitFor(() -> !AtsConnectionManager.isConnected());
    }

    /** A rotation re-creates the category pages without a crash. */
    @Test
    public void byCategoryTheTaxiHomeIsRecreatedAfterARotation() throws Exception {
        backend.state.getAsJsonObject("configuration").getAsJsonObject("ride_config").addProperty("category_vehicle_type_module", true);
        Backend.signIn(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("SEGMENT_ID", "1")).setup();
        // Waits for the pager adapter both before and after recreate; a count of two afterwards
        // shows the category pages were rebuilt.
        Backend.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.taxiPager)).getAdapter() != null);
        controller.recreate();
        Backend.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.taxiPager)).getAdapter() != null);
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.taxiPager)).getAdapter().getCount());
    }
}
