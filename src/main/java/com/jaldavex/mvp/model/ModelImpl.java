/*
 * Passes both calls straight to the Retrofit ApiInterface in the same argument order. It adds no
 * threading, caching or error handling, so callers choose schedulers and handle failures.
 */
package com.jaldavex.mvp.model;

import com.jaldavex.mvp.model.api.ApiInterface;
import com.jaldavex.mvp.model.api.data.response.AuthResponse;

import io.reactivex.Observable;

public class ModelImpl implements Model {
    private final ApiInterface apiInterface;

    public ModelImpl(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }

    @Override
    public Observable<AuthResponse> signIn(String email, String name) {
        return apiInterface.signIn(email, name);
    }

    @Override
    public Observable<AuthResponse> signUp(String name, String email) {
        return apiInterface.signUp(name, email);
    }
}
