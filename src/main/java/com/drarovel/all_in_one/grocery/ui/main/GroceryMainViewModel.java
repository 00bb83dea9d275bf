package com.drarovel.all_in_one.grocery.ui.main;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

public class GroceryMainViewModel extends BaseViewModel {

    public GroceryMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
    }
}
