/*
 * Supplies the Context passed at construction, which JaldaVexApp sets to the application, as a
 * singleton to anything the component injects.
 */
package com.jaldavex.di.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {
    private Context context;

    public ContextModule(@NonNull Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }
}
