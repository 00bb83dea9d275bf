/*
 * Injects only the view model of a GroceryBaseFragment from a single provider. The view model is
 * typed by the generic T, so one injector class works for every grocery fragment subclass.
 */
package com.drarovel.all_in_one.grocery.base;

import com.drarovel.all_in_one.common.base.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceryBaseFragment_MembersInjector<T extends BaseViewModel>
    implements MembersInjector<GroceryBaseFragment<T>> {
  private final Provider<T> viewModelProvider;

  public GroceryBaseFragment_MembersInjector(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<GroceryBaseFragment<T>> create(
      Provider<T> viewModelProvider) {
    return new GroceryBaseFragment_MembersInjector<T>(viewModelProvider);
  }

  @Override
  public void injectMembers(GroceryBaseFragment<T> instance) {
    // A null fragment is refused before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injectMembers call, replacing any view model already set.
    instance.viewModel = viewModelProvider.get();
  }
}
