/*
 * Sets the food database manager of the FoodProductsViewHolder nested in FoodVariantItemView, as
 * Dagger's MembersInjector for it. That holder shares its simple name with the one in
 * FoodProductsItemView, so the qualified type in each signature decides which class this injector
 * serves.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the food database manager of a FoodVariantItemView holder.
 */
public final class FoodVariantItemView_FoodProductsViewHolder_MembersInjector implements MembersInjector<FoodVariantItemView.FoodProductsViewHolder> {
  /**
   * This single provider feeds the holder's only injected field.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodVariantItemView_FoodProductsViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<FoodVariantItemView.FoodProductsViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodVariantItemView_FoodProductsViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodVariantItemView.FoodProductsViewHolder instance) {
    // Null is refused before the provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Makes the same assignment without the null check; a null holder throws after get() has run.
   */
  public static void injectFoodDataBaseManager(FoodVariantItemView.FoodProductsViewHolder instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
