/*
 * Adapts PresenterModule.provideDataRepository to a Factory. The instance form takes a ModelImpl
 * from its provider on each get, so it yields a new Model whenever that provider does. The static
 * proxy takes a ModelImpl already in hand and is the path DaggerAppComponent.getModel uses.
 */
package com.jaldavex.di.modules;

import com.jaldavex.mvp.model.Model;
import com.jaldavex.mvp.model.ModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideDataRepositoryFactory implements Factory<Model> {
  private final PresenterModule module;

  private final Provider<ModelImpl> modelProvider;

  public PresenterModule_ProvideDataRepositoryFactory(
      PresenterModule module, Provider<ModelImpl> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below instead of reaching
   * an injected field.
   */
  @Override
  public Model get() {
    return Preconditions.checkNotNull(
        module.provideDataRepository(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideDataRepositoryFactory create(
      PresenterModule module, Provider<ModelImpl> modelProvider) {
    return new PresenterModule_ProvideDataRepositoryFactory(module, modelProvider);
  }

  /** Proxies {@link PresenterModule#provideDataRepository(ModelImpl)}. */
  public static Model proxyProvideDataRepository(PresenterModule instance, ModelImpl model) {
    return Preconditions.checkNotNull(
        instance.provideDataRepository(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
