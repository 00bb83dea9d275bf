/*
 * On create it posts the segment id to the cars-and-services endpoint and opens the shared socket
 * connection. The reply is parsed into one of two models, chosen by the stored ride configuration.
 * Each category or service type becomes a pager page and title, and all its vehicles go into an
 * id-to-name map. The pages report taps through CarSelectionInterface, and onCarClick looks the id
 * up in that map to show the selected vehicle. The socket listener keeps the current event manager
 * while connected and drops it on disconnect.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.Fragments.CarFragmentWithCategories;
import com.drarovel.all_in_one.taxi.Fragments.CarsFragment;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.models.ModelViewWithCategories;
import com.drarovel.all_in_one.taxi.socketManager.AtsConnectionManager;
import com.drarovel.all_in_one.taxi.socketManager.AtsEventManager;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The taxi home of a segment (extra SEGMENT_ID): its service types and vehicles as pages (by
 * category when the configuration asks for it); a tapped vehicle is the selected one. It keeps
 * the live socket connected.
 */
public class MainActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, CarSelectionInterface, AtsConnectionManager.AtsConnectionListener {

    private static final String TAG = "MainActivity";
    /** Set while the home is to open the tracking screen; the receipt resets it. */
    public static int openTrackScreen = 0;

    /**
     * Pages and titles grow together, so the same index gives a fragment and its tab title.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Vehicle id to type name, filled from the reply; ids are keyed as strings so that onCarClick
     * can look up its id argument directly.
     */
    private final HashMap<String, String> vehicleNames = new HashMap<>();
    private SessionManager sessionManager;
    private TextView tvSelectedVehicle;
    AtsEventManager atsEventManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_main);
        tvSelectedVehicle = findViewById(R.id.tvSelectedVehicle);
        sessionManager = new SessionManager(this);
        HashMap<String, String> data = new HashMap<>();
        // A missing extra is sent as the text "null" because of the string concatenation.
        data.put("segment_id", "" + getIntent().getStringExtra("SEGMENT_ID"));
        try {
            // Sent with the session header; the reply comes back through the APIFETCHER overrides
            // below.
            new ApiManagerNew(this, this)._post(API_S.Tags.VIEW_CARS_AND_SERVICES, API_S.Endpoints.VIEW_CARS_AND_SERVICES, data, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
        // Connection state arrives through onConnect and onDisconnect.
        AtsConnectionManager.getConnectionInstance().makeConnection(this, this);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        // The flag decides which of the two reply models the JSON is read into, and so which
        // fragment type builds the pages.
        if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
            ModelViewWithCategories model = SingletonGson.getInstance().fromJson("" + script, ModelViewWithCategories.class);
            for (ModelViewWithCategories.DataBean.CategoryBean category : model.getData().getCategory()) {
                for (ModelViewWithCategories.DataBean.CategoryBean.VehicleBean v : category.getVehicle()) {
                    // A vehicle id found under more than one category keeps the name read last.
                    vehicleNames.put("" + v.getId(), v.getVehicleTypeName());
                }
                pages.add(new CarFragmentWithCategories(category, this));
                titles.add(category.getName());
            }
        } else {
            ModelViewServcesAndCars model = SingletonGson.getInstance().fromJson("" + script, ModelViewServcesAndCars.class);
            for (ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean type : model.getData().getResponse_data().getService_types()) {
                for (ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean v : type.getVehicles()) {
                    vehicleNames.put("" + v.getId(), v.getVehicleTypeName());
                }
                pages.add(new CarsFragment(type.getVehicles(), this));
                titles.add(type.getServiceName());
            }
        }
        ((ViewPager) findViewById(R.id.taxiPager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCarClick(String mapIcon, boolean rideNow, boolean rideLater, String surcharge, String id, String name, String serviceTypeId, int position) {
        // Only the id is used; an id missing from the map shows as "null".
        tvSelectedVehicle.setText(getString(R.string.selected_vehicle, "" + vehicleNames.get(id)));
    }

    @Override
    public void onConnect(AtsEventManager atsEventManager) {
        this.atsEventManager = atsEventManager;
    }

    @Override
    public void onDisconnect() {
        // Cleared so that an event manager from a closed connection is not used.
        atsEventManager = null;
    }
}
