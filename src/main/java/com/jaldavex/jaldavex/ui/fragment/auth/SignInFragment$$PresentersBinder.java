/*
 * Tells the Moxy MVP library how to fill SignInFragment's presenter field. It returns a single
 * field descriptor that creates a SignInPresenter and writes it into the fragment.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.auth.SignInPresenter;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment$$PresentersBinder extends PresenterBinder<SignInFragment> {

    public class presenterBinder extends PresenterField<SignInFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SignInPresenter.class);
        }

        @Override
        public void bind(SignInFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter below always returning a SignInPresenter.
            target.presenter = (SignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SignInFragment delegated) {
            // SignInFragment has no @ProvidePresenter method, so the no-argument constructor is
            // used and the fragment passed in is ignored.
            return new SignInPresenter();
        }
    }

    @Override
    public List<PresenterField<SignInFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field.
        List<PresenterField<SignInFragment>> presenters = new ArrayList<PresenterField<SignInFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
