/*
 * Receipt row that asks the server to add the ride's driver to the user's favourites. onResolved
 * writes the prompt with the driver's name, and a tap on the add button posts the driver id with
 * the session. This holder receives the reply callbacks itself. Success hides the button and shows
 * the server message in a Snackbar on root; a refusal only shows the message, leaving the button
 * for another try.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.ModelMakePaymentwithoutData;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

/** Receipt row: adds the ride's driver to the user's favourite drivers. */
@Layout(R.layout.holder_add_driver_favourite)
public class HolderAddDriverAsFavourite implements ApiManagerNew.APIFETCHER {
    @com.sam.placer.annotations.View(R.id.tvFavouriteDriver)
    TextView tvFavouriteDriver;
    @com.sam.placer.annotations.View(R.id.btnAddFavourite)
    TextView btnAddFavourite;

    private final Context context;
    private final ModelFare.DataBean.DriverDataBean driver;
    private final SessionManager sessionManager;
    /**
     * Layout the result Snackbars are anchored to.
     */
    private final LinearLayout root;

    public HolderAddDriverAsFavourite(Context context, ModelFare.DataBean.DriverDataBean driver, SessionManager sessionManager, LinearLayout root) {
        this.context = context;
        this.driver = driver;
        this.sessionManager = sessionManager;
        this.root = root;
    }

    @Resolve
    private void onResolved() {
        // The driver's name fills the string resource's format argument.
        tvFavouriteDriver.setText(context.getString(R.string.add_driver_as_favourite, "" + driver.getDriver_name()));
    }

    @Click(R.id.btnAddFavourite)
    private void onAdd() {
        HashMap<String, String> data = new HashMap<>();
        data.put("driver_id", "" + driver.getDriver_id());
        try {
            // A fresh ApiManagerNew is made on each tap with this holder as the receiver, so the
            // reply comes back to the row that asked.
            new ApiManagerNew(this, context)._post(API_S.Tags.ADD_FAVOURITE_DRIVER, API_S.Endpoints.ADD_FAVOURITE_DRIVER, data, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("HolderAddDriverAsFavourite", "" + e.getMessage());
        }
    }

    /**
     * No progress is shown for this request, so the running state is ignored.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        ModelMakePaymentwithoutData reply = SingletonGson.getInstance().fromJson("" + script, ModelMakePaymentwithoutData.class);
        btnAddFavourite.setVisibility(View.GONE);
        Snackbar.make(root, "" + reply.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
    }
}
