/*
 * Covers adding an address on the map (AddAddressActivity) and listing, reloading and picking
 * addresses (SearchLocationActivity), against a restarted backend whose "food_addresses" include
 * address 801. Place search answers are either built with place and picked and delivered through
 * receiveResult, or passed through a real AutocompleteActivity; searched places are then checked
 * in the default Realm. On the map screen, geocoderFinds fixes the geocoder's answer and confirm
 * drives the two-tap save through the bottom sheet. The expected list lines put the house name
 * first and the floor second, so a missing house name leaves a leading ", ".
 */
package com.drarovel.all_in_one.food;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SearchData;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/** Adding an address on the map, and the saved addresses, a searched place. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes id, name, an address made of the name plus ", Kolkata", and the LatLng into a Parcel,
     * then reads them back through Place.CREATOR. Rewinding to position 0 is what lets the read
     * start at the written data. For example, "Bow Barracks" gets "Bow Barracks, Kolkata", which
     * the last Realm check expects.
     */
    private static Place place(String id, String name, LatLng at) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(name + ", Kolkata");
        parcel.writeParcelable(at, 0);
        parcel.setDataPosition(0);
        return Place.CREATOR.createFromParcel(parcel);
    }

    private static Intent picked(Place place) {
        // Puts the place under the extra key used for the Places widget's result, so the screens
        // read it as an autocomplete answer.
        return new Intent().putExtra("com.google.android.libraries.places.widget.PLACE", place);
    }

    /** The address line the device's geocoder finds for any point. */
    private static void geocoderFinds(AddAddressActivity screen, String line) throws Exception {
        // The geocoder is a private field read by reflection, so renaming it breaks this helper.
        // Afterwards, every fromLocation lookup on that geocoder returns this single address line.
        java.lang.reflect.Field field = AddAddressActivity.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        shadowOf((Geocoder) field.get(screen)).setFromLocation(Collections.singletonList(address));
    }

    /** Confirm opens the detail sheet; confirm again saves; the screen closes with its result. */
    private static void confirm(AddAddressActivity screen) throws Exception {
        // The first tap opens the detail sheet instead of saving.
        screen.findViewById(R.id_2.btn_confirm).performClick();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(screen.findViewById(R.id_2.bottom_sheet));
        // The sheet expands over time, so the main looper is advanced 100 ms at a time until the
        // sheet reports STATE_EXPANDED, and only then is the second tap made.
        while (sheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        screen.findViewById(R.id_2.btn_confirm).performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
        // A save finishes the screen with RESULT_OK and the address as a serializable extra.
        assertNotNull(shadowOf(screen).getResultIntent().getSerializableExtra("address"));
    }

    private static JsonObject lastAddress(BackendServer backend) {
        // The newest address is the last element, so this is only called after a save has added
        // one.
        JsonArray addresses = backend.list("food_addresses");
        return addresses.get(addresses.size() - 1).getAsJsonObject();
    }

    @Test
    public void anAddressIsAddedOnTheMapWithItsDetails() throws Exception {
        // Opens with type "currentLocation" and a starting point. The geocoder answer is set after
        // setup and before the search.
        Intent intent = new Intent().setType("currentLocation").putExtra("latlong", new LatLng(22.5448, 88.3426));
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        geocoderFinds(screen, "Park Street, Kolkata 700016");
        // serach is the view id as it stands. Tapping it starts a place search, and the test
        // supplies the answer directly.
        screen.findViewById(R.id_2.serach).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(search, RESULT_OK, picked(place("place-7", "Park Street Corner", new LatLng(22.5530, 88.3520))));
        TextView label = screen.findViewById(R.id_2.txt_address);
        // The label switches to the picked place's name.
        Backend.waitFor(() -> "Park Street Corner".contentEquals(label.getText()));

        ((EditText) screen.findViewById(R.id_2.edt_officename)).setText("Flat 4B");
        ((EditText) screen.findViewById(R.id_2.edt_floor)).setText("4");
        ((EditText) screen.findViewById(R.id_2.edt_tower)).setText("Park Plaza");
        ((EditText) screen.findViewById(R.id_2.edt_landmark)).setText("Near the metro");
        // The typed fields map as follows: officename to house_name, tower to building, landmark
        // to land_mark. The saved latitude is the picked place's 22.5530, not the starting
        // 22.5448.
        confirm(screen);
        JsonObject saved = lastAddress(backend);
        assertEquals("Flat 4B", saved.get("house_name").getAsString());
        assertEquals("Park Plaza", saved.get("building").getAsString());
        assertEquals("Park Street Corner", saved.get("address").getAsString());
        assertEquals("Near the metro", saved.get("land_mark").getAsString());
        assertEquals(22.5530, saved.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void savedAddressesShowAndASearchedPlaceIsKept() throws Exception {
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        // Address 801 shows as "Home, 3, Lake View, 5 Lake Road" once the list has loaded.
        Backend.waitFor(() -> Food.shows(search.getWindow().getDecorView(), "Home, 3, Lake View, 5 Lake Road"));
        search.findViewById(R.id.txt_search).performClick();
        Intent places = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(places, RESULT_OK, picked(place("place-9", "College Street", new LatLng(22.5760, 88.3630))));
        // The picked place is stored once as a SearchData row in Realm, and the screen then
        // finishes with RESULT_OK.
        assertEquals(1, Realm.getDefaultInstance().where(SearchData.class).equalTo("place_id", "place-9").count());
        assertTrue(search.isFinishing());
        assertEquals(RESULT_OK, shadowOf(search).getResultCode());
    }

    @Test
    public void aReloadedListShowsEachAddressAsItIsNow() throws Exception {
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        View list = search.getWindow().getDecorView();
        Backend.waitFor(() -> Food.shows(list, "Home, 3, Lake View, 5 Lake Road"));
        // Holding the backend's own JsonObject lets the test change the stored address directly,
        // without any screen.
        JsonObject home = backend.find("food_addresses", "id", "801");
        search.findViewById(R.id.txt_add_address).performClick();
        Intent add = shadowOf(search).getNextStartedActivity();
        home.addProperty("floor", "4");
        // A RESULT_OK from the add screen makes the list reload, so the changed floor shows as
        // "4". The same intent is answered a second time below.
        shadowOf(search).receiveResult(add, RESULT_OK, new Intent());
        Backend.waitFor(() -> Food.shows(list, "Home, 4, Lake View, 5 Lake Road"));
        // Without house_name the first part of the line is empty, so the line starts with ", ".
        home.remove("house_name");
        shadowOf(search).receiveResult(add, RESULT_OK, new Intent());
        Backend.waitFor(() -> Food.shows(list, ", 4, Lake View, 5 Lake Road"));
    }

    @Test
    public void aPlacePickedTwiceIsKeptOnceWithTheFieldsAskedFor() throws Exception {
        // Two fresh search screens pick the same place, each through a real AutocompleteActivity.
        for (int i = 0; i < 2; i++) {
            SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
            search.findViewById(R.id.txt_search).performClick();
            Intent places = shadowOf(search).getNextStartedActivity();
            // Copies the started intent and adds the place, so the autocomplete screen returns
            // that place as its result.
            Intent picking = new Intent(places).putExtras(picked(place("place-11", "Bow Barracks", new LatLng(22.5690, 88.3560))));
            AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, picking).setup().get();
            shadowOf(search).receiveResult(places, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // Realm holds a single row for place-11, and its description is the address the place was
        // built with.
        assertEquals(1, Realm.getDefaultInstance().where(SearchData.class).equalTo("place_id", "place-11")
                .equalTo("address_description", "Bow Barracks, Kolkata").count());
    }

    @Test
    public void anAddressConfirmedWithoutDetailsJoinsTheSavedList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granting the permission and simulating a GPS fix gives the add screen a current location
        // of 22.5520, 88.3510.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5520);
        here.setLongitude(88.3510);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        View list = search.getWindow().getDecorView();
        Backend.waitFor(() -> Food.shows(list, "Home, 3, Lake View, 5 Lake Road"));
        search.findViewById(R.id.txt_add_address).performClick();
        Intent add = shadowOf(search).getNextStartedActivity();
        // Opened from the list, the add screen gets the type "addLocation".
        assertEquals("addLocation", add.getType());
        // Stopping at create() leaves the rest of the lifecycle for the looper to run after the
        // stub is set.
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, add).create().get();
        geocoderFinds(screen, "12 Park Street"); // before the map and the last location are in
        shadowOf(getMainLooper()).idle();
        TextView label = screen.findViewById(R.id_2.txt_address);
        // With no place picked, the label shows the geocoded line for the device location.
        Backend.waitFor(() -> "12 Park Street".contentEquals(label.getText()));
        confirm(screen);
        JsonObject saved = lastAddress(backend);
        // No details were typed, so house_name is saved as an empty string and building as JSON
        // null. The latitude comes from the simulated fix.
        assertEquals("", saved.get("house_name").getAsString());
        assertTrue(saved.get("building").isJsonNull());
        assertEquals(22.5520, saved.get("latitude").getAsDouble(), 1e-6);

        // The add screen's own result is handed back, and the reloaded list shows the new address
        // with an empty house name before "12 Park Street".
        shadowOf(search).receiveResult(add, RESULT_OK, shadowOf(screen).getResultIntent());
        Backend.waitFor(() -> Food.shows(list, ", 12 Park Street"));
    }
}
