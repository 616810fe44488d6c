/*
 * Dagger members injector that sets SplashPresenter's sharedPrefsModule field, which must stay
 * non-private for this to work. injectMembers takes a value from the provider on each call and
 * passes it to the static injectSharedPrefsModule, which can also be called directly with any
 * instance.
 */
package com.jaldavex.mvp.presenter;

import com.jaldavex.di.modules.SharedPrefsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SharedPrefsModule> sharedPrefsModuleProvider;

  public SplashPresenter_MembersInjector(Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    this.sharedPrefsModuleProvider = sharedPrefsModuleProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    return new SplashPresenter_MembersInjector(sharedPrefsModuleProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectSharedPrefsModule(instance, sharedPrefsModuleProvider.get());
  }

  public static void injectSharedPrefsModule(
      SplashPresenter instance, SharedPrefsModule sharedPrefsModule) {
    instance.sharedPrefsModule = sharedPrefsModule;
  }
}
