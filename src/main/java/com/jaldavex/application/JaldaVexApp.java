/*
 * Builds the app-wide dependency component once in onCreate and exposes it statically, so
 * presenters can inject themselves from their constructors.
 */
package com.jaldavex.application;

import android.app.Application;

import com.jaldavex.di.AppComponent;
import com.jaldavex.di.DaggerAppComponent;
import com.jaldavex.di.modules.ContextModule;

public class JaldaVexApp extends Application {
    private static AppComponent appComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
    }
}
