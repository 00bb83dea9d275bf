/*
 * Holds the FragmentActivity passed to its constructor and builds three things from it: the
 * activity itself, a new LinearLayoutManager on each call, and a ReceiptViewModel.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies objects tied to one grocery screen; the view model is kept in that screen's
 * ViewModelStore.
 */
@dagger.Module
public class GroceryActivityModule {

    FragmentActivity activity;

    public GroceryActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        // A new instance per call, with the default vertical orientation, so two lists never share
        // one through this method.
        return new LinearLayoutManager(activity);
    }

    @Provides
    @SuppressWarnings("unchecked")
    public ReceiptViewModel provideReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                    GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        // The anonymous factory runs only when the activity's store holds no ReceiptViewModel yet;
        // on later calls the stored instance is returned and the four arguments of that call go
        // unused.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The unchecked cast holds because get below only ever asks for
                // ReceiptViewModel.class.
                return (T) new ReceiptViewModel(compositeDisposable, networkConnection, groceryNetworkService, sessionManager);
            }
        }).get(ReceiptViewModel.class);
    }
}
