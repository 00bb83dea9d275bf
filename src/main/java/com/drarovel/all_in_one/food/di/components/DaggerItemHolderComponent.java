/*
 * Supplies the food database manager to two product-list view holders and to
 * MultiHomeScreenActivity. The Builder requires only an ApplicationComponent. initialize() wraps
 * that component's database getter in one provider, which all three members injectors share. Each
 * inject or injection call passes its target to the matching injector, which fills the target's
 * fields from that provider.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView_FoodProductsViewHolder_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView_FoodProductsViewHolder_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerItemHolderComponent implements ItemHolderComponent {
  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  private MembersInjector<FoodProductsItemView.FoodProductsViewHolder> foodProductsViewHolderMembersInjector;

  /**
   * The 2 suffix separates this injector from the one above: both target nested classes named
   * FoodProductsViewHolder, one inside FoodProductsItemView and one inside FoodVariantItemView.
   */
  private MembersInjector<FoodVariantItemView.FoodProductsViewHolder> foodProductsViewHolderMembersInjector2;

  private MembersInjector<MultiHomeScreenActivity> multiHomeScreenActivityMembersInjector;

  private DaggerItemHolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // One provider instance is shared by all three injectors, so each of their lookups goes
    // through applicationComponent.getFoodDatabaseManager().
    this.getFoodDatabaseManagerProvider = new FoodDatabaseManagerProvider(builder.applicationComponent);
    this.foodProductsViewHolderMembersInjector = FoodProductsItemView_FoodProductsViewHolder_MembersInjector.create(getFoodDatabaseManagerProvider);
    this.foodProductsViewHolderMembersInjector2 = FoodVariantItemView_FoodProductsViewHolder_MembersInjector.create(getFoodDatabaseManagerProvider);
    this.multiHomeScreenActivityMembersInjector = MultiHomeScreenActivity_MembersInjector.create(getFoodDatabaseManagerProvider);
  }

  @Override
  public void inject(FoodProductsItemView.FoodProductsViewHolder foodProductsViewHolder) {
    foodProductsViewHolderMembersInjector.injectMembers(foodProductsViewHolder);
  }

  @Override
  public void inject(FoodVariantItemView.FoodProductsViewHolder foodProductsViewHolder) {
    foodProductsViewHolderMembersInjector2.injectMembers(foodProductsViewHolder);
  }

  /**
   * Named injection rather than inject to match the interface method it overrides; it fills the
   * activity's members from the same database provider.
   */
  @Override
  public void injection(MultiHomeScreenActivity multiHomeScreenActivity) {
    multiHomeScreenActivityMembersInjector.injectMembers(multiHomeScreenActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * No-op: the module instance is not used by this component.
     */
    @Deprecated
    public Builder itemHolderModule(ItemHolderModule itemHolderModule) {
      // Null is still rejected here, even though the argument is then discarded.
      Preconditions.checkNotNull(itemHolderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the application component is checked, because no module is stored on this builder.
     */
    public ItemHolderComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemHolderComponent(this);
    }
  }

  /**
   * Each get() asks the application component again and throws if it returns null, the same way as
   * the database adapter in the food fragment component.
   */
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
