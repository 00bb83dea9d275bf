/*
 * Opens the service-loading screen, prepares the session and API helpers, and asynchronously
 * records the device's last known position in CURRENT_LOCATION. As the callback target for
 * ApiManagerNew it receives tagged responses. A "MULTI_SERVICE_API" result is turned into a
 * ModelMultService through the shared Gson instance, while the empty-result and running-state
 * callbacks do nothing.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

public class ServiceLoadingActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    /**
     * Null until the location task succeeds with a non-null fix, so readers must expect null right
     * after onCreate.
     */
    LatLng CURRENT_LOCATION;
    private FusedLocationProviderClient mFusedLocationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_loading);

        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The listener is registered with the activity, so Play Services removes it when the
        // activity stops and a late result is not delivered afterwards.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            CURRENT_LOCATION = new LatLng(location.getLatitude(),location.getLongitude());
                        }
                    }
                });
    }
    @Override
    public void onFetchComplete(Object result, String Tag) {

        // A switch on a String needs Tag to be non-null; a null tag throws NullPointerException.
        switch (Tag) {

            case "MULTI_SERVICE_API":

                // result+"" turns the result into its string form, so a null result becomes the
                // text "null" before Gson parses it.
                ModelMultService modelMultService = SingletonGson.getInstance().fromJson(result+"", ModelMultService.class);


                break;
        }
    }

    @Override
    public void onFetchResultZero(String msg, String Tag) {

    }

    @Override
    public void onAPIRunningState(int CURRENT_STATE, String Tag) {

    }
}
