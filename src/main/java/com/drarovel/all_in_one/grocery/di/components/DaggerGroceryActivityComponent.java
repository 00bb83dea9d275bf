/*
 * Builds the dependencies of ReciptActivity and writes them into it. Builder collects a
 * GroceryActivityModule and an ApplicationComponent, and build refuses to continue without either.
 * The constructor then runs initialize once to create every provider and the members injector.
 * Four providers pass straight through to ApplicationComponent getters and three call the module.
 * None of them caches, so each injection asks them again, and injection hands the activity to the
 * members injector.
 */
package com.drarovel.all_in_one.grocery.di.components;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideActivityFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideReceiptViewModelFactory;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerGroceryActivityComponent implements GroceryActivityComponent {
  /**
   * All four pass-through providers wrap the same ApplicationComponent, taken from the Builder in
   * initialize.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<GroceryNetworkService> getGroceryNetworkServiceProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  /**
   * Feeds the activity's view model; because GroceryActivityModule reads it from the activity's
   * ViewModelStore, a repeated injection into the same activity gets the same instance.
   */
  private Provider<ReceiptViewModel> provideReceiptViewModelProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private MembersInjector<ReciptActivity> reciptActivityMembersInjector;

  /**
   * Reached only through Builder.build after both builder fields are checked, so initialize never
   * sees a null module or application component.
   */
  private DaggerGroceryActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Provider fields are assigned before the factories that take them; moving these lines below
    // would hand null providers to the view model factory and the members injector.
    this.getCompositeDisposableProvider = new CompositeDisposableProvider(builder.applicationComponent);
    this.getNetworkConnectionProvider = new NetworkConnectionProvider(builder.applicationComponent);
    this.getGroceryNetworkServiceProvider = new GroceryNetworkServiceProvider(builder.applicationComponent);
    this.getSessionManagerProvider = new SessionManagerProvider(builder.applicationComponent);
    this.provideReceiptViewModelProvider = GroceryActivityModule_ProvideReceiptViewModelFactory.create(builder.groceryActivityModule, getCompositeDisposableProvider, getNetworkConnectionProvider, getGroceryNetworkServiceProvider, getSessionManagerProvider);
    this.provideActivityProvider = GroceryActivityModule_ProvideActivityFactory.create(builder.groceryActivityModule);
    this.provideLinearLayoutManagerProvider = GroceryActivityModule_ProvideLinearLayoutManagerFactory.create(builder.groceryActivityModule);
    // The SessionManager provider goes both to the view model factory and to the activity
    // directly, and each get asks ApplicationComponent again.
    this.reciptActivityMembersInjector = ReciptActivity_MembersInjector.create(provideReceiptViewModelProvider, provideActivityProvider, getSessionManagerProvider, provideLinearLayoutManagerProvider);
  }

  @Override
  public void injection(ReciptActivity reciptActivity) {
    // Each call runs the providers afresh, so the activity receives a new LinearLayoutManager
    // every time it is injected.
    reciptActivityMembersInjector.injectMembers(reciptActivity);
  }

  public static final class Builder {
    private GroceryActivityModule groceryActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Example: builder().applicationComponent(app).build() without a module throws
     * IllegalStateException naming GroceryActivityModule.
     */
    public GroceryActivityComponent build() {
      if (groceryActivityModule == null) {
        throw new IllegalStateException(GroceryActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceryActivityComponent(this);
    }

    public Builder groceryActivityModule(GroceryActivityModule groceryActivityModule) {
      // checkNotNull throws NullPointerException on a null argument, so build's null checks catch
      // only a setter that was never called.
      this.groceryActivityModule = Preconditions.checkNotNull(groceryActivityModule);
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
      // Called on every get; a null from the application component throws NullPointerException
      // with this message instead of reaching the activity.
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
}
