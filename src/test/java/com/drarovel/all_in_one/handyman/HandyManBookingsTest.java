package com.drarovel.all_in_one.handyman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.google.android.material.tabs.TabLayout;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M1: the handyman bookings, one tab per order type. */
@RunWith(RobolectricTestRunner.class)
public class HandyManBookingsTest {

    @Before
    public void setUp() throws Exception {
        Handyman.signIn(Backend.restart());
    }

    private AppCompatActivity show(int type) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HandyManHistoryFragment fragment = new HandyManHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("segment_id", 7);
        args.putInt("type", type);
        args.putDouble("lat", 12.97);
        args.putDouble("lng", 77.59);
        args.putString("segment_type", "HANDYMAN");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return host;
    }

    /** The root view of the tab page that lists this order type. */
    private View page(AppCompatActivity host, String type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("HISTORY_TYPE"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void tabsListTheOrdersOfEachTypeAndARowOpensTheBooking() throws Exception {
        AppCompatActivity host = show(0);
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals("Past", tabs.getTabAt(1).getText().toString());
        PlaceHolderView active = page(host, "ONGOING").findViewById(R.id.place_holder);
        Backend.waitFor(() -> active.getViewResolverCount() == 2);
        Handyman.layout(host.getWindow().getDecorView());
        assertNotNull(Handyman.find(active, "Booking #501"));

        tabs.getTabAt(1).select();
        PlaceHolderView past = page(host, "PAST").findViewById(R.id.place_holder);
        Backend.waitFor(() -> past.getViewResolverCount() == 1);
        Handyman.layout(host.getWindow().getDecorView());
        ((View) Handyman.find(past, "COMPLETED").getParent()).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HandyManSpecificTripDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(498, next.getIntExtra("order_id", 0));
    }

    @Test
    public void anEmptyTabShowsTheNoRecordText() throws Exception {
        AppCompatActivity host = show(1);
        View scheduled = page(host, "SCHEDULED");
        Backend.waitFor(() -> scheduled.findViewById(R.id.tvNoRecordFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, scheduled.findViewById(R.id.place_holder).getVisibility());
    }
}
