/*
 * Holds the application Context and supplies the app's shared objects from it: a notification
 * manager, the context itself, network-connection, database and session helpers, a fresh
 * CompositeDisposable per request, and three REST service interfaces. Each service method builds
 * its own ApiClient client with the same base address, the app cache directory and a cache limit
 * of 10*1024*1024 = 10,485,760 bytes, then creates the requested interface from that client.
 */
package com.drarovel.all_in_one.common.di.modules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.drarovel.all_in_one.common.ApiClient;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ApplicationModule {

    private Context context;
    private Retrofit retrofit;

    public ApplicationModule(Application application) {

        // The Application object is stored as the Context, so everything built from it is tied to
        // the app's lifetime rather than to any one activity.
        this.context = application;
        retrofit =new ApiClient().create("https://backend.example/multi-service-v1/public/", this.context.getCacheDir(), 10*1024*1024);


    }

    @Provides
    @Singleton
    public NotificationManager provideNotifcationManager(){
        // The cast relies on NOTIFICATION_SERVICE yielding a NotificationManager.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public Context provideApplicationContext(){
        return context;
    }

    @Provides
    @Singleton
    public NetworkConnection providNetworkConnection(){
        return new NetworkConnection(context);
    }

    @Provides
    @Singleton
    public FoodDataBaseManager provideFoodDataBaseManager(){
        return new FoodDataBaseManager(context);
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable(){
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    public NetworkService provideNetworkService(){
        return new ApiClient().create("https://backend.example/multi-service-v1/public/", context.getCacheDir(), 10*1024*1024).create(NetworkService.class);
    }
    @Provides
    @Singleton
    public HandyManApiService provideHandymanService(){
        return new ApiClient().create("https://backend.example/multi-service-v1/public/", context.getCacheDir(), 10*1024*1024).create(HandyManApiService.class);
    }


    @Provides
    @Singleton
    public GroceryNetworkService provideGroceryNetworkService(){
        return new ApiClient().create("https://backend.example/multi-service-v1/public/", context.getCacheDir(), 10*1024*1024).create(GroceryNetworkService.class);
    }

    @Provides
    @Singleton
    public SessionManager provideSessionManager(){
        return new SessionManager(context);
    }
}
