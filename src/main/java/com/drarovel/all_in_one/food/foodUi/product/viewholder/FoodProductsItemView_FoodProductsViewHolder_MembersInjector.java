/*
 * Sets the food database manager of a FoodProductsItemView.FoodProductsViewHolder, as Dagger's
 * MembersInjector for that holder. The type argument names the holder nested in
 * FoodProductsItemView, which keeps it apart from the holder of the same name in
 * FoodVariantItemView.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the food database manager of a FoodProductsItemView holder.
 */
public final class FoodProductsItemView_FoodProductsViewHolder_MembersInjector implements MembersInjector<FoodProductsItemView.FoodProductsViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodProductsItemView_FoodProductsViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<FoodProductsItemView.FoodProductsViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodProductsItemView_FoodProductsViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodProductsItemView.FoodProductsViewHolder instance) {
    // Null is refused before the provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Makes the same assignment without the null check; a null holder throws after get() has run.
   */
  public static void injectFoodDataBaseManager(FoodProductsItemView.FoodProductsViewHolder instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
