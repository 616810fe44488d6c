/*
 * Builds SharedPrefsModule through its @Inject constructor, fetching a Context from the provider
 * each time.
 */
package com.jaldavex.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsModule_Factory implements Factory<SharedPrefsModule> {
  private final Provider<Context> contextProvider;

  public SharedPrefsModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No caching here: every get returns a new SharedPrefsModule, each with its own Editor.
   */
  @Override
  public SharedPrefsModule get() {
    return new SharedPrefsModule(contextProvider.get());
  }

  public static SharedPrefsModule_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefsModule_Factory(contextProvider);
  }
}
