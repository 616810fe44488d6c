/*
 * Tells the MVP library how to fill AlertDialogFragment's presenter field, which holds a
 * ProgressDialogPresenter. The one field it reports is named "presenter", is LOCAL with no tag,
 * and is typed by that presenter class. providePresenter creates a new ProgressDialogPresenter per
 * request, and bind casts and stores the instance.
 */
package com.jaldavex.jaldavex.ui.dialog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.ProgressDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogFragment$$PresentersBinder extends PresenterBinder<AlertDialogFragment> {

    public class presenterBinder extends PresenterField<AlertDialogFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ProgressDialogPresenter.class);
        }

        @Override
        public void bind(AlertDialogFragment target, MvpPresenter presenter) {
            target.presenter = (ProgressDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlertDialogFragment delegated) {
            return new ProgressDialogPresenter();
        }
    }

    @Override
    public List<PresenterField<AlertDialogFragment>> getPresenterFields() {
        // Builds a new one-element list on each call.
        List<PresenterField<AlertDialogFragment>> presenters = new ArrayList<PresenterField<AlertDialogFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
