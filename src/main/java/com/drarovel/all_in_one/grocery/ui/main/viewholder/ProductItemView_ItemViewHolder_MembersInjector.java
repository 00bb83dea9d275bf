/*
 * Sets the foodDataBaseManager field of a ProductItemView.ItemViewHolder from a Provider.
 * injectMembers throws a NullPointerException for a null holder before it writes the field, while
 * the static injectFoodDataBaseManager makes the same assignment with no check.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductItemView_ItemViewHolder_MembersInjector implements MembersInjector<ProductItemView.ItemViewHolder> {
  /**
   * Asked again on each injection, so whether holders share one manager depends on what this
   * provider returns.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductItemView_ItemViewHolder_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductItemView.ItemViewHolder> create(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductItemView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductItemView.ItemViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();

  }

  public static void injectFoodDataBaseManager(ProductItemView.ItemViewHolder instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
