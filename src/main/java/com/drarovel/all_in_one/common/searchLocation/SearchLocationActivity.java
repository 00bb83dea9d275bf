/*
 * Shows the user's saved addresses in a list and offers two other routes: adding an address on
 * another screen, after which the list is fetched again, or a Places autocomplete search. A tapped
 * row or a searched place becomes a SelectedAddress and goes to choose, which returns it and
 * closes the screen. The child screens report back through onActivityResult, which tells them
 * apart by the two request codes.
 */
package com.drarovel.all_in_one.common.searchLocation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.searchLocation.viewholder.ShowAddressListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Choosing a location: the saved addresses (a new one is added on the map), or a place searched
 * for, which is kept in the search history. The choice goes back to the caller as "address".
 */
public class SearchLocationActivity extends BaseActivity implements RecyclerViewAdapter.OnItemClickListener {

    /**
     * Request codes that onActivityResult compares, so the two values must differ.
     */
    static final int ADD_ADDRESS = 102;
    static final int SEARCH_PLACE = 103;

    @Inject
    NetworkService networkService;

    @Inject
    SessionManager sessionManager;

    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds each request that loadAddresses makes, so onDestroy can cancel any that are still
     * running.
     */
    final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ((MyApplication) getApplication()).applicationComponent.injection(this);
        RecyclerView rv_address = findViewById(R.id.rv_address);
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_address.setAdapter(recyclerViewAdapter);
        // When this screen returns successfully, the list is reloaded; the new address is not
        // returned directly.
        findViewById(R.id.txt_add_address).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddAddressActivity.class).setType("addLocation"), ADD_ADDRESS));
        findViewById(R.id.txt_search).setOnClickListener(v -> {
            // Places must be initialized before the intent is built; the check avoids initializing
            // it again on later taps.
            if (!Places.isInitialized()) {
                Places.initialize(getApplicationContext(), Config.getEncodedApiKey(getApplicationContext()));
            }
            // Only these four fields are requested, and onActivityResult reads them; a field not
            // listed comes back null, so dropping LAT_LNG would make getLatLng().latitude throw.
            startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                    Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)).build(this), SEARCH_PLACE);
        });
        // Must come after the injection above, since the request uses networkService and
        // sessionManager.
        loadAddresses();
    }

    private void loadAddresses() {
        // The request runs on the io scheduler and its result is handled on the main thread, which
        // the adapter and the toast need; on error only a toast shows and the list stays as it
        // was.
        compositeDisposable.add(networkService.getAddresses(sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // Each saved address becomes one row, in the order of the reply; an empty
                    // reply hands the adapter an empty list.
                    List<ListItemViewModel> rows = new ArrayList<>();
                    for (AddAddressResponse.DataBean address : reply.getData()) {
                        rows.add(new ShowAddressListItemView(address));
                    }
                    recyclerViewAdapter.swapItemsAndNotify(rows);
                }, e -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing, and data is read only after this check passes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == ADD_ADDRESS) {
            loadAddresses();
        } else if (requestCode == SEARCH_PLACE) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            // "" + turns each value into text, so a null name or address is saved to the history
            // as the text null.
            MyApplication.addToDataBase("" + place.getName(), "" + place.getAddress(), "" + place.getLatLng().latitude,
                    "" + place.getLatLng().longitude, place.getId(), "1");
            // A searched place has no saved-address id, so the id is empty.
            choose(new SelectedAddress("", place.getLatLng().latitude, place.getLatLng().longitude, "" + place.getName()));
        }
    }

    /** A saved address tapped is the choice. */
    @Override
    public void onItemClick(@NonNull ListItemViewModel item) {
        AddAddressResponse.DataBean address = (AddAddressResponse.DataBean) item.payload();
        // Coordinates arrive as text, e.g. "12.5" parses to 12.5; a blank or non-numeric value
        // throws NumberFormatException.
        choose(new SelectedAddress("" + address.getId(), Double.parseDouble(address.getLatitude()),
                Double.parseDouble(address.getLongitude()), address.getAddress()));
    }

    private void choose(SelectedAddress address) {
        // The caller gets RESULT_OK with the SelectedAddress under the key address.
        setResult(RESULT_OK, new Intent().putExtra("address", address));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
}
