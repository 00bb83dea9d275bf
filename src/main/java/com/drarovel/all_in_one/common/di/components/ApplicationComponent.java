/*
 * Dagger component over ApplicationModule in the @Singleton scope. The injection methods fill the
 * @Inject fields of the object passed in. The getters hand the module's objects to code that does
 * not inject itself. Scoped bindings are shared for the component's life, while
 * CompositeDisposable is not.
 */
package com.drarovel.all_in_one.common.di.components;

import android.app.NotificationManager;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.OneSignalServiceClass;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Component;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void injection(MyApplication myApplication);

    void injection(OneSignalServiceClass oneSignalServiceClass);

    void injection(AddAddressActivity addAddressActivity);

    void injection(SearchLocationActivity searchLocationActivity);

    NetworkConnection getNetworkConnection();

    /**
     * Returns a new CompositeDisposable on every call, so code that must share one has to keep the
     * result.
     */
    CompositeDisposable getCompositeDisposable();

    NetworkService getNetworkService();

    GroceryNetworkService getGroceryNetworkService();

    FoodDataBaseManager getFoodDatabaseManager();

    SessionManager getSessionManager();

    NotificationManager getNotificationManager();
}
