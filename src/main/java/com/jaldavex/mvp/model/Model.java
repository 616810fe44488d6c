/*
 * Remote auth calls returning Observables of the server's reply. signIn takes the email first,
 * signUp the name first.
 */
package com.jaldavex.mvp.model;

import com.jaldavex.mvp.model.api.data.response.AuthResponse;

import io.reactivex.Observable;

public interface Model {
    Observable<AuthResponse> signIn(String email, String name);

    Observable<AuthResponse> signUp(String name, String email);
}
