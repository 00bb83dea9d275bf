/*
 * Shared state and fetch flow for view models that load a list: dataResponse holds the items and
 * status tracks IDLE or FETCHING. fetchData checks connectivity, posts FETCHING and adds the
 * observer returned by onFetchData to the composite disposable. Subclasses supply the request by
 * overriding onFetchData, and the fetch path here never writes dataResponse itself. onReset runs
 * the inherited onCleared, then restores an idle state and an empty list.
 */
package com.drarovel.all_in_one.common.base.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaginatedViewModel<T, R> extends BaseViewModel {

    CompositeDisposable compositeDisposable;
    NetworkConnection networkConnection;
    public MutableLiveData<List<T>> dataResponse = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();


    public BasePaginatedViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection) {
        super(compositeDisposable, networkConnection);
        this.compositeDisposable = compositeDisposable;
    }

    public LiveData<List<T>> getData() {
        return this.dataResponse;
    }


    public void onReset() {
        onCleared();
        // setValue must run on the main thread, so onReset has to be called from it.
        status.setValue(Status.IDLE);
        dataResponse.setValue(new ArrayList<>());
    }

    public void fetchDataIfNecessary(R t) {
        if (isEmpty()) {
            fetchData(t);
        } else {
            fetchData(t);
        }
    }

    /**
     * The token variant fetches only when the list is null or empty, so a list that is already
     * loaded is not requested again.
     */
    public void fetchDataIfNecessary(R t, String token) {
        if (isEmpty()) {
            fetchData(t, token);
        }
    }

    public boolean isEmpty() {
        // A list that was never set (null) counts as empty, the same as a zero-size list.
        return dataResponse.getValue() == null || dataResponse.getValue().size() == 0;
    }

    protected void fetchData(R r) {
        if (checkInternetConnection()) {
            // postValue, unlike setValue, can be called off the main thread; when there is no
            // connection, nothing is posted and no request is made.
            status.postValue(Status.FETCHING);
            compositeDisposable.add(onFetchData(r));
        }
    }

    protected void fetchData(R r, String token) {
        if (checkInternetConnection()) {
            status.postValue(Status.FETCHING);
            compositeDisposable.add(onFetchData(r, token));
        }
    }

    /**
     * Each default returns null; subclasses override the variant that their fetchData call
     * reaches.
     */
    public DisposableSingleObserver<List<T>> onFetchData(R r) {
        return null;
    }

    public DisposableSingleObserver<List<T>> onFetchData(R r, String token) {
        return null;
    }

    public DisposableSingleObserver<List<T>> onFetchData(R r, String token, int offset) {
        return null;
    }

}
