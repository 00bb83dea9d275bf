package com.drarovel.all_in_one.food.foodUi.order;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

public class FoodOrderHistoryDetailsViewModel extends BaseViewModel {

    public FoodOrderHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                            NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
    }
}
