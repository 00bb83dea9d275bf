/*
 * A view model that adds no fields or methods of its own: its constructor only passes the
 * disposable container and the network checker up to BaseViewModel, so all of its behaviour comes
 * from that base class.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of SearchRestoActivity, known only to the Dagger graph so far.
 */
public class SearchRestoViewModel extends BaseViewModel {

    public SearchRestoViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
            NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
    }
}
