/*
 * Shows the vehicles of one service type as a horizontal strip of selectable rows, taken from the
 * list passed to the constructor. onCreateView adds one HolderCarItems per vehicle. The selected
 * row is stored in the SessionManager as the car type, not in this fragment, so the selection
 * outlives the fragment and is shared with other code that uses the session. A click stores the
 * position unless the service type is 4, refreshes the strip so each row redraws its selection
 * box, stores the service type id, and reports the vehicle to the CarSelectionInterface.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

/**
 * The vehicle list arrives only through the constructor, so an instance built with the empty
 * constructor has no data and hides the strip.
 */
@SuppressLint("ValidFragment")
public class CarsFragment extends BaseFragment {

    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    private CarSelectionInterface carSelectionInterface;
    private List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> data;
    private int SELECTED_CAR_POSITION = 0;
    SessionManager sessionManager;
    public CarsFragment() {

    }

    public CarsFragment(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> vehicles,
                        CarSelectionInterface carSelectionInterface) {

        this.data = vehicles;
        this.carSelectionInterface = carSelectionInterface;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getActivity());
        try {
         // A missing or empty vehicle list hides the strip, and no rows are added.
         if (data == null || data.size() == 0) {
                placeholder.setVisibility(View.GONE);
            } else {
                // Clears any earlier rows before adding the list again, so running onCreateView a
                // second time with the same data does not duplicate rows.
                placeholder.removeAllViews();
                placeholder.refresh();
                placeholder.getAdapter().notifyDataSetChanged();
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                setDataInsidePlaceHolderForCar(data);
            }
        } catch (Exception e) {
            // On any exception the app restarts at the splash screen in a cleared task, and the
            // current activity is finished.
            startActivity(new Intent(getActivity(), MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            getActivity().finish();
        }
        IS_VIEW_CREATED = true;
        return view;
    }

    /**
     * Adds one holder per vehicle in list order, so row i shows vehicle i. The minimum width is
     * then set to 100 pixels per row, for example 300 pixels for three vehicles.
     */
    public void setDataInsidePlaceHolderForCar(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> myCarList) {
        for (int i = 0; i < myCarList.size(); i++) {
            placeholder.addView(new HolderCarItems(myCarList.get(i), placeholder));
        }

        placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        IS_VIEW_VISIBLE = isVisibleToUser;
        if (isVisibleToUser) {
            if (IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");
            }

        }
    }

    @Layout(R.layout.holder_car_new_sample)
    private class HolderCarItems {
        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;
        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;
        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;
        @Position
        int mPosition;
        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;
        private PlaceHolderView mPlaceHolderView;
        private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean;
        SessionManager sessionManager;

        public HolderCarItems(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean, PlaceHolderView placeHolderView) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = placeHolderView;
            sessionManager = new SessionManager(getActivity());
        }

        /**
         * Compares the car type stored in the session with this row's position. If the stored car
         * type is 2, the third row shows its box.
         */
        @Resolve
        private void setdata() {
            // service type 4 is always shown as selected
            if (sessionManager.getCartYpe() == mPosition || vehiclesBean.getService_type_id() == 4) {
                selectedBox.setVisibility(android.view.View.VISIBLE);
            } else {
                selectedBox.setVisibility(android.view.View.GONE);
            }
            Glide.with(getActivity()).load(vehiclesBean.getVehicleTypeImage()).into(carImage);
            carName.setText("" + vehiclesBean.getVehicleTypeName());
            // Expects ETA and fare to be non-null. An empty ETA clears the text but leaves the
            // view's visibility as it was, while an empty fare is cleared and hidden.
            if (!vehiclesBean.getEta().equals("")) {
                eta_view.setVisibility(android.view.View.VISIBLE);
                eta_view.setText("" + vehiclesBean.getEta());

            } else {
                eta_view.setText("");
            }
            if (!vehiclesBean.getEstimate_fare().equals("")) {
                est_fare_view.setVisibility(android.view.View.VISIBLE);
                est_fare_view.setText("" + vehiclesBean.getEstimate_fare());

            } else {
                est_fare_view.setText("");
                est_fare_view.setVisibility(android.view.View.GONE);
            }

        }


        @Click(R.id.Item_layout)
        private void onClick() {
            SELECTED_CAR_POSITION = mPosition;
            // A service type 4 row leaves the stored car type unchanged, so the earlier selection
            // is kept, and these rows already show as selected.
            if (vehiclesBean.getService_type_id() != 4){
                sessionManager.setCarType(SELECTED_CAR_POSITION);
            }
            // The refresh makes every row run setdata again against the car type just stored.
            placeholder.refresh();
            if (vehiclesBean != null) {
                // Stores the service type id on every click. The listener gets an empty string as
                // the sixth argument, the service type id as text as the seventh, and always 0 as
                // the position.
                sessionManager.setServiceTypeId(vehiclesBean.getService_type_id());
                carSelectionInterface.onCarClick(vehiclesBean.getMap_icon(), vehiclesBean.getRide_now(), vehiclesBean.getRide_later(),
                        vehiclesBean.getSurcharge(), "" + vehiclesBean.getId(), "",
                        String.valueOf(vehiclesBean.getService_type_id()),0);
            }

        }
    }

}
