/*
 * Wires the application-wide object graph from one ApplicationModule. The Builder takes the
 * module, initialize wraps each module factory in a provider, and the getters and injection
 * methods then hand out those providers' values. Every binding except CompositeDisposable is
 * wrapped in DoubleCheck, so its module method runs at most once per component and later requests
 * return the same object. CompositeDisposable is created anew on each request. The member
 * injectors for MyApplication, AddAddressActivity and SearchLocationActivity read from the same
 * cached providers, so injected fields and getter results share instances.
 */
package com.drarovel.all_in_one.common.di.components;

import android.app.NotificationManager;
import android.content.Context;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.MyApplication_MembersInjector;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity_MembersInjector;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvidNetworkConnectionFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideCompositeDisposableFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideFoodDataBaseManagerFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideGroceryNetworkServiceFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideNetworkServiceFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideNotifcationManagerFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideSessionManagerFactory;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity_MembersInjector;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.OneSignalServiceClass;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached provider of the application Context; it is the only dependency handed to the
   * MyApplication injector.
   */
  private Provider<Context> provideApplicationContextProvider;

  private MembersInjector<MyApplication> myApplicationMembersInjector;

  private Provider<NetworkConnection> providNetworkConnectionProvider;

  /**
   * Left unwrapped, so each get() calls the module again and returns a fresh CompositeDisposable.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<GroceryNetworkService> provideGroceryNetworkServiceProvider;

  private Provider<FoodDataBaseManager> provideFoodDataBaseManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private Provider<NotificationManager> provideNotifcationManagerProvider;

  private MembersInjector<SearchLocationActivity> searchLocationActivityMembersInjector;

  /**
   * All wiring happens here, once, so the component is fully usable as soon as build() returns it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the first value thread-safely, and the module method is not
    // called until the first get().
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Must follow the context provider assignment above, because the injector captures that
    // provider reference when it is created.
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(provideApplicationContextProvider);

    this.providNetworkConnectionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidNetworkConnectionFactory.create(builder.applicationModule));

    // No DoubleCheck because the module method is not scoped, so two callers of
    // getCompositeDisposable never share disposables.
    this.provideCompositeDisposableProvider =
        ApplicationModule_ProvideCompositeDisposableFactory.create(builder.applicationModule);

    this.provideNetworkServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNetworkServiceFactory.create(builder.applicationModule));

    this.provideGroceryNetworkServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGroceryNetworkServiceFactory.create(builder.applicationModule));

    this.provideFoodDataBaseManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFoodDataBaseManagerFactory.create(builder.applicationModule));

    this.provideSessionManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSessionManagerFactory.create(builder.applicationModule));

    this.provideNotifcationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNotifcationManagerFactory.create(builder.applicationModule));

    // These injectors come last because they capture the network-service and session-manager
    // providers, which must already be assigned. Both activities therefore receive the same
    // instances that getNetworkService and getSessionManager return.
    this.addAddressActivityMembersInjector =
        AddAddressActivity_MembersInjector.create(
            provideNetworkServiceProvider, provideSessionManagerProvider);

    this.searchLocationActivityMembersInjector =
        SearchLocationActivity_MembersInjector.create(
            provideNetworkServiceProvider, provideSessionManagerProvider);
  }

  @Override
  public void injection(MyApplication target) {
    // Fills MyApplication's injectable members from the cached context provider.
    myApplicationMembersInjector.injectMembers(target);
  }

  @Override
  public NetworkConnection getNetworkConnection() {
    // The first call builds the NetworkConnection through the module, and later calls return that
    // same object.
    return providNetworkConnectionProvider.get();
  }

  @Override
  public CompositeDisposable getCompositeDisposable() {
    // Returns a new CompositeDisposable on every call.
    return provideCompositeDisposableProvider.get();
  }

  @Override
  public NetworkService getNetworkService() {
    return provideNetworkServiceProvider.get();
  }

  @Override
  public GroceryNetworkService getGroceryNetworkService() {
    return provideGroceryNetworkServiceProvider.get();
  }

  @Override
  public FoodDataBaseManager getFoodDatabaseManager() {
    return provideFoodDataBaseManagerProvider.get();
  }

  @Override
  public SessionManager getSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return provideNotifcationManagerProvider.get();
  }

  @Override
  public void injection(OneSignalServiceClass target) {
    // The no-op injector sets nothing on the target, so this call leaves it unchanged.
    MembersInjectors.<OneSignalServiceClass>noOp().injectMembers(target);
  }

  @Override
  public void injection(AddAddressActivity target) {
    // Sets the activity's network-service and session-manager members from the shared cached
    // providers.
    addAddressActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void injection(SearchLocationActivity target) {
    searchLocationActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects the one required module before a component can be built.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Building without a module fails here with an IllegalStateException that names
      // ApplicationModule, rather than later on the first provider call.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with a NullPointerException, so build() sees a null
      // field only when this setter was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
