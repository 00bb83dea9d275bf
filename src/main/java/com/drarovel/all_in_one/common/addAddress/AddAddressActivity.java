/*
 * Lets the user pick a point on a Google map and save it as an address. The start position comes
 * from the Intent's "latlong" extra (type "currentLocation") or the device's last location (type
 * "addLocation"). Each time the camera stops moving, its centre is reverse-geocoded off the main
 * thread into txt_address. Search opens Places autocomplete, and the chosen place moves the camera
 * and supplies the shown name. Confirm first expands the bottom sheet with the detail fields; a
 * second press posts an AddAddressRequest and returns a SelectedAddress extra "address" with
 * RESULT_OK. The Rx subscriptions are held in compositeDisposable and cleared in onDestroy.
 */
package com.drarovel.all_in_one.common.addAddress;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressRequest;
import com.drarovel.all_in_one.common.AddressResponse;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.di.components.DaggerApplicationComponent;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AddAddressActivity extends BaseActivity implements OnMapReadyCallback {

    FusedLocationProviderClient mFusedLocationClient;
    private GoogleMap mGoogleMap;
    private SupportMapFragment mapFragment;

    @Inject
    SessionManager sessionManager;

    @Inject
    NetworkService networkService;

    /**
     * Its state decides what confirm does: expanded submits, any other state expands the sheet.
     */
    BottomSheetBehavior behavior;

    @Bind(R.id_2.txt_address)
    TextView txt_address;

    @Bind(R.id_2.ll_enter_address)
    RelativeLayout ll_enter_address;

    /**
     * Matched in onActivityResult to recognise the autocomplete result.
     */
    private static int PLACE_AUTOCOMPLETE_REQUEST_CODE = 101;
    @Bind(R.id_2.edt_officename)
    EditText edt_officename;

    @Bind(R.id_2.edt_landmark)
    EditText edt_landmark;

    @Bind(R.id_2.edt_floor)
    EditText edt_floor;

    @Bind(R.id_2.edt_tower)
    EditText edt_tower;

    @Bind(R.id_2.btn_confirm)
    Button btn_confirm;

    @Bind(R.id_2.serach)
    LinearLayout search;

    Geocoder geocoder;
    /**
     * new_latlng is the camera centre after the last idle event and is what gets submitted; latLng
     * is the start position, read both here and in the map-ready callback.
     */
    LatLng new_latlng, latLng;

    // Set when a place is picked from search, so its name is shown instead of the geocoded address
    String add = "";
    /**
     * 1 means the next geocoding result is replaced by add; getAddress resets it to 0 after using
     * it.
     */
    int Flag = 0;

    /**
     * Holds the geocoding and add-address subscriptions so onDestroy can dispose whatever is still
     * running.
     */
    CompositeDisposable compositeDisposable;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);



        // Injects sessionManager and networkService; the click handlers and addAddress depend on
        // them.
        DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(getApplication()))
                .build().injection(this);
        geocoder = new Geocoder(this, Locale.getDefault());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Must exist before the map's idle listener can fire, since getAddress adds to it.
        compositeDisposable=new CompositeDisposable();
        View bottomSheet = findViewById(R.id_2.bottom_sheet);
        progressDialog=new ProgressDialog(this);
        behavior = BottomSheetBehavior.from(bottomSheet);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id_2.map);
        mapFragment.getMapAsync(this);
        if (mapFragment != null) {
            // The map and the start position arrive asynchronously in either order, so both this
            // callback and the location code check whether the other is already there before
            // moving the camera.
            mapFragment.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                // The start position may have been known before the map was ready
                if (latLng != null) {
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition.Builder().target(latLng).zoom(16f).build()));
                }
                // The my-location layer needs a location permission; the idle listener does not.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.setMyLocationEnabled(true);
                }

                // Fires after every camera stop, including the programmatic animateCamera calls,
                // so the start position and a searched place are also geocoded.
                mGoogleMap.setOnCameraIdleListener(() -> {
                    new_latlng = mGoogleMap.getCameraPosition().target;
                    getAddress(new_latlng.latitude, new_latlng.longitude, geocoder);
                });
            });
        } else
            Toast.makeText(this, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();


        // The Intent type string selects how the start position is found; any other type leaves
        // the camera where the map starts until the user moves it.
        if (getIntent().getType().equals("currentLocation")) {

            latLng = getIntent().getExtras().getParcelable("latlong");
            Log.e("####",latLng.latitude+"");
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(16f)
                    .build();
            // When the map is not ready yet, the map-ready callback animates to latLng instead.
            if (mGoogleMap != null)
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


        } else if (getIntent().getType().equals("addLocation")) {

            // getLastLocation can deliver null when no fix is known, and then the camera is not
            // moved.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(latLng)
                                    .zoom(16f)
                                    .build();
                            if (mGoogleMap != null)
                                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        }
                    });

        }


        // Expanded shows the detail fields and collapsed hides them; intermediate states such as
        // dragging or settling leave the visibility unchanged.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED)
                    ll_enter_address.setVisibility(View.VISIBLE);
                else if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    ll_enter_address.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Two-step button: the first press only expands the sheet, and the second sends the form
        // with the current camera centre. The coordinates become strings by concatenation, so 12.5
        // is sent as "12.5".
        btn_confirm.setOnClickListener((View v) -> {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                v.animate().setDuration(200);
                Log.e("###","kdkf");
                callAddAddress(new AddAddressRequest("", edt_officename.getText().toString(), edt_floor.getText().toString(), edt_tower.getText().toString(), txt_address.getText().toString(), edt_landmark.getText().toString(), new_latlng.latitude + "", new_latlng.longitude + ""));


            } else {
                Log.e("###","kadkksddkf");
                v.animate().setDuration(200);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        // Exceptions while building the search screen are printed and the screen stays as it is.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openGooglePlaceAPiDialoge();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }



    /**
     * Left empty; the map is set up by the lambda passed to getMapAsync in onCreate.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {


    }

    /**
     * Only a RESULT_OK autocomplete result is used. Flag and add are set before the camera moves,
     * so the geocoding that follows the resulting idle event shows the place name instead of the
     * geocoded line. Exceptions are swallowed, which leaves the map unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());
                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());

                    Flag = 1;
                    add = "" + place.getName();

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(place.getLatLng())
                            .zoom(16f)
                            .build();

                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Initialises Places only once per process, using the key from Config. Only NAME and LAT_LNG
     * are requested, which are the two fields the result handler uses. The app config decides
     * whether results are limited to the session's country code.
     */
    private void openGooglePlaceAPiDialoge() throws Exception {

        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), Config.getEncodedApiKey(getApplicationContext()));
        }
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);

        Intent intent;

        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry(sessionManager.getCountryCode()).build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        }
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }






    /**
     * Shows the progress dialog, sends the request on an IO thread and handles the reply on the
     * main thread. On success it builds the display text, sets the result and closes the screen.
     * On error it shows the message and stays open so the user can retry.
     */
    private DisposableSingleObserver<AddressResponse> addAddress(AddAddressRequest addAddressRequest) {

        onChanged(Status.FETCHING);
        return networkService.doCallForAddAddress(addAddressRequest, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddressResponse>() {


                    @Override
                    public void onSuccess(AddressResponse addressResponse) {
                        onChanged(Status.COMPLETED);

                        try {
                            // Joins the non-empty parts with ", ". Example: house "A-12", floor
                            // "3", building null and address "MG Road" give "A-12, 3, MG Road". If
                            // the house name is empty or null, the text starts with ", ".
                            String address = TextUtils.isEmpty(addressResponse.getData().getHouse_name()) ? "" : addressResponse.getData().getHouse_name();
                            address += TextUtils.isEmpty(addressResponse.getData().getFloor()) ? "" : ", " + addressResponse.getData().getFloor();
                            address += addressResponse.getData().getBuilding() == null ? "" : ", " + addressResponse.getData().getBuilding();
                            address += TextUtils.isEmpty(addressResponse.getData().getAddress()) ? "" : ", " + addressResponse.getData().getAddress();

                            // Latitude and longitude arrive as strings and are parsed here; a
                            // value that fails to parse is caught below and no result is set.
                            SelectedAddress selectedAddress = new SelectedAddress(addressResponse.getData().getId() + "",
                                    Double.parseDouble(addressResponse.getData().getLatitude()), Double.parseDouble(addressResponse.getData().getLongitude()),
                                    address);

                            setResult(Activity.RESULT_OK, new Intent().putExtra("address", selectedAddress));


                        } catch (Exception e) {
                        }


                        // Outside the try, so the screen closes even when building the result
                        // failed; the caller then sees RESULT_CANCELED with no data.
                        finish();


                    }

                    @Override
                    public void onError(Throwable e) {
                        onChanged(Status.COMPLETED);
                        Toast.makeText(AddAddressActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Adding the subscription to compositeDisposable lets onDestroy dispose a request still in
     * flight, so its callbacks do not run on a destroyed activity.
     */
    public void callAddAddress(AddAddressRequest addAddressRequest) {

        compositeDisposable.add(addAddress(addAddressRequest));
    }

    /**
     * Status values other than FETCHING and COMPLETED leave the dialog as it is.
     */
    public void onChanged( Status state) {


        if (state==Status.FETCHING)
        progressDialog.show();
        else if (state==Status.COMPLETED)
            progressDialog.dismiss();
    }

    /**
     * Runs the blocking Geocoder lookup on an IO thread and takes only the first address line of
     * the first result. An empty result list makes get(0) throw, which goes to onError; that is
     * only printed, and the old text stays.
     */
    public void getAddress(double latitude, double longitude, Geocoder geocoder) {

        compositeDisposable.add(Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                try {
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    Address address = addresses.get(0);
                    String addressLine = address.getAddressLine(0);
                    emitter.onSuccess(addressLine);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (Flag == 1) {
                        txt_address.setText(add);
                        Flag = 0;
                    } else
                        txt_address.setText(msg);
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending geocoding and add-address work so no callback touches views after
        // destroy.
        compositeDisposable.clear();

    }



}
