/*
 * Builds the dependency graph that fills the injected fields of the food screens and of several
 * shared screens: add address, search location, apply coupon and cart. A Builder takes an
 * ActivityModule and an ApplicationComponent. The private constructor then runs initialize once.
 * initialize wraps each application-level getter in a small Provider adapter. It passes those
 * adapters, together with the module's factories, into per-screen view-model providers and members
 * injectors. Each injection overload hands its screen to the matching injector, which reads from
 * these providers at that moment.
 */
package com.drarovel.all_in_one.food.di.components;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan_MembersInjector;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity_MembersInjector;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideConetxtFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideDescriptionViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideapplyCoupanViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvidecartViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvidesearchRestoViewModelFactory;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each of these application-level providers is an adapter that calls back into the
   * ApplicationComponent on every get(). Screens therefore receive whatever instance that
   * component returns at injection time, not a value captured at build.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<NetworkService> getNetworkServiceProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  /**
   * Built from the module plus the composite-disposable, connection, network-service and session
   * providers. The FoodMainActivity injector reads it to fill the screen's view model.
   */
  private Provider<FoodMainViewModel> provideMainViewModelProvider;

  /**
   * Supplies the Activity held by the module. Every screen injector takes it except the
   * search-location and add-address injectors.
   */
  private Provider<Activity> provideConetxtProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  /**
   * Needed by the main and description screens, by the description view model and by the cart view
   * model.
   */
  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  /**
   * Each members-injector field serves exactly one injection overload below. It is assigned once
   * in initialize and never reassigned.
   */
  private MembersInjector<FoodMainActivity> foodMainActivityMembersInjector;

  private Provider<FoodMainDescriptionViewModel> provideDescriptionViewModelProvider;

  private MembersInjector<FoodMainDescriptionActivity> foodMainDescriptionActivityMembersInjector;

  private Provider<SearchRestoViewModel> providesearchRestoViewModelProvider;

  private MembersInjector<SearchRestoActivity> searchRestoActivityMembersInjector;

  private MembersInjector<SearchLocationActivity> searchLocationActivityMembersInjector;

  /**
   * Only the coupon and cart view models take this grocery service provider.
   */
  private Provider<GroceryNetworkService> getGroceryNetworkServiceProvider;

  private Provider<ApplyCoupanViewModel> provideapplyCoupanViewModelProvider;

  private MembersInjector<ApplyCoupan> applyCoupanMembersInjector;

  private Provider<CartViewModel> providecartViewModelProvider;

  private MembersInjector<CartActivity> cartActivityMembersInjector;

  private Provider<FoodOrderHistoryDetailsViewModel> provideFoodOrderHistoryDetailsViewModelProvider;

  private MembersInjector<FoodOrderHistoryDetails> foodOrderHistoryDetailsMembersInjector;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  /**
   * Private, so the Builder is the only way in. build has already checked that both inputs are
   * non-null before initialize reads them.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Start here, set both the module and the application component, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create call receives the current value of the fields passed
   * to it. If an assignment moved below its first use, that call would receive null. For example,
   * moving getFoodDatabaseManagerProvider under foodMainActivityMembersInjector would break the
   * main screen's database field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The four application adapters come first because the main view-model factory just below
    // needs all of them.
    this.getCompositeDisposableProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable(
            builder.applicationComponent);
    this.getNetworkConnectionProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection(
            builder.applicationComponent);
    this.getNetworkServiceProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService(
            builder.applicationComponent);
    this.getSessionManagerProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager(
            builder.applicationComponent);
    this.provideMainViewModelProvider =
        ActivityModule_ProvideMainViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    // The module-backed Activity, Geocoder and layout-manager providers are set before the first
    // injector that consumes them.
    this.provideConetxtProvider = ActivityModule_ProvideConetxtFactory.create(builder.activityModule);
    this.provideGeocoderProvider =
        ActivityModule_ProvideGeocoderFactory.create(builder.activityModule);
    this.provideLinearLayoutManagerProvider =
        ActivityModule_ProvideLinearLayoutManagerFactory.create(builder.activityModule);
    // Assigned here so it is ready for both the main-screen injector and the description view
    // model that follow.
    this.getFoodDatabaseManagerProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(
            builder.applicationComponent);
    // Seven providers are passed here. Their order must match the injector's create signature,
    // since several are only told apart by position.
    this.foodMainActivityMembersInjector =
        FoodMainActivity_MembersInjector.create(
            provideMainViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            getNetworkConnectionProvider,
            provideGeocoderProvider,
            provideLinearLayoutManagerProvider,
            getFoodDatabaseManagerProvider);
    this.provideDescriptionViewModelProvider =
        ActivityModule_ProvideDescriptionViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider,
            getFoodDatabaseManagerProvider);
    // The description screen gets the database provider directly as well as through its view
    // model.
    this.foodMainDescriptionActivityMembersInjector =
        FoodMainDescriptionActivity_MembersInjector.create(
            provideDescriptionViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            getFoodDatabaseManagerProvider);
    // Takes the same four application providers as the main view model, with no database or
    // grocery service.
    this.providesearchRestoViewModelProvider =
        ActivityModule_ProvidesearchRestoViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    this.searchRestoActivityMembersInjector =
        SearchRestoActivity_MembersInjector.create(
            providesearchRestoViewModelProvider, provideConetxtProvider, getSessionManagerProvider);
    // The search-location and add-address injectors take only the network service and the session
    // manager, with no view model and no Activity.
    this.searchLocationActivityMembersInjector =
        SearchLocationActivity_MembersInjector.create(
            getNetworkServiceProvider, getSessionManagerProvider);
    // Assigned before the coupon view model, the first consumer of this provider.
    this.getGroceryNetworkServiceProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getGroceryNetworkService(
            builder.applicationComponent);
    this.provideapplyCoupanViewModelProvider =
        ActivityModule_ProvideapplyCoupanViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider);
    this.applyCoupanMembersInjector =
        ApplyCoupan_MembersInjector.create(
            provideapplyCoupanViewModelProvider, provideConetxtProvider, getSessionManagerProvider);
    // This argument order differs from its neighbours: the grocery service and the database
    // manager come before the session manager, following this factory's own signature.
    this.providecartViewModelProvider =
        ActivityModule_ProvidecartViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider,
            getSessionManagerProvider);
    // Cart uses the same three-provider shape as the coupon and order-history injectors.
    this.cartActivityMembersInjector =
        CartActivity_MembersInjector.create(
            providecartViewModelProvider, provideConetxtProvider, getSessionManagerProvider);
    this.provideFoodOrderHistoryDetailsViewModelProvider =
        ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    this.foodOrderHistoryDetailsMembersInjector =
        FoodOrderHistoryDetails_MembersInjector.create(
            provideFoodOrderHistoryDetailsViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider);
    // Reuses the network-service and session providers already built, so no new adapters are
    // created for this screen.
    this.addAddressActivityMembersInjector =
        AddAddressActivity_MembersInjector.create(
            getNetworkServiceProvider, getSessionManagerProvider);
  }

  /**
   * Fills the fields of an already-created screen. Call it before the screen touches any injected
   * field.
   */
  @Override
  public void injection(FoodMainActivity activity) {
    foodMainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes the description screen to its own injector, which sets its view model, Activity,
   * session and database fields.
   */
  @Override
  public void injection(FoodMainDescriptionActivity activity) {
    foodMainDescriptionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes the restaurant-search screen to its injector, which sets its view model, Activity and
   * session fields.
   */
  @Override
  public void injection(SearchRestoActivity activity) {
    searchRestoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The search-location screen receives only its network service and session manager.
   */
  @Override
  public void injection(SearchLocationActivity activity) {
    searchLocationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Here the parameter is named coupan, but it is handled the same way as the activity overloads.
   */
  @Override
  public void injection(ApplyCoupan coupan) {
    applyCoupanMembersInjector.injectMembers(coupan);
  }

  /**
   * Passes the cart screen to its injector, which sets its view model, Activity and session
   * fields.
   */
  @Override
  public void injection(CartActivity activity) {
    cartActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes the order-history details screen to its injector, which sets its view model, Activity
   * and session fields.
   */
  @Override
  public void injection(FoodOrderHistoryDetails details) {
    foodOrderHistoryDetailsMembersInjector.injectMembers(details);
  }

  /**
   * The add-address screen receives only its network service and session manager.
   */
  @Override
  public void injection(AddAddressActivity activity) {
    addAddressActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Both start as null and must be set before build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The ActivityModule is checked first. If neither input was set, the exception names
     * ActivityModule, and the missing ApplicationComponent is reported only on a second attempt.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull rather than at build. If this setter is
     * called twice, the later module wins.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as the module setter: null fails immediately, and the last non-null value set is
     * the one used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges one ApplicationComponent getter into a Provider. get() asks the component on every
   * call and throws with the given message if it returns null. Such a failure therefore shows up
   * during injection, not at build.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable
      implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern, for the network connection.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection
      implements Provider<NetworkConnection> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkConnection get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkConnection(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern, for the food network service, which most view-model factories share.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService
      implements Provider<NetworkService> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern, for the session manager. Every screen injector in this component takes
   * this provider.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager
      implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern, for the food database manager.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager
      implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFoodDatabaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern, for the grocery network service used only by the coupon and cart view
   * models.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getGroceryNetworkService
      implements Provider<GroceryNetworkService> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getGroceryNetworkService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GroceryNetworkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getGroceryNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
