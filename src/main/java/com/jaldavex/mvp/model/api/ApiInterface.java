/*
 * Form-encoded POSTs to signin and signup, resolved against the Retrofit base URL. Each returns an
 * Observable of the parsed AuthResponse.
 */
package com.jaldavex.mvp.model.api;

import com.jaldavex.mvp.model.api.data.response.AuthResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("signin")
    Observable<AuthResponse> signIn(@Field("email") String email, @Field("name") String name);

    @FormUrlEncoded
    @POST("signup")
    Observable<AuthResponse> signUp(@Field("name") String name, @Field("email") String email);
}
