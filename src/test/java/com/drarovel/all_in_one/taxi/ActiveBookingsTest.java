/*
 * Checks the taxi bookings list that the home screen shows after the Taxi tile is tapped, using
 * booking data the tests change on the backend. Each test restarts the backend and signs in. Some
 * tests change booking rows or segment ids before opening the home. taxiBookings() then taps the
 * first tile and waits until the list has rows or the no-record text is showing. The refresh tests
 * call the SwipeRefreshLayout's listener directly through reflection, because no swipe gesture is
 * made.
 */
package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/** The home's bookings area lists a taxi segment's active bookings (ActiveFragment). */
@RunWith(RobolectricTestRunner.class)
public class ActiveBookingsTest {

    /**
     * Held so tests can change segment and booking rows before the home loads them.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the server's initial data, with bookings 501 and 502 active.
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /** Opens the home and taps the Taxi tile; returns the home once the bookings have answered. */
    private MultiHomeScreenActivity taxiBookings() throws Exception {
        MultiHomeScreenActivity home = Robolectric.buildActivity(MultiHomeScreenActivity.class).setup().get();
        PlaceHolderView tiles = home.findViewById(R.id.segments);
        // The tiles come from a server response, so the test waits for them before tapping.
        Backend.waitFor(() -> tiles.getChildCount() > 0);
        // The first tile is the Taxi segment in the default data.
        tiles.getChildAt(0).performClick();
        // The wait ends on either outcome, rows shown or the no-record text visible, so the tests
        // that expect an empty list do not hang.
        Backend.waitFor(() -> home.findViewById(R.id.place_holder) != null
                && (((PlaceHolderView) home.findViewById(R.id.place_holder)).getChildCount() > 0 || home.findViewById(R.id.tvNoRecordFound).isShown()));
        return home;
    }

    @Test
    public void theTaxiTileListsTheActiveRidesAndOpensThem() throws Exception {
        MultiHomeScreenActivity home = taxiBookings();
        PlaceHolderView rides = home.findViewById(R.id.place_holder);
        // Both default bookings are active, so two rows are bound.
        assertEquals(2, rides.getViewResolverCount());
        assertTrue(Taxi.shows(rides, "Ride ended, payment due"));
        assertTrue(Taxi.shows(rides, "Indiranagar"));

        // Row 0 is booking 501, whose ride has ended with payment due, so tapping it opens the
        // fare screen with BOOKING_ID "501".
        rides.getChildAt(0).performClick();
        Intent receipt = shadowOf(home).getNextStartedActivity();
        assertEquals(FareActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("501", receipt.getStringExtra("BOOKING_ID"));
        // Row 1 is an active ride, so tapping it opens tracking instead.
        rides.getChildAt(1).performClick();
        assertEquals(TrackingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aModuleTwoTileListsOnlyItsOwnActiveBookings() throws Exception {
        // The tile's segment becomes id 2 and only booking 502 is moved to segment "2", so the
        // list should hold that booking alone.
        backend.list("segments").get(0).getAsJsonObject().addProperty("id", 2);
        backend.find("taxi_bookings", "id", "502").addProperty("segment_id", "2");
        PlaceHolderView rides = taxiBookings().findViewById(R.id.place_holder);
        assertEquals(1, rides.getViewResolverCount());
        assertTrue(Taxi.shows(rides, "Indiranagar"));
    }

    @Test
    public void noActiveRideShowsTheNoRecordTextUntilARefreshFindsOne() throws Exception {
        // COMPLETED bookings are not active, so with both completed the list is empty and the
        // no-record text shows.
        backend.find("taxi_bookings", "id", "501").addProperty("booking_status", "COMPLETED");
        backend.find("taxi_bookings", "id", "502").addProperty("booking_status", "COMPLETED");
        MultiHomeScreenActivity home = taxiBookings();
        View noRecord = home.findViewById(R.id.tvNoRecordFound);
        assertTrue(noRecord.isShown());

        // Changed on the server only after the first load, so only a refresh can show it.
        backend.find("taxi_bookings", "id", "502").addProperty("booking_status", "RIDE_START");
        // Reads the private mListener field to call onRefresh directly, since no swipe gesture is
        // made.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swiperefreshLayout))).onRefresh();
        PlaceHolderView rides = home.findViewById(R.id.place_holder);
        // A single RIDE_START booking gives one row, and the no-record text hides again.
        Backend.waitFor(() -> rides.getChildCount() == 1);
        assertTrue(rides.isShown());
        assertFalse(noRecord.isShown());
    }

    /** A fragment built for another module (e.g. a second page) does not change the shown one's list. */
    @Test
    public void anotherModulesFragmentLeavesTheShownListOnItsOwnModule() throws Exception {
        MultiHomeScreenActivity home = taxiBookings();
        // Building a fragment for module 2 without attaching it must not change which module the
        // shown fragment uses when it refreshes.
        ActiveFragment.newInstance("2");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swiperefreshLayout))).onRefresh();
        PlaceHolderView rides = home.findViewById(R.id.place_holder);
        Backend.waitFor(() -> rides.getChildCount() > 0 || home.findViewById(R.id.tvNoRecordFound).isShown());
        // Still two rows after the refresh, so the shown list kept module 1's bookings.
        assertEquals(2, rides.getViewResolverCount());
    }
}
