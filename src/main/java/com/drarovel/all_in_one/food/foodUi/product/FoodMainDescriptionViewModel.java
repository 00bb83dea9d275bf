/*
 * Gives FoodMainDescriptionActivity its view model type; it holds no state of its own and adds
 * nothing to BaseViewModel.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of FoodMainDescriptionActivity, known only to the Dagger graph so far.
 */
public class FoodMainDescriptionViewModel extends BaseViewModel {

    public FoodMainDescriptionViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
            NetworkService networkService, SessionManager sessionManager, FoodDataBaseManager foodDataBaseManager) {
        // BaseViewModel receives the disposable container and the network connection.
        super(compositeDisposable, networkConnection);
    }
}
