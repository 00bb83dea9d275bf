/*
 * Sets the view model field of a FoodBaseFragment from a single provider; injectMembers throws
 * NullPointerException on a null target and otherwise does one provider lookup per call.
 */
package com.drarovel.all_in_one.food.foodUi.base;

import com.drarovel.all_in_one.common.base.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodBaseFragment_MembersInjector<T extends BaseViewModel>
    implements MembersInjector<FoodBaseFragment<T>> {
  /**
   * Its scope decides whether repeated injections share one view model.
   */
  private final Provider<T> viewModelProvider;

  public FoodBaseFragment_MembersInjector(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<FoodBaseFragment<T>> create(
      Provider<T> viewModelProvider) {
    return new FoodBaseFragment_MembersInjector<T>(viewModelProvider);
  }

  @Override
  public void injectMembers(FoodBaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
