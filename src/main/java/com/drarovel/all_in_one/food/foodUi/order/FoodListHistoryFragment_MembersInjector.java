/*
 * Sets the view model and layout manager of a FoodListHistoryFragment from two providers, as
 * Dagger's MembersInjector for it; the static injectLayoutManager sets only the layout manager,
 * from a provider the caller hands over.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FoodListHistoryFragment: the view model, then its layout manager.
 */
public final class FoodListHistoryFragment_MembersInjector implements MembersInjector<FoodListHistoryFragment> {
  private final Provider<FoodListHsitoryViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public FoodListHistoryFragment_MembersInjector(
      Provider<FoodListHsitoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<FoodListHistoryFragment> create(
      Provider<FoodListHsitoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new FoodListHistoryFragment_MembersInjector(viewModelProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(FoodListHistoryFragment instance) {
    // Rejects null before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited view model is set first, then the fragment's own field.
    instance.viewModel = viewModelProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }

  /**
   * There is no null check here; a null instance throws at the assignment after get() has already
   * run.
   */
  public static void injectLayoutManager(FoodListHistoryFragment instance, Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }
}
