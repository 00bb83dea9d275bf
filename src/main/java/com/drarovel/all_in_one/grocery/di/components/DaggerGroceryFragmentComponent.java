/*
 * Builds the dependencies of HomeFragmentGrocery and writes them into it. Builder collects a
 * GroceryFragmentModule and an ApplicationComponent, and build stops with IllegalStateException
 * when either is missing. initialize creates nine providers: five pass straight through to
 * ApplicationComponent getters and four call the module's provide methods. The
 * GroceryMainViewModel one combines the module with four of the pass-through providers. A single
 * members injector receives seven of them, and injection applies it to a fragment.
 */
package com.drarovel.all_in_one.grocery.di.components;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery_MembersInjector;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideFusedLocationProviderClientFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideGroceryMainViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerGroceryFragmentComponent implements GroceryFragmentComponent {
  /**
   * Like the other pass-through providers, it holds no value of its own and asks the
   * ApplicationComponent on each get.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<GroceryNetworkService> getGroceryNetworkServiceProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  /**
   * Module-backed; it needs the composite disposable, network connection, grocery service and
   * session providers, so those are created first in initialize.
   */
  private Provider<GroceryMainViewModel> provideGroceryMainViewModelProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  /**
   * Built last in initialize because it takes seven provider fields; creating it earlier would
   * capture nulls.
   */
  private MembersInjector<HomeFragmentGrocery> homeFragmentGroceryMembersInjector;

  /**
   * Only Builder.build calls this, so both builder fields are non-null when initialize reads them.
   */
  private DaggerGroceryFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getCompositeDisposableProvider = new CompositeDisposableProvider(builder.applicationComponent);
    this.getNetworkConnectionProvider = new NetworkConnectionProvider(builder.applicationComponent);
    this.getGroceryNetworkServiceProvider = new GroceryNetworkServiceProvider(builder.applicationComponent);
    this.getSessionManagerProvider = new SessionManagerProvider(builder.applicationComponent);
    // The CompositeDisposable and GroceryNetworkService providers feed only this factory; the
    // fragment itself is not given them.
    this.provideGroceryMainViewModelProvider = GroceryFragmentModule_ProvideGroceryMainViewModelFactory.create(builder.groceryFragmentModule, getCompositeDisposableProvider, getNetworkConnectionProvider, getGroceryNetworkServiceProvider, getSessionManagerProvider);
    this.provideGeocoderProvider = GroceryFragmentModule_ProvideGeocoderFactory.create(builder.groceryFragmentModule);
    this.provideLinearLayoutManagerProvider = GroceryFragmentModule_ProvideLinearLayoutManagerFactory.create(builder.groceryFragmentModule);
    // The view model factory does not need the database provider, so it can be created here, at
    // any point before the members injector.
    this.getFoodDatabaseManagerProvider = new FoodDatabaseManagerProvider(builder.applicationComponent);
    this.provideFusedLocationProviderClientProvider = GroceryFragmentModule_ProvideFusedLocationProviderClientFactory.create(builder.groceryFragmentModule);
    // After the view model provider, the providers follow the order of the fragment's @Inject
    // fields: network, geocoder, layout manager, database, location client, session.
    this.homeFragmentGroceryMembersInjector = HomeFragmentGrocery_MembersInjector.create(provideGroceryMainViewModelProvider, getNetworkConnectionProvider, provideGeocoderProvider, provideLinearLayoutManagerProvider, getFoodDatabaseManagerProvider, provideFusedLocationProviderClientProvider, getSessionManagerProvider);
  }

  @Override
  public void injection(HomeFragmentGrocery homeFragmentGrocery) {
    // Runs every provider again, so the fragment gets whatever the module and application
    // component return at this moment.
    homeFragmentGroceryMembersInjector.injectMembers(homeFragmentGrocery);
  }

  public static final class Builder {
    private GroceryFragmentModule groceryFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Example: calling build with only a module set throws IllegalStateException naming
     * ApplicationComponent.
     */
    public GroceryFragmentComponent build() {
      if (groceryFragmentModule == null) {
        throw new IllegalStateException(GroceryFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceryFragmentComponent(this);
    }

    public Builder groceryFragmentModule(GroceryFragmentModule groceryFragmentModule) {
      // A null argument is rejected here with NullPointerException, before build is reached.
      this.groceryFragmentModule = Preconditions.checkNotNull(groceryFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class CompositeDisposableProvider implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    CompositeDisposableProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // A null from the application component throws NullPointerException here rather than
      // reaching the fragment.
      return Preconditions.checkNotNull(applicationComponent.getCompositeDisposable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkConnectionProvider implements Provider<NetworkConnection> {
    private final ApplicationComponent applicationComponent;

    NetworkConnectionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkConnection get() {
      return Preconditions.checkNotNull(applicationComponent.getNetworkConnection(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GroceryNetworkServiceProvider implements Provider<GroceryNetworkService> {
    private final ApplicationComponent applicationComponent;

    GroceryNetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GroceryNetworkService get() {
      return Preconditions.checkNotNull(applicationComponent.getGroceryNetworkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    SessionManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(applicationComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FoodDatabaseManagerProvider implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    FoodDatabaseManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      // The same check applies to the database manager, which is read anew on every get.
      return Preconditions.checkNotNull(applicationComponent.getFoodDatabaseManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
