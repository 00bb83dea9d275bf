/*
 * Checks the bookings list that the home's handyman tile opens, using the user that
 * Handyman.signIn seeds on a restarted backend. Pages are found by the HISTORY_TYPE argument of
 * the child fragments inside the bookings fragment, not by tab position. Rows are only searched
 * after the window has been laid out at phone size, because the lists bind their rows at layout.
 */
package com.drarovel.all_in_one.handyman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.google.android.material.tabs.TabLayout;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's Handyman tile shows the bookings, one tab per order type. */
@RunWith(RobolectricTestRunner.class)
public class HandyManBookingsTest {

    @Before
    public void setUp() throws Exception {
        Handyman.signIn(Backend.restart());
    }

    /** Opens the home and taps the Handyman tile (segment 7, the last of the seed). */
    private MultiHomeScreenActivity home() throws Exception {
        MultiHomeScreenActivity home = Robolectric.buildActivity(MultiHomeScreenActivity.class).setup().get();
        PlaceHolderView tiles = home.findViewById(R.id.segments);
        // The tiles arrive from the backend, so the fourth child is clicked only once all four
        // exist; idling then lets the bookings fragment and its pages be created.
        Backend.waitFor(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** The root view of the tab page that lists this order type. */
    private View page(MultiHomeScreenActivity host, String type) {
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(R.id.bookings).getChildFragmentManager().getFragments()) {
            // Fragments without arguments are skipped, and a type with no page fails the test with
            // that type in the message.
            if (f.getArguments() != null && type.equals(f.getArguments().getString("HISTORY_TYPE"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void tabsListTheOrdersOfEachTypeAndARowOpensTheBooking() throws Exception {
        MultiHomeScreenActivity host = home();
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        // The second tab is titled Past.
        assertEquals("Past", tabs.getTabAt(1).getText().toString());
        PlaceHolderView active = page(host, "ONGOING").findViewById(R.id.place_holder);
        // Two ongoing bookings are expected here and one past booking below.
        Backend.waitFor(() -> active.getViewResolverCount() == 2);
        Handyman.layout(host.getWindow().getDecorView());
        assertNotNull(Handyman.find(active, "Booking #501"));

        tabs.getTabAt(1).select();
        PlaceHolderView past = page(host, "PAST").findViewById(R.id.place_holder);
        Backend.waitFor(() -> past.getViewResolverCount() == 1);
        Handyman.layout(host.getWindow().getDecorView());
        ((View) Handyman.find(past, "COMPLETED").getParent()).performClick();
        // The click on the past row (the parent of its COMPLETED text) starts the details screen
        // for booking 498.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HandyManSpecificTripDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(498, next.getIntExtra("order_id", 0));
    }

    @Test
    public void anEmptyTabShowsTheNoRecordText() throws Exception {
        MultiHomeScreenActivity host = home();
        ((TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View scheduled = page(host, "SCHEDULED");
        // An empty type shows the no-record text and takes the list out of the layout entirely
        // (GONE, not just empty).
        Backend.waitFor(() -> scheduled.findViewById(R.id.tvNoRecordFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, scheduled.findViewById(R.id.place_holder).getVisibility());
    }

    @Test
    public void anotherSegmentsTileLeavesNoBookingPagesBehind() throws Exception {
        MultiHomeScreenActivity host = home();
        ((PlaceHolderView) host.findViewById(R.id.segments)).getChildAt(0).performClick();
        // The switch to the first tile settles only after the main looper runs.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // No fragment left in the activity's manager may carry a HISTORY_TYPE argument, so no
            // booking page survives the switch.
            assertNull(f.getArguments() == null ? null : f.getArguments().getString("HISTORY_TYPE"));
        }
    }
}
