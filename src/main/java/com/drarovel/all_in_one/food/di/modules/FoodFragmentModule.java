/*
 * Supplies fragment-bound objects to a dependency graph: a list layout manager, a geocoder and two
 * view models, all built from the one fragment passed to the constructor. Each provider method
 * builds on every request, so layout managers and geocoders are always fresh instances. The two
 * view model methods differ: they go through ViewModelProviders, so the fragment's view model
 * store hands back the same instance for that fragment's lifetime, including across configuration
 * changes. The view model dependencies arrive as parameters resolved elsewhere in the graph.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

@dagger.Module
public class FoodFragmentModule {

    /**
     * The fragment every provider method reads, set once in the constructor.
     */
    Fragment fragment;

    public FoodFragmentModule(Fragment fragment){
        this.fragment=fragment;
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager(){
        // Reads the fragment's current context, so this should run while the fragment is attached.
        return new LinearLayoutManager(fragment.getContext());
    }

    @Provides
    public Geocoder provideGeocoder(){
        return new Geocoder(fragment.getActivity(),Locale.getDefault());
    }

    @Provides
    public FoodMainViewModel provideMainViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
               final NetworkService networkService, final SessionManager sessionManager){
        // The anonymous factory runs only when the fragment's store holds no FoodMainViewModel
        // yet; on later calls the stored instance is returned and the dependencies passed in this
        // time go unused.
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory(){
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(FoodMainViewModel.class)){
                    return  (T)new FoodMainViewModel(compositeDisposable,networkConnection,networkService,sessionManager);
                }
                return null;
            }
        }).get(FoodMainViewModel.class);
    }


    @Provides
    public FoodListHsitoryViewModel provideFoodListHsitoryViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                                final NetworkService networkService, final SessionManager sessionManager){
        // Same store-backed pattern as the main view model, keyed by FoodListHsitoryViewModel, so
        // the two view models live side by side in one fragment's store.
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory(){
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(FoodListHsitoryViewModel.class)){
                    return  (T)new FoodListHsitoryViewModel(compositeDisposable,networkConnection,networkService,sessionManager);
                }
                return null;
            }
        }).get(FoodListHsitoryViewModel.class);
    }




}
