// Stand-in for the Places SDK's place-search screen (must be registered in the app manifest):
// there is no Places service here, so it finishes at once with RESULT_CANCELED, as when the user
// backs out of the search; or, when a test put the place the user picks in its intent (as
// Autocomplete's PLACE extra), with that place holding only the fields asked for, as Places fills
// them. Not the real library.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Place picked = Autocomplete.getPlaceFromIntent(getIntent());
        if (picked == null) {
            setResult(RESULT_CANCELED);
        } else {
            List<String> asked = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
            Parcel parcel = Parcel.obtain();
            parcel.writeString(asked.contains("ID") ? picked.getId() : null);
            parcel.writeString(asked.contains("NAME") ? picked.getName() : null);
            parcel.writeString(asked.contains("ADDRESS") ? picked.getAddress() : null);
            parcel.writeParcelable(asked.contains("LAT_LNG") ? picked.getLatLng() : null, 0);
            parcel.setDataPosition(0);
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, Place.CREATOR.createFromParcel(parcel)));
            parcel.recycle();
        }
        finish();
    }
}
