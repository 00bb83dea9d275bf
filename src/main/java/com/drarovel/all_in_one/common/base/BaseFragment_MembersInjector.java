/*
 * Sets the single injectable field of a BaseFragment: injectMembers rejects a null instance, then
 * assigns viewModel from the provider. create is a static factory around the constructor, and each
 * injection asks the provider again.
 */
package com.drarovel.all_in_one.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<T extends BaseViewModel>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseFragment<T>> create(
      Provider<T> viewModelProvider) {
    return new BaseFragment_MembersInjector<T>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
