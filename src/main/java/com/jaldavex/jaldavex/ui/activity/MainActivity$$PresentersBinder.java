/*
 * Tells the MVP library how to fill MainActivity's presenter field. The one field it reports is
 * named "presenter", is LOCAL with no tag, and holds a MainPresenter. providePresenter makes a new
 * MainPresenter whenever asked, which injects itself from the app component, and bind casts and
 * stores the instance the library passes.
 */
package com.jaldavex.jaldavex.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.main.MainPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    public class presenterBinder extends PresenterField<MainActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegated) {
            return new MainPresenter();
        }
    }

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        // Builds a new one-element list on each call.
        List<PresenterField<MainActivity>> presenters = new ArrayList<PresenterField<MainActivity>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
