/*
 * Shows the home screen. onCreate injects dependencies, wires the wallet entry and posts the
 * segments request. onFetchComplete turns the reply into one tile per segment in a horizontal row.
 * A tap on a tile comes back to onClick, which picks a bookings fragment by segment name and puts
 * it in the bookings container. When the screen was opened from a notification, the tile whose
 * title matches the segment_type extra is tapped in code once all tiles exist.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.ui.GroceryHistoryFragemnt;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.trip.TripSegment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The home screen after login: the service segments as tiles; a tile shows that segment's
 * bookings below them. The wallet entry opens the wallet.
 */
public class MultiHomeScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, TripSegment.onClickInter {

    private static final String TAG = "MultiHomeScreenActivity";

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    PlaceHolderView segments;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills foodDataBaseManager, which is null until this line runs. The call comes right
        // after super.onCreate, before anything uses the field, and it casts the Application to
        // MyApplication, so the app must run with that application class.
        DaggerItemHolderComponent.builder().applicationComponent(((MyApplication) getApplication()).applicationComponent).build().injection(this);
        setContentView(R.layout.activity_multi_home_screen);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        segments = findViewById(R.id.segments);
        segments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.wallet_entry).setOnClickListener(v -> startActivity(new Intent(this, WalletActivity.class)));
        try {
            // The request body is empty. The reply returns through this activity's APIFETCHER
            // methods. An exception while starting the request is only logged, which leaves the
            // row empty.
            apiManagerNew._post(Apis.Tags.MULTI_SERVICE_API, Apis.EndPoints.MULTISERVICE_API, new HashMap<String, String>(), sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int state, String APINAME) {
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        // The reply is turned into a string and parsed whatever APINAME is, since the segments
        // request is the only one made here.
        ModelMultService modelMultService = SingletonGson.getInstance().fromJson("" + script, ModelMultService.class);
        // Clearing first makes a repeated reply replace the tiles rather than add to them.
        segments.removeAllViews();
        TripSegment pushed = null;
        for (ModelMultService.DataBean.CellContentsBean segment : modelMultService.getData().getCell_contents()) {
            TripSegment tile = new TripSegment(this, segment, this, 0);
            segments.addView(tile);
            // A tile is picked only when the notification flag is set and the title equals
            // segment_type exactly, including case. If several titles match, the last one wins:
            // two tiles titled FOOD leave pushed pointing at the second.
            if (getIntent().getBooleanExtra("notification", false) && segment.getTitle().equals(getIntent().getStringExtra("segment_type"))) {
                pushed = tile;
            }
        }
        // opened from an order or promotion push: that segment's bookings, as a tap on its tile
        if (pushed != null) {
            pushed.onRootClick();
        }
    }

    @Override
    public void onFetchResultZero(String message, String APINAME) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /** A tile was tapped: its bookings go below the tiles. */
    @Override
    public void onClick(String segment, int SegmentId) {
        segments.refresh();
        Fragment bookings = null;
        // Names are compared exactly. GROCERY and FOOD share one history fragment, which gets the
        // name so it can tell them apart, with ARG_TYPE fixed at 2.
        if (segment.equals("GROCERY") || segment.equals("FOOD")) {
            bookings = new GroceryHistoryFragemnt();
            Bundle args = new Bundle();
            args.putInt(GroceryHistoryFragemnt.ARG_SEGMENT_ID, SegmentId);
            args.putInt(GroceryHistoryFragemnt.ARG_TYPE, 2);
            args.putString(GroceryHistoryFragemnt.ARG_SEGMENT_TYPE, segment);
            bookings.setArguments(args);
        } else if (segment.equals("HANDYMAN")) {
            // handyman bookings: HandyManHistoryFragment
            bookings = new HandyManHistoryFragment();
            Bundle args = new Bundle();
            args.putInt("segment_id", SegmentId);
            args.putString("segment_type", segment);
            bookings.setArguments(args);
        } else {
            // Every other name, including an unknown one, falls back to the active-bookings list,
            // with the id passed as text: 7 becomes "7".
            bookings = ActiveFragment.newInstance("" + SegmentId);
        }
        if (bookings != null) {
            // replace removes whatever bookings fragment was shown before, so only one segment's
            // list is visible at a time.
            getSupportFragmentManager().beginTransaction().replace(R.id.bookings, bookings).commit();
        }
    }
}
