/*
 * Binds the Model interface to ModelImpl by returning the given implementation unchanged.
 */
package com.jaldavex.di.modules;

import com.jaldavex.mvp.model.Model;
import com.jaldavex.mvp.model.ModelImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {
    @Provides
    Model provideDataRepository(ModelImpl model) {
        return model;
    }
}
