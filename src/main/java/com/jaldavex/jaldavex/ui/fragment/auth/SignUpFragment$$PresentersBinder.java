/*
 * Supplies the Moxy presenter binding for SignUpFragment. getPresenterFields returns a single
 * field entry, and that entry creates a SignUpPresenter on request and writes it into the
 * fragment's presenter field.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter;

import java.util.ArrayList;
import java.util.List;

public class SignUpFragment$$PresentersBinder extends PresenterBinder<SignUpFragment> {
  @Override
  public List<PresenterField<SignUpFragment>> getPresenterFields() {
    List<PresenterField<SignUpFragment>> presenters = new ArrayList<>(1);

    presenterBinder presenterBinder = new presenterBinder();

    presenters.add(presenterBinder);

    return presenters;
  }

  public class presenterBinder extends PresenterField<SignUpFragment> {
    public presenterBinder() {
      // Registered under the field name "presenter" as a LOCAL presenter with no explicit tag, so
      // the presenter belongs to this fragment's view rather than being shared globally.
      super("presenter", PresenterType.LOCAL, null, SignUpPresenter.class);
    }

    @Override
    public void bind(SignUpFragment target, MvpPresenter presenter) {
      // The cast matches the type that providePresenter below returns.
      target.presenter = (SignUpPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SignUpFragment target) {
      return new SignUpPresenter();
    }
  }
}
