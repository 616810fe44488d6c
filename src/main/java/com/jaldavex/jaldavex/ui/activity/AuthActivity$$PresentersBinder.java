/*
 * Tells the MVP library how to fill AuthActivity's presenter field. The one field it reports is
 * named "presenter", is LOCAL with no tag, and holds an AuthPresenter. providePresenter makes a
 * new AuthPresenter whenever the library asks, and bind casts the library's instance and writes it
 * into the field.
 */
package com.jaldavex.jaldavex.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.auth.AuthPresenter;

import java.util.ArrayList;
import java.util.List;

public class AuthActivity$$PresentersBinder extends PresenterBinder<AuthActivity> {

    public class presenterBinder extends PresenterField<AuthActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            target.presenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthActivity delegated) {
            return new AuthPresenter();
        }
    }

    @Override
    public List<PresenterField<AuthActivity>> getPresenterFields() {
        // Builds a new one-element list on each call.
        List<PresenterField<AuthActivity>> presenters = new ArrayList<PresenterField<AuthActivity>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
