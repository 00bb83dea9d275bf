/*
 * Wires the food screens' two fragments, FoodMainFragment and FoodListHistoryFragment, to their
 * dependencies with Dagger. A Builder collects a FoodFragmentModule and an ApplicationComponent,
 * build() checks that both are present, and the constructor runs initialize() once to assemble a
 * graph of providers. Shared services (composite disposable, network connection, network service,
 * session manager, food database manager) are read from the ApplicationComponent through small
 * adapter providers. The view models, the Geocoder and the LinearLayoutManager come from module
 * factories. The inject methods hand each fragment to its members injector, which reads from those
 * providers when injection happens.
 */
package com.drarovel.all_in_one.food.di.components;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerFoodFragmentComponent implements FoodFragmentComponent {
  /**
   * Every provider field is assigned once in initialize and then reused, so
   * getNetworkConnectionProvider, for example, feeds both view model factories and the main
   * fragment's injector.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<NetworkService> getNetworkServiceProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  private Provider<FoodMainViewModel> provideMainViewModelProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  private MembersInjector<FoodMainFragment> foodMainFragmentMembersInjector;

  private Provider<FoodListHsitoryViewModel> provideFoodListHsitoryViewModelProvider;

  private MembersInjector<FoodListHistoryFragment> foodListHistoryFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected a missing
   * module or application component; otherwise initialize would pass null into every provider.
   */
  private DaggerFoodFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These four adapters must be assigned before the view model factories below, because create()
    // receives the provider references themselves, and a field still null at that point would be
    // captured as null.
    this.getCompositeDisposableProvider = new CompositeDisposableProvider(builder.applicationComponent);
    this.getNetworkConnectionProvider = new NetworkConnectionProvider(builder.applicationComponent);
    this.getNetworkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    this.getSessionManagerProvider = new SessionManagerProvider(builder.applicationComponent);
    // Both view model factories take the same four inputs in the same order: disposable,
    // connection, service, session.
    this.provideMainViewModelProvider = FoodFragmentModule_ProvideMainViewModelFactory.create(builder.foodFragmentModule, getCompositeDisposableProvider, getNetworkConnectionProvider, getNetworkServiceProvider, getSessionManagerProvider);
    this.provideGeocoderProvider = FoodFragmentModule_ProvideGeocoderFactory.create(builder.foodFragmentModule);
    this.provideLinearLayoutManagerProvider = FoodFragmentModule_ProvideLinearLayoutManagerFactory.create(builder.foodFragmentModule);
    // Only the main fragment's injector uses the database provider, so it is created just before
    // that injector.
    this.getFoodDatabaseManagerProvider = new FoodDatabaseManagerProvider(builder.applicationComponent);
    // Argument order must match the injector's create signature: view model, network connection,
    // geocoder, layout manager, database manager.
    this.foodMainFragmentMembersInjector = FoodMainFragment_MembersInjector.create(provideMainViewModelProvider, getNetworkConnectionProvider, provideGeocoderProvider, provideLinearLayoutManagerProvider, getFoodDatabaseManagerProvider);
    this.provideFoodListHsitoryViewModelProvider = FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory.create(builder.foodFragmentModule, getCompositeDisposableProvider, getNetworkConnectionProvider, getNetworkServiceProvider, getSessionManagerProvider);
    // The history fragment gets only its view model and a layout manager; it receives no network
    // connection, geocoder or database manager from this component.
    this.foodListHistoryFragmentMembersInjector = FoodListHistoryFragment_MembersInjector.create(provideFoodListHsitoryViewModelProvider, provideLinearLayoutManagerProvider);
  }

  @Override
  public void inject(FoodFragmentComponent foodFragmentComponent) {
    // Uses Dagger's no-op injector, so the passed component's fields are left as they are.
    MembersInjectors.<FoodFragmentComponent>noOp().injectMembers(foodFragmentComponent);
  }

  @Override
  public void inject(FoodMainFragment foodMainFragment) {
    // Fills the fragment's injected members from the providers built in initialize; call it before
    // the fragment reads any of those members.
    foodMainFragmentMembersInjector.injectMembers(foodMainFragment);
  }

  @Override
  public void inject(FoodListHistoryFragment foodListHistoryFragment) {
    foodListHistoryFragmentMembersInjector.injectMembers(foodListHistoryFragment);
  }

  public static final class Builder {
    private FoodFragmentModule foodFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, and a missing one fails here with an IllegalStateException
     * naming the type, not later as a null inside a provider.
     */
    public FoodFragmentComponent build() {
      if (foodFragmentModule == null) {
        throw new IllegalStateException(FoodFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFoodFragmentComponent(this);
    }

    /**
     * checkNotNull rejects a null module at once, so the checks in build() only catch a setter
     * that was never called; returning this allows chained calls.
     */
    public Builder foodFragmentModule(FoodFragmentModule foodFragmentModule) {
      this.foodFragmentModule = Preconditions.checkNotNull(foodFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent getter to a Provider: get() asks the component again on each
   * call and throws a NullPointerException with the given message if the getter returns null.
   */
  private static class CompositeDisposableProvider implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    CompositeDisposableProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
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

  private static class NetworkServiceProvider implements Provider<NetworkService> {
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNull(applicationComponent.getNetworkService(), "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(applicationComponent.getFoodDatabaseManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
