/*
 * Checks the provider search map, the provider profile reached from a marker, and the photo pager
 * reached from that profile, all against the test backend. open() starts ProvidersMapActivity with
 * a location, a segment, a slug and selected service 11, and the activity searches as soon as it
 * is set up. Each test waits for the loader to hide before it looks at the result. The marker test
 * then follows the Intents by hand: it builds each next activity from the Intent the previous one
 * started. Along the way it checks the ids, photos and reviews that each screen carries forward.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.PhotoViewerHandyManActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProvidersMapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The providers on the map; a marker opens the provider's profile, a photo the photo pager. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersMapTest {

    /**
     * Held so a test can change server state; the failure test clears its tokens before the search
     * runs.
     */
    private backend.BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts from restarted server data and a signed-in account.
        Handyman.signIn(backend = Backend.restart());
    }

    /**
     * Here segment_price_id is put in as an int, and the profile Intent later carries it forward
     * as the int 5.
     */
    private static ProvidersMapActivity open() {
        Intent open = new Intent().putExtra("lat", 12.9725).putExtra("lng", 77.5935).putExtra("segment_id", "7")
                .putExtra("slug", "HANDYMAN").putExtra("service_agent", "Plumbers").putExtra("selected_services", "[11]")
                .putExtra("segment_price_id", 5);
        return Robolectric.buildActivity(ProvidersMapActivity.class, open.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), ProvidersMapActivity.class)).setup().get();
    }

    @Test
    public void aFailedSearchStopsTheLoaderAndSaysSo() throws Exception {
        backend.tokens.clear();
        ProvidersMapActivity map = open();
        // The loader is hidden when the search ends, whether it succeeded or failed, so both tests
        // use this as their sign that the search has finished.
        Backend.waitFor(() -> map.findViewById(R.id.loader_rlout).getVisibility() == View.GONE);
        // Only the toast's presence is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void markersOpenTheProfileWithPhotosAndReviews() throws Exception {
        ProvidersMapActivity map = open();
        Backend.waitFor(() -> map.findViewById(R.id.loader_rlout).getVisibility() == View.GONE);
        // The markers and camera are read from the fragment's own map object, which is not
        // reachable through the activity.
        GoogleMap googleMap = mapOf(map);
        // the providers of the segment near the point that offer service 11 and have a location
        // (Joseph, listed first, has none)
        assertEquals(2, googleMap.getMarkers().size());
        // The expected camera zoom after the markers are placed is 16.4, checked to within 0.01.
        assertEquals(16.4f, googleMap.getCameraPosition().zoom, 0.01);

        // Markers are read in the order they were added; the first is provider 31, whose profile
        // shows "Ravi".
        Marker ravi = googleMap.getMarkers().get(0);
        googleMap.clickMarker(ravi);
        Intent profileIntent = shadowOf(map).getNextStartedActivity();
        // The marker tap starts the profile with that marker's provider id and the
        // segment_price_id from open().
        assertEquals(31, profileIntent.getIntExtra("provider_id", 0));
        assertEquals(5, profileIntent.getIntExtra("segment_price_id", 0));

        ManProfileActivity profile = Robolectric.buildActivity(ManProfileActivity.class, profileIntent).setup().get();
        // The gallery view is looked up until it exists, because the profile content is only
        // available after its request has been answered.
        Backend.waitFor(() -> profile.findViewById(R.id.gridview_gallery) != null);
        // Gives the views a size so Handyman.find can match the texts inside them.
        Handyman.layout(profile.getWindow().getDecorView());
        assertNotNull(Handyman.find(profile.getWindow().getDecorView(), "Ravi"));
        PlaceHolderView reviews = profile.findViewById(R.id.review_placeholder);
        assertEquals(2, reviews.getViewResolverCount());
        assertNotNull(Handyman.find(reviews, "Fixed the tap in no time"));

        GridView grid = profile.findViewById(R.id.gridview_gallery);
        assertEquals(2, grid.getAdapter().getCount());
        // Taps the second photo (index 1), so the pager is expected to open on that photo.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent photoIntent = shadowOf(profile).getNextStartedActivity();
        PhotoViewerHandyManActivity photos = Robolectric.buildActivity(PhotoViewerHandyManActivity.class, photoIntent).setup().get();
        ViewPager pager = photos.findViewById(R.id.viewpager_photos);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The left arrow steps back one page, from 1 to 0.
        photos.findViewById(R.id.arrow_left).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aProviderWithoutPhotosOrReviewsShowsTheirNotices() throws Exception {
        // Provider 32 is opened straight from an Intent with no segment_price_id; it has no photos
        // and no reviews on the server.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManProfileActivity.class)
                .putExtra("provider_id", 32).putExtra("segment_id", "7");
        ManProfileActivity profile = Robolectric.buildActivity(ManProfileActivity.class, open).setup().get();
        Backend.waitFor(() -> profile.findViewById(R.id.no_photos_text) != null);
        // Runs the main looper's pending work so the visibility changes made after the answer are
        // applied before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.no_photos_text).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.gridview_gallery).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.no_reviews_text).getVisibility());
    }

    /**
     * Reads the private field "map" by reflection, so if the field is renamed this throws
     * NoSuchFieldException; the cast fails if it holds something other than a GoogleMap.
     */
    private static GoogleMap mapOf(ProvidersMapActivity activity) throws Exception {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        java.lang.reflect.Field field = SupportMapFragment.class.getDeclaredField("map");
        field.setAccessible(true);
        return (GoogleMap) field.get(fragment);
    }
}
