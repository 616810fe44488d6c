/*
 * Wraps ModelModule.provideApiInterface in a Factory, either as an object that holds the module or
 * as the static proxy that DaggerAppComponent calls for each new ModelImpl. Both paths reject a
 * null result.
 */
package com.jaldavex.di.modules;

import com.jaldavex.mvp.model.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final ModelModule module;

  public ModelModule_ProvideApiInterfaceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every get, with no caching; a null return throws
   * NullPointerException with the message below.
   */
  @Override
  public ApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideApiInterfaceFactory create(ModelModule module) {
    return new ModelModule_ProvideApiInterfaceFactory(module);
  }

  /** Proxies {@link ModelModule#provideApiInterface()}. */
  public static ApiInterface proxyProvideApiInterface(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
