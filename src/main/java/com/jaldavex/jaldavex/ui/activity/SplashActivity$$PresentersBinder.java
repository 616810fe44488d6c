/*
 * Tells the MVP library how to fill SplashActivity's presenter field. The one field it reports is
 * named "presenter", is LOCAL with no tag, and holds a SplashPresenter. providePresenter creates a
 * new SplashPresenter on each request, and bind casts the instance the library passes and stores
 * it in the field.
 */
package com.jaldavex.jaldavex.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

    public class presenterBinder extends PresenterField<SplashActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            target.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegated) {
            return new SplashPresenter();
        }
    }

    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        // Builds a new one-element list on each call.
        List<PresenterField<SplashActivity>> presenters = new ArrayList<PresenterField<SplashActivity>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
