package com.drarovel.all_in_one.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the food and grocery view models: the calls they start go into the CompositeDisposable,
 * and message carries text for the screen to show.
 */
public abstract class BaseViewModel extends ViewModel {

    protected final CompositeDisposable compositeDisposable;
    protected final NetworkConnection networkConnection;
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public BaseViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection) {
        this.compositeDisposable = compositeDisposable;
        this.networkConnection = networkConnection;
    }

    protected boolean checkInternetConnection() {
        return networkConnection.isConnected();
    }

    /**
     * Runs a backend call off the main thread: status goes FETCHING, then COMPLETED and the reply
     * to onReply, or ERROR and the failure's text to message.
     */
    protected <R> void load(Single<R> call, MutableLiveData<Status> status, Consumer<R> onReply) {
        status.setValue(Status.FETCHING);
        compositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    status.setValue(Status.COMPLETED);
                    onReply.accept(reply);
                }, e -> {
                    status.setValue(Status.ERROR);
                    message.setValue(e.getMessage());
                }));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}
