// Stand-in for the Places SDK's place-search screen (must be registered in the app manifest):
// there is no Places service here, so it finishes at once with RESULT_CANCELED, as when the user
// backs out of the search. Not the real library.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
