/*
 * Declares the injection graph for the presenters and the model: each inject method fills the
 * annotated fields of one object type from the bindings of the context, presenter and model
 * modules. The @Singleton scope lets scoped bindings be shared by everything one component
 * instance injects.
 */
package com.jaldavex.di;

import android.content.Context;

import com.jaldavex.di.modules.ContextModule;
import com.jaldavex.di.modules.ModelModule;
import com.jaldavex.di.modules.PresenterModule;
import com.jaldavex.mvp.model.ModelImpl;
import com.jaldavex.mvp.presenter.SplashPresenter;
import com.jaldavex.mvp.presenter.auth.AuthPresenter;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter;
import com.jaldavex.mvp.presenter.auth.SignInPresenter;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter;
import com.jaldavex.mvp.presenter.main.MainPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {ContextModule.class, PresenterModule.class, ModelModule.class})
@Singleton
public interface AppComponent {
    void inject(MainPresenter mainPresenter);

    void inject(SplashPresenter splashPresenter);

    void inject(AuthPresenter authPresenter);

    void inject(ModelImpl modelImpl);

    void inject(SignUpPresenter signUpPresenter);

    void inject(EmailConfirmPresenter emailConfirmPresenter);

    void inject(ConnectionPresenter connectionPresenter);

    void inject(SignInPresenter signInPresenter);

    // Lets callers reach the component's context without being injected themselves.
    Context getContext();
}
