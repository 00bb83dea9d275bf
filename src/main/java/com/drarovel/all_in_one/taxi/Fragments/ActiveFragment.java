/*
 * Shows the active bookings or orders for one module, and reloads them from the server each time
 * the fragment resumes or the user pulls to refresh. onCreate reads the module code and creates
 * the request manager with this fragment as its callback. callActiveAPI uses the module code to
 * choose an endpoint, a request tag and the parameters, and records SEGMENT_ID. The manager
 * reports progress through onAPIRunningState and results through onFetchComplete or
 * onFetchResultZero. Those fill the PlaceHolderView with one HolderActiveRide per booking, or show
 * the no-record text instead.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.data.remote.model.OrderHistoryResponse;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class ActiveFragment extends BaseFragment implements ApiManagerNew.APIFETCHER{

    /**
     * The module of this fragment, read in onCreate from the arguments that newInstance sets.
     * If it is still null when the list loads, callActiveAPI throws, and the caller catches and
     * logs the exception.
     */
    String selectedModule;
    /**
     * ButterKnife fills these views in onCreateView and unbind in onDestroyView releases them, so
     * the callbacks that touch them wrap the work in try blocks.
     */
    @Bind(R.id.place_holder)
    PlaceHolderView placeHolder;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;
    @Bind(R.id.root)
    FrameLayout root;
    private ApiManagerNew apiManagerNew;
    private String TAG = "ActiveFragment";
    @Bind(R.id.tvNoRecordFound)
    TextView tvNoRecordFound;
    /**
     * callActiveAPI sets this before each request and onFetchComplete passes it to every
     * HolderActiveRide, so rows are built with the segment of the most recent request.
     */
    String SEGMENT_ID = "";
    private SessionManager sessionManager;


    /**
     * The module code is kept in the fragment arguments, so each instance keeps its own.
     */
    public static ActiveFragment newInstance(String selectedModule) {
        ActiveFragment fragment = new ActiveFragment();
        Bundle args = new Bundle();
        args.putString("selectedModule", selectedModule);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been created through newInstance, because getArguments()
        // has no bundle otherwise.
        selectedModule = getArguments().getString("selectedModule");
        // The manager receives this fragment as its APIFETCHER, so request progress and results
        // come back to the three callback methods below.
        apiManagerNew = new ApiManagerNew(this,getActivity());
        sessionManager=new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_fragment, container, false);
        ButterKnife.bind(this, view);
        // Pull to refresh runs the same request as onResume, and an exception such as a missing
        // module code is logged instead of crashing.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                 callActiveAPI();
                } catch (Exception e){
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }

            }
        });
        return view;
    }


    /**
     * Module codes are tested in order "22", "2", "7", "3", "4", and any other code takes the last
     * branch as segment 1. For example, module "5" posts type 2, segment_id 1 and request_type
     * ACTIVE under tag TRIP_HISTORY_ACTIVE. The tag given to _post comes back as requestName in
     * onFetchComplete. A null selectedModule throws here.
     */
    private void callActiveAPI() throws Exception{
        if(selectedModule.equals("22")){
            SEGMENT_ID="2";
            HashMap<String, String> params = new HashMap<>();
            params.put("request_type","ACTIVE");
            params.put("segment_id", "2");
            apiManagerNew._post("TRIP_HISTORY_ACTIVE", "https://api.multiservice.example/multi-service-v1/public/api/user/booking/history", params,sessionManager);
            // Old rows are cleared here because onFetchComplete only appends rows.
            placeHolder.removeAllViews();

        }
        else if (selectedModule.equals("2")){
            SEGMENT_ID="2";
            HashMap<String, String> params = new HashMap<>();
            params.put("type","2");
            apiManagerNew._post("TRIP_HISTORY_ACTIVE", "https://api.multiservice.example/multi-service-v1/public/api/user/booking/history/active", params,sessionManager);
            placeHolder.removeAllViews();
        }
      else if (selectedModule.equals("7")){
            SEGMENT_ID="7";
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", "7");
            params.put("type", "ONGOING");
            apiManagerNew._post("HANDYMAN_ONGOING", "https://api.multiservice.example/multi-service-v1/public/api/user/handyman/get-orders", params,sessionManager);
            placeHolder.removeAllViews();

        }
       else if (selectedModule.equals("3")){

            SEGMENT_ID="3";
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", "3");
            params.put("type", "2");
            apiManagerNew._post("FOOD_SCHEDULED_ORDER", "https://trial.multiservice.example/multi-service/public/api/user/food/get-orders", params,sessionManager);

        }

       else if (selectedModule.equals("4")){
            SEGMENT_ID="4";
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id","4");
            params.put("type", "2");


        } else {
            SEGMENT_ID="1";
            HashMap<String, String> params = new HashMap<>();
            params.put("type","2");
            params.put("segment_id", "1");
            params.put("request_type","ACTIVE");
            apiManagerNew._post("TRIP_HISTORY_ACTIVE", "https://api.multiservice.example/multi-service-v1/public/api/user/booking/history", params,sessionManager);
            placeHolder.removeAllViews();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A state of 0 means the request has started and shows the spinner. Any other value hides
     * it. Exceptions are dropped, for example when a callback arrives after the views are unbound.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {
        try {
        // State 0 means the request has started, and any other value means it has ended.
        if (state == 0){
            swiperefreshLayout.setRefreshing(true);

        } else {
            swiperefreshLayout.setRefreshing(false);
        }
        }catch (Exception e){

        }
    }

    @Override
    public void onFetchComplete(Object responseMessage, String requestName) {

        // Maps the tag to a case number. An unknown tag stays -1 and does nothing in the default
        // branch, and GROCERY_SCHEDULED_ORDER maps to 3, which has no case either.
        int REQUEST_NAME = -1;
        if (requestName.equals("TRIP_HISTORY_ACTIVE")){
            REQUEST_NAME  = 0;
        } else if (requestName.equals("HANDYMAN_ONGOING")){
            REQUEST_NAME = 1;
        }
        else if (requestName.equals("FOOD_SCHEDULED_ORDER")){
            REQUEST_NAME = 2;
        }else if (requestName.equals("GROCERY_SCHEDULED_ORDER")){
            REQUEST_NAME = 3;
        }

        switch (REQUEST_NAME){
            case 0:
                try{
                    // The response is turned into text with "" + and parsed by Gson. A missing
                    // data or booking list throws inside the try and is only logged, which leaves
                    // the list empty.
                    ModelFragmentActiveRideds modelActiveRides = SingletonGson.getInstance().fromJson("" + responseMessage, ModelFragmentActiveRideds.class);
                    placeHolder.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setVisibility(View.GONE);
                // Appends one row per booking, in the order the server sent them.
                for (int i=0; i<modelActiveRides.getData().getBooking_data().size(); i++){
                    placeHolder.addView(new HolderActiveRide(getActivity(), modelActiveRides.getData().getBooking_data().get(i),SEGMENT_ID));
                }
                }
                catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                }
                break;
            case 2:
                OrderHistoryResponse orderHistoryResponse = SingletonGson.getInstance().fromJson("" + responseMessage, OrderHistoryResponse.class);
                for (int i=0; i<orderHistoryResponse.getData().size(); i++){

                }
                break;
                default:break;

        }

    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        try {
            // An empty result hides the list and shows the no-record text. The try drops failures,
            // for example when the views have already been unbound.
            placeHolder.setVisibility(View.GONE);
            if(tvNoRecordFound!=null) {
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        // The list is requested again each time the fragment comes back to the front, so it
        // follows the current server state.
        super.onResume();
        try{
            callActiveAPI();
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

        }
    }
}
