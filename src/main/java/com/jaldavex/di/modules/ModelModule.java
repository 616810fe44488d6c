/*
 * Tells the component how to build the network API client and the shared-preferences store.
 */
package com.jaldavex.di.modules;

import android.content.Context;

import com.jaldavex.mvp.model.api.ApiInterface;
import com.jaldavex.mvp.model.api.util.APIUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ModelModule {
    /**
     * Not scoped, so each injection builds a new Retrofit client for APIUtil's base URL. It parses
     * JSON with Gson and returns calls as RxJava 2 Observables.
     */
    @Provides
    ApiInterface provideApiInterface() {
        return new Retrofit.Builder()
                .baseUrl(APIUtil.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Singleton, built from the Context that ContextModule provides.
     */
    @Provides
    @Singleton
    SharedPrefsModule provideSharedPrefsModule(Context context) {
        return new SharedPrefsModule(context);
    }
}
