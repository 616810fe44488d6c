/*
 * Supplies the Moxy presenter binding for ConnectionFragment. Its single field entry builds a new
 * ConnectionPresenter when the library asks and assigns it to the fragment's presenter field.
 */
package com.jaldavex.jaldavex.ui.fragment.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConnectionFragment$$PresentersBinder extends PresenterBinder<ConnectionFragment> {
  @Override
  public List<PresenterField<ConnectionFragment>> getPresenterFields() {
    List<PresenterField<ConnectionFragment>> presenters = new ArrayList<>(1);

    presenterBinder presenterBinder = new presenterBinder();

    presenters.add(presenterBinder);

    return presenters;
  }

  public class presenterBinder extends PresenterField<ConnectionFragment> {
    public presenterBinder() {
      // The field is named "presenter", typed LOCAL and given no explicit tag, so the presenter is
      // tied to this fragment's view and not shared globally.
      super("presenter", PresenterType.LOCAL, null, ConnectionPresenter.class);
    }

    @Override
    public void bind(ConnectionFragment target, MvpPresenter presenter) {
      // The cast matches what providePresenter returns just below.
      target.presenter = (ConnectionPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ConnectionFragment target) {
      return new ConnectionPresenter();
    }
  }
}
