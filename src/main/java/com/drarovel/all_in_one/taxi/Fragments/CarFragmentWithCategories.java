/*
 * Shows one category as a horizontal strip of selectable rows, with the category's services first
 * and its vehicles after them, both read from the CategoryBean passed to the constructor.
 * onCreateView adds one HolderCarItems per entry and gives each row its own index and the service
 * count, so the row knows which list to read. All rows share SELECTED_CAR_POSITION. A click stores
 * the clicked position and refreshes the strip so only the matching row shows its selection box. A
 * click on a vehicle also reports that vehicle to the CarSelectionInterface.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.models.ModelViewWithCategories;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

@SuppressLint("ValidFragment")
public class CarFragmentWithCategories extends BaseFragment {

    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    ModelViewWithCategories.DataBean.CategoryBean categoryBean;
    /**
     * IS_VIEW_CREATED turns true at the end of onCreateView, and setUserVisibleHint reads it.
     * IS_VIEW_VISIBLE stores the last visibility hint.
     */
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    private CarSelectionInterface carSelectionInterface;
    /**
     * Starts at 0, so before any click the first row, which is the first service if there is one,
     * shows as selected.
     */
    private int SELECTED_CAR_POSITION = 0;
    /**
     * Each holder receives a copy of this int, so an increment inside a holder never changes this
     * field.
     */
    int bindCount =0;

    /**
     * Used when the fragment is re-created: categoryBean stays null and the list is hidden.
     */
    public CarFragmentWithCategories() {
    }

    /**
     * Keeps the category and the listener only in fields, not in the fragment arguments, so only
     * an instance built through this constructor has them.
     */
    @SuppressLint("ValidFragment")
    public CarFragmentWithCategories(ModelViewWithCategories.DataBean.CategoryBean categoryBean, CarSelectionInterface carSelectionInterface) {
        this.categoryBean = categoryBean;
        this.carSelectionInterface = carSelectionInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);

        try {
          if (categoryBean != null) {
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
              // With 2 services and 3 vehicles, totalCount is 5. Positions 0 and 1 are services, and
              // positions 2 to 4 are vehicles 0 to 2.
              int serviceCount = categoryBean.getService().size();
            int vehicleCount =   categoryBean.getVehicle().size();
            int totalCount = serviceCount+vehicleCount;
            // services come first, followed by vehicles
            for (int i = 0; i < totalCount; i++) {
                placeholder.addView(new HolderCarItems(categoryBean, placeholder,serviceCount,vehicleCount,totalCount,i, bindCount));
            }
            // Sets the minimum width to 100 pixels per added row, so five rows give a minimum
            // width of 500.
            placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);
        } else {
            placeholder.setVisibility(View.GONE);
        }
        } catch (Exception e){
            // On any failure the message is shown as a toast and logged, and the view is still
            // returned and marked as created.
            Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
        IS_VIEW_CREATED = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The pager can send this hint before onCreateView has run, which is why the log line checks
     * IS_VIEW_CREATED first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        IS_VIEW_VISIBLE = isVisibleToUser;
        if (isVisibleToUser && categoryBean != null) {
            if (IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");
            }
            int serviceCount = categoryBean.getService().size();
            if (serviceCount == 0) {
                int vehicleCount = categoryBean.getVehicle().size();
            }
        }
    }

    @Layout(R.layout.holder_car_item)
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
        private ModelViewWithCategories.DataBean.CategoryBean categoryBean;
        int serviceCount;
        int vehicleCount;
        int totalCount;
        int itemIndex;
        int bindCount;

        public HolderCarItems(ModelViewWithCategories.DataBean.CategoryBean categoryBean, PlaceHolderView placeHolderView, int serviceCount, int vehicleCount, int totalCount, int itemIndex, int bindCount) {
            this.categoryBean = categoryBean;
            this.mPlaceHolderView = placeHolderView;
            this.serviceCount = serviceCount;
            this.vehicleCount = vehicleCount;
            this.totalCount = totalCount;
            this.itemIndex = itemIndex;
            this.bindCount = bindCount;
        }

        @Resolve
        private void setdata() {
            // Rows are added in index order, so mPosition equals itemIndex, and only the row whose
            // position matches the shared selection shows its box.
            if (SELECTED_CAR_POSITION == mPosition) {
                selectedBox.setVisibility(android.view.View.VISIBLE);
            } else {
                selectedBox.setVisibility(android.view.View.GONE);
            }
            Log.e("aPosition", "" + serviceCount);
            Log.e("bPosition", "" + vehicleCount);
            Log.e("cPosition", "" + totalCount);
           // Service rows set only the name and clear any image a recycled vehicle row left.
           if(itemIndex<serviceCount)
           {
               Glide.with(getActivity()).clear(carImage);
               carName.setText("" + categoryBean.getService().get(itemIndex).getServiceName());


           } else {
               Log.e("*****kPosition", "" + bindCount);
               // The vehicle index is itemIndex minus serviceCount. With 2 services, itemIndex 3
               // reads vehicle 1. Glide loads the vehicle image into the recycled ImageView.
               Glide.with(getActivity()).load(categoryBean.getVehicle().get(itemIndex-serviceCount).getVehicleTypeImage()).into(carImage);
               carName.setText("" + categoryBean.getVehicle().get(itemIndex-serviceCount).getVehicleTypeName());
                // This increment changes only this holder's own count.
                bindCount++;
            }

        }


        @Click(R.id.Item_layout)
        private void onClick() {
            // Stores the clicked position, then refreshes so every row runs setdata again and the
            // selection box moves to this row.
            SELECTED_CAR_POSITION = mPosition;
            placeholder.refresh();
            // A position below serviceCount is a service and is only logged. Any other position is
            // a vehicle. With 2 services, position 4 is vehicle 2, and its map icon, ride flags,
            // surcharge, id and position go to the listener.
            if (SELECTED_CAR_POSITION<serviceCount)
            {
                Log.e("IDDDSERVICE",""+categoryBean.getService().get(SELECTED_CAR_POSITION).getId());

            } else {
                Log.e("IDDDVEHICLE",""+categoryBean.getVehicle().get(SELECTED_CAR_POSITION-serviceCount).getId());
                ModelViewWithCategories.DataBean.CategoryBean.VehicleBean vehicle = categoryBean.getVehicle().get(SELECTED_CAR_POSITION - serviceCount);
                carSelectionInterface.onCarClick(vehicle.getMap_icon(), vehicle.getRide_now(), vehicle.getRide_later(), vehicle.getSurcharge(), "" + vehicle.getId(), "", "", mPosition);
            }

        }
    }
    }
