/*
 * Tells the Moxy MVP library how to fill EmailConfirmFragment's presenter field. It returns a
 * single field descriptor that names the field, asks the fragment to build the presenter, and
 * writes the presenter back into the fragment.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmailConfirmFragment$$PresentersBinder extends PresenterBinder<EmailConfirmFragment> {

    public class presenterBinder extends PresenterField<EmailConfirmFragment> {
        public presenterBinder() {
            // The arguments are the field name, the scope, a null tag and the presenter class the
            // field holds.
            super("presenter", PresenterType.LOCAL, null, EmailConfirmPresenter.class);
        }

        @Override
        public void bind(EmailConfirmFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter below always returning an EmailConfirmPresenter.
            target.presenter = (EmailConfirmPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EmailConfirmFragment delegated) {
            // Goes through the fragment's @ProvidePresenter method so the presenter receives the
            // UserModel from the fragment arguments; SignInFragment's binder instead constructs
            // its presenter directly.
            return delegated.provideEmailConfirmPresenter();
        }
    }

    @Override
    public List<PresenterField<EmailConfirmFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field.
        List<PresenterField<EmailConfirmFragment>> presenters = new ArrayList<PresenterField<EmailConfirmFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
