/*
 * Assigns the foodDataBaseManager field of a ProductView.ItemViewHolder from a Provider. Both
 * entry points write the same field, but only injectMembers rejects a null instance with an
 * explicit message.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductView_ItemViewHolder_MembersInjector implements MembersInjector<ProductView.ItemViewHolder> {
  /**
   * Queried on every injection call, not once at construction.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductView_ItemViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductView.ItemViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductView.ItemViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();

  }

  /**
   * Static form for a caller that already has the instance; a null instance fails on the field
   * write rather than with the message above.
   */
  public static void injectFoodDataBaseManager(ProductView.ItemViewHolder instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
