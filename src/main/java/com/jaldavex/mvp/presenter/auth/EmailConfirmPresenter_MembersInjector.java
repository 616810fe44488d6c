/*
 * Dagger members injector that sets EmailConfirmPresenter's sharedPrefsModule field, which must
 * stay non-private for this to work. injectMembers takes a value from the provider on each call
 * and passes it to the static injectSharedPrefsModule, which can also be called directly with any
 * instance. The userModel field is left alone here.
 */
package com.jaldavex.mvp.presenter.auth;

import com.jaldavex.di.modules.SharedPrefsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailConfirmPresenter_MembersInjector
    implements MembersInjector<EmailConfirmPresenter> {
  private final Provider<SharedPrefsModule> sharedPrefsModuleProvider;

  public EmailConfirmPresenter_MembersInjector(
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    this.sharedPrefsModuleProvider = sharedPrefsModuleProvider;
  }

  public static MembersInjector<EmailConfirmPresenter> create(
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    return new EmailConfirmPresenter_MembersInjector(sharedPrefsModuleProvider);
  }

  @Override
  public void injectMembers(EmailConfirmPresenter instance) {
    injectSharedPrefsModule(instance, sharedPrefsModuleProvider.get());
  }

  public static void injectSharedPrefsModule(
      EmailConfirmPresenter instance, SharedPrefsModule sharedPrefsModule) {
    instance.sharedPrefsModule = sharedPrefsModule;
  }
}
