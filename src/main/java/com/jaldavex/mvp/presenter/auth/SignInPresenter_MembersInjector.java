/*
 * Dagger members injector that sets SignInPresenter's model and sharedPrefsModule fields, which
 * must stay non-private for this to work. injectMembers takes one value from each provider on
 * every call and passes it to the matching static setter. The setters can also be called directly
 * to set a single field on any instance.
 */
package com.jaldavex.mvp.presenter.auth;

import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.mvp.model.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<Model> modelProvider;

  private final Provider<SharedPrefsModule> sharedPrefsModuleProvider;

  public SignInPresenter_MembersInjector(
      Provider<Model> modelProvider,
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    this.modelProvider = modelProvider;
    this.sharedPrefsModuleProvider = sharedPrefsModuleProvider;
  }

  public static MembersInjector<SignInPresenter> create(
      Provider<Model> modelProvider,
      Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    return new SignInPresenter_MembersInjector(modelProvider, sharedPrefsModuleProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // The model is set before the preferences module. Each get runs per injection, so the
    // providers decide whether instances are shared.
    injectModel(instance, modelProvider.get());
    injectSharedPrefsModule(instance, sharedPrefsModuleProvider.get());
  }

  public static void injectModel(SignInPresenter instance, Model model) {
    instance.model = model;
  }

  public static void injectSharedPrefsModule(
      SignInPresenter instance, SharedPrefsModule sharedPrefsModule) {
    instance.sharedPrefsModule = sharedPrefsModule;
  }
}
