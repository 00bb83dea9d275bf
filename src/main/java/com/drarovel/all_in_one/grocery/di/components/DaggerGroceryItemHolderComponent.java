/*
 * Fills the FoodDataBaseManager dependency of two view holder types,
 * ProductItemView.ItemViewHolder and ProductView.ItemViewHolder. initialize creates one
 * pass-through provider over ApplicationComponent.getFoodDatabaseManager and gives it to both
 * members injectors. Each injection overload hands its holder to the matching injector. build
 * requires only the application component.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView_ItemViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroceryItemHolderComponent implements GroceryItemHolderComponent {
  /**
   * Shared by both injectors; it caches nothing, so every holder injected asks the application
   * component again.
   */
  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  private MembersInjector<ProductItemView.ItemViewHolder> itemViewHolderMembersInjector;

  /**
   * Java picks the injection overload by the argument's static type, so a ProductView holder
   * always reaches this injector.
   */
  private MembersInjector<ProductView.ItemViewHolder> itemViewHolderMembersInjector2;

  private DaggerGroceryItemHolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getFoodDatabaseManagerProvider = new FoodDatabaseManagerProvider(builder.applicationComponent);
    this.itemViewHolderMembersInjector = ProductItemView_ItemViewHolder_MembersInjector.create(getFoodDatabaseManagerProvider);
    this.itemViewHolderMembersInjector2 = ProductView_ItemViewHolder_MembersInjector.create(getFoodDatabaseManagerProvider);
  }

  @Override
  public void injection(ProductItemView.ItemViewHolder itemViewHolder) {
    itemViewHolderMembersInjector.injectMembers(itemViewHolder);
  }

  @Override
  public void injection(ProductView.ItemViewHolder itemViewHolder) {
    itemViewHolderMembersInjector2.injectMembers(itemViewHolder);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * No-op: the module instance is not used by this component.
     */
    @Deprecated
    public Builder groceryItemModule(GroceryItemModule groceryItemModule) {
      // Still throws NullPointerException on null, though the module goes no further.
      Preconditions.checkNotNull(groceryItemModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Unlike the other grocery builders, no module is required, so
     * builder().applicationComponent(app).build() succeeds.
     */
    public GroceryItemHolderComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceryItemHolderComponent(this);
    }
  }

  private static class FoodDatabaseManagerProvider implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    FoodDatabaseManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      // Throws NullPointerException with this message if the application component returns null,
      // so holders never receive null.
      return Preconditions.checkNotNull(applicationComponent.getFoodDatabaseManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
