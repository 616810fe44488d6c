/*
 * Dagger members injector that sets AuthPresenter's sharedPrefsModule field, which must stay
 * non-private for this to work. injectMembers takes a value from the provider on each call and
 * passes it to the static injectSharedPrefsModule, which can also be called directly with any
 * instance.
 */
package com.jaldavex.mvp.presenter.auth;

import com.jaldavex.di.modules.SharedPrefsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<SharedPrefsModule> sharedPrefsModuleProvider;

  public AuthPresenter_MembersInjector(Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    this.sharedPrefsModuleProvider = sharedPrefsModuleProvider;
  }

  public static MembersInjector<AuthPresenter> create(
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    return new AuthPresenter_MembersInjector(sharedPrefsModuleProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    injectSharedPrefsModule(instance, sharedPrefsModuleProvider.get());
  }

  public static void injectSharedPrefsModule(
      AuthPresenter instance, SharedPrefsModule sharedPrefsModule) {
    instance.sharedPrefsModule = sharedPrefsModule;
  }
}
