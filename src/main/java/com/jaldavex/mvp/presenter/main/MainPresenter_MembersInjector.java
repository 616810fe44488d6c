/*
 * Sets the single injected SharedPrefsModule field of MainPresenter from a Dagger provider.
 * injectMembers calls get() on the held provider on each call and passes the result to the static
 * setter, which assigns the package-visible field directly.
 */
package com.jaldavex.mvp.presenter.main;

import com.jaldavex.di.modules.SharedPrefsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<SharedPrefsModule> sharedPrefsModuleProvider;

  public MainPresenter_MembersInjector(Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    this.sharedPrefsModuleProvider = sharedPrefsModuleProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    return new MainPresenter_MembersInjector(sharedPrefsModuleProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectSharedPrefsModule(instance, sharedPrefsModuleProvider.get());
  }

  public static void injectSharedPrefsModule(
      MainPresenter instance, SharedPrefsModule sharedPrefsModule) {
    instance.sharedPrefsModule = sharedPrefsModule;
  }
}
