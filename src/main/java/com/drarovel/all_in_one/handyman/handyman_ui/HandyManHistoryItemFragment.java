/*
 * Shows one history tab as a list of order cards for a segment, fetched from the server each time
 * the tab resumes or is pulled to refresh. onCreate must run first, since it builds the API
 * manager with this fragment as its callback and reads the segment id and history type that every
 * request sends. The manager reports progress through onAPIRunningState, which drives the refresh
 * spinner. It delivers the reply body to onFetchComplete, which rebuilds the list or shows the
 * empty message.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelOrderDetails;
import com.drarovel.all_in_one.handyman.viewholders.HandyManTripStatusHolder;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class HandyManHistoryItemFragment extends Fragment implements ApiManagerNew.APIFETCHER {
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;

    int segment_id;
    @Bind(R.id.tvNoRecordFound)
    TextView tvNoRecordFound;
    @Bind(R.id.place_holder)
    PlaceHolderView place_holder;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One of ONGOING, PAST or SCHEDULED when built by the pager adapter, and sent as the type
     * field.
     */
    private String history_type = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiManagerNew = new ApiManagerNew(this,getActivity());
        sessionManager = new SessionManager(getActivity());
        segment_id = getArguments().getInt("segment_id");
        history_type = getArguments().getString("HISTORY_TYPE");

    }

    /**
     * Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed, so the request
     * fires when this tab becomes current, not for its off-screen neighbours.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            callApiAndSetData();
        }catch (Exception e){
            Log.d("Error" , "onResume: "+e);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_item, container, false);
        ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callApiAndSetData();
                } catch (Exception e) {
                    DrarovelLog.logE("Error", "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        return view;
    }


    /**
     * Both values travel as strings, so segment id 7 is sent as "7". The key ORDER_DETAILS tags
     * the call so onFetchComplete can tell its reply apart.
     */
    void callApiAndSetData(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("segment_id",segment_id+"");
        hashMap.put("type",history_type);

        try {
            apiManagerNew._post("ORDER_DETAILS", "https://services.example/multi-service-v1/public/api/user/handyman/get-orders", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int apiCode, String APIKEY_URL) {
        try {
            // Code 0 marks a call in progress; any other code stops the spinner.
            if (apiCode == 0) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchComplete(Object response, String APIKEY_URL) {
        switch (APIKEY_URL) {
            case "ORDER_DETAILS":
                ModelOrderDetails orderDetails = SingletonGson.getInstance().fromJson("" + response, ModelOrderDetails.class);

                // A list is shown only when result equals "1" and data is non-empty; any other
                // reply hides the list and shows the no-record text.
                if (orderDetails.getResult().equals("1") && orderDetails.getData().size() > 0) {
                    tvNoRecordFound.setVisibility(View.GONE);
                    place_holder.setVisibility(View.VISIBLE);

                    // Clearing first keeps a refresh from appending a second copy of the same
                    // orders.
                    place_holder.removeAllViews();

                    for (int i = 0; i < orderDetails.getData().size(); i++) {
                        // Each card gets the segment id plus the coordinates and slug this
                        // fragment received from the pager adapter.
                        place_holder.addView(new HandyManTripStatusHolder(getContext(),
                                orderDetails.getData().get(i),
                                getArguments().getDouble("lat"),
                                getArguments().getDouble("lng"),
                                segment_id,getArguments().getString("slug")));
                    }


                    place_holder.getAdapter().notifyDataSetChanged();

                } else {
                    place_holder.setVisibility(View.GONE);
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String callNumber, String localizedMessage) {
        // Only the first argument is shown; the localized message is not used here.
        Toast.makeText(getActivity(),""+callNumber,Toast.LENGTH_SHORT).show();
    }
}
