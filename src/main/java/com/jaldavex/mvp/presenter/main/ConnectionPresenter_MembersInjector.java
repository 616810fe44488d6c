/*
 * Fills the two injected fields of ConnectionPresenter from Dagger providers. The constructor and
 * create only hold the Model and SharedPrefsModule providers. injectMembers asks each provider for
 * an instance on every call and writes it through the static setters, model first. Those setters
 * assign the package-visible fields directly, which needs this class to share the presenter's
 * package.
 */
package com.jaldavex.mvp.presenter.main;

import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.mvp.model.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionPresenter_MembersInjector implements MembersInjector<ConnectionPresenter> {
  private final Provider<Model> modelProvider;

  private final Provider<SharedPrefsModule> sharedPrefsModuleProvider;

  public ConnectionPresenter_MembersInjector(
      Provider<Model> modelProvider, Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    this.modelProvider = modelProvider;
    this.sharedPrefsModuleProvider = sharedPrefsModuleProvider;
  }

  public static MembersInjector<ConnectionPresenter> create(
      Provider<Model> modelProvider, Provider<SharedPrefsModule> sharedPrefsModuleProvider) {
    return new ConnectionPresenter_MembersInjector(modelProvider, sharedPrefsModuleProvider);
  }

  @Override
  public void injectMembers(ConnectionPresenter instance) {
    // get() is called on each injection; whether the instances are shared depends on the
    // provider's binding.
    injectModel(instance, modelProvider.get());
    injectSharedPrefsModule(instance, sharedPrefsModuleProvider.get());
  }

  public static void injectModel(ConnectionPresenter instance, Model model) {
    instance.model = model;
  }

  public static void injectSharedPrefsModule(
      ConnectionPresenter instance, SharedPrefsModule sharedPrefsModule) {
    instance.sharedPrefsModule = sharedPrefsModule;
  }
}
