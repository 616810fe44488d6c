/*
 * Adapts ModelModule.provideSharedPrefsModule to a Factory that pulls its Context from a provider,
 * and offers a static proxy that takes the Context directly. DaggerAppComponent wraps an instance
 * from create in DoubleCheck, which is what makes the result shared; this class itself keeps
 * nothing.
 */
package com.jaldavex.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideSharedPrefsModuleFactory
    implements Factory<SharedPrefsModule> {
  private final ModelModule module;

  private final Provider<Context> contextProvider;

  public ModelModule_ProvideSharedPrefsModuleFactory(
      ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get asks the context provider first and then the module, and throws NullPointerException
   * if the module returns null.
   */
  @Override
  public SharedPrefsModule get() {
    return Preconditions.checkNotNull(
        module.provideSharedPrefsModule(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideSharedPrefsModuleFactory create(
      ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideSharedPrefsModuleFactory(module, contextProvider);
  }

  /** Proxies {@link ModelModule#provideSharedPrefsModule(Context)}. */
  public static SharedPrefsModule proxyProvideSharedPrefsModule(
      ModelModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPrefsModule(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
