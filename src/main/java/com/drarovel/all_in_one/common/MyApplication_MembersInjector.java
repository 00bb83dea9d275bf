/*
 * Dagger members injector that sets MyApplication's package-private context field from a Provider.
 * injectMembers rejects a null instance; the static injectContext does the same assignment without
 * that check.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<Context> contextProvider;

  public MyApplication_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<Context> contextProvider) {
    return new MyApplication_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access works only because this class shares MyApplication's package.
    instance.context = contextProvider.get();
  }

  public static void injectContext(MyApplication instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
