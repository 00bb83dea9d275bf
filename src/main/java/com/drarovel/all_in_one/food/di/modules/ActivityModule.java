/*
 * Dagger module that supplies objects tied to one food screen: the activity itself, a Geocoder, a
 * list layout manager and six view models. Each view-model method hands its dependencies to
 * viewModel, which fetches the model from the activity's ViewModelStore and builds one only when
 * no model of that class is stored yet. Each module instance holds its activity in a field, so it
 * should not outlive that activity.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.app.Activity;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;
import java.util.function.Supplier;

/**
 * Supplies objects tied to one food screen; the view models are kept in that screen's
 * ViewModelStore.
 */
@dagger.Module
public class ActivityModule {

    /**
     * Typed as FragmentActivity because ViewModelProviders.of requires one; provideConetxt still
     * hands it out as a plain Activity.
     */
    FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the stored view model of class type if the activity's store has one; if not, the
     * factory calls make and the store keeps the result. So make runs at most once per class while
     * the store lives, for example across a rotation, and any dependencies passed in later calls
     * are dropped.
     */
    @SuppressWarnings("unchecked")
    private <V extends ViewModel> V viewModel(Class<V> type, Supplier<V> make) {
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // modelClass is ignored; the unchecked cast holds because get passes type as
                // modelClass and make produces a V.
                return (T) make.get();
            }
        }).get(type);
    }

    @Provides
    public Activity provideConetxt() {
        return activity;
    }

    /**
     * A new Geocoder is made for each injection, using the default locale at the moment it is
     * provided.
     */
    @Provides
    public Geocoder provideGeocoder() {
        return new Geocoder(activity, Locale.getDefault());
    }

    /**
     * A new instance is made for each injection, because a layout manager can be attached to only
     * one RecyclerView.
     */
    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Provides
    public FoodMainViewModel provideMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                  NetworkService networkService, SessionManager sessionManager) {
        // Example: the first injection in a screen runs the lambda; a second injection, or one
        // after a rotation, gets that same model, and its new compositeDisposable goes unused.
        return viewModel(FoodMainViewModel.class, () -> new FoodMainViewModel(compositeDisposable, networkConnection, networkService, sessionManager));
    }

    @Provides
    public FoodMainDescriptionViewModel provideDescriptionViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                    NetworkService networkService, SessionManager sessionManager,
                                                                    FoodDataBaseManager foodDataBaseManager) {
        return viewModel(FoodMainDescriptionViewModel.class, () -> new FoodMainDescriptionViewModel(compositeDisposable, networkConnection, networkService, sessionManager, foodDataBaseManager));
    }

    @Provides
    public SearchRestoViewModel providesearchRestoViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                            NetworkService networkService, SessionManager sessionManager) {
        return viewModel(SearchRestoViewModel.class, () -> new SearchRestoViewModel(compositeDisposable, networkConnection, networkService, sessionManager));
    }

    @Provides
    public ApplyCoupanViewModel provideapplyCoupanViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                            NetworkService networkService, SessionManager sessionManager,
                                                            GroceryNetworkService groceryNetworkService) {
        // ApplyCoupanViewModel also takes the grocery network service, unlike the food-only
        // models.
        return viewModel(ApplyCoupanViewModel.class, () -> new ApplyCoupanViewModel(compositeDisposable, networkConnection, networkService, sessionManager, groceryNetworkService));
    }

    @Provides
    public CartViewModel providecartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                              NetworkService networkService, GroceryNetworkService groceryNetworkService,
                                              FoodDataBaseManager foodDataBaseManager, SessionManager sessionManager) {
        // The arguments are passed in a different order from the parameters: sessionManager moves
        // to the end to match the CartViewModel constructor.
        return viewModel(CartViewModel.class, () -> new CartViewModel(compositeDisposable, networkConnection, networkService, groceryNetworkService, foodDataBaseManager, sessionManager));
    }

    @Provides
    public FoodOrderHistoryDetailsViewModel provideFoodOrderHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                                    NetworkService networkService, SessionManager sessionManager) {
        return viewModel(FoodOrderHistoryDetailsViewModel.class, () -> new FoodOrderHistoryDetailsViewModel(compositeDisposable, networkConnection, networkService, sessionManager));
    }
}
