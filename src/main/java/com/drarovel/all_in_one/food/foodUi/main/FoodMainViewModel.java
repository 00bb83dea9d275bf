package com.drarovel.all_in_one.food.foodUi.main;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of FoodMainActivity and FoodMainFragment, known only to the Dagger graph so far.
 */
public class FoodMainViewModel extends BaseViewModel {

    public FoodMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
            NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
    }
}
