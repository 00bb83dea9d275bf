/*
 * Turns one orders request into list rows for FoodListHistoryFragment. onFetchData reads
 * segment_id and type from the Bundle and calls NetworkService.getOrders with the session's access
 * token and language. A successful reply is mapped into one OrderHistoryItemView per order. The
 * call runs on the io scheduler and reports on the main thread through the inherited dataResponse,
 * status and message LiveData; the returned observer is the handle that can dispose the request.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.os.Bundle;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.viewholder.OrderHistoryItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the orders of one segment and tab (arguments segment_id and type: 2 active, 3 past) as
 * OrderHistoryItemView rows.
 */
public class FoodListHsitoryViewModel extends BasePaginatedViewModel<ListItemViewModel, Bundle> {

    private final NetworkService networkService;
    private final SessionManager sessionManager;

    public FoodListHsitoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                    NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(Bundle arguments) {
        // Bundle.getInt yields 0 for a missing key, so incomplete arguments still send a request,
        // with 0 for segment or type.
        return networkService.getOrders(arguments.getInt("segment_id"), arguments.getInt("type"),
                sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(reply -> {
                    // Calling equals on the constant "1" means a null result counts as failure
                    // instead of throwing here. Any other value, say "0" with message "No orders",
                    // throws; onError then sets status to ERROR and message to "No orders", and
                    // dataResponse keeps its old rows.
                    if (!"1".equals(reply.getResult())) {
                        throw new Exception(reply.getMessage());
                    }
                    List<ListItemViewModel> rows = new ArrayList<>();
                    // An empty data list gives zero rows and still reports COMPLETED.
                    for (FoodOrderDetails.DataBean order : reply.getData()) {
                        rows.add(new OrderHistoryItemView(order));
                    }
                    return rows;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> rows) {
                        // Rows are set before status turns COMPLETED, so an observer of status
                        // already finds the new list.
                        dataResponse.setValue(rows);
                        status.setValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        status.setValue(Status.ERROR);
                        message.setValue(e.getMessage());
                    }
                });
    }
}
