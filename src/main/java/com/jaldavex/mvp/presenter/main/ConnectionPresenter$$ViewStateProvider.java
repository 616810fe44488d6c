/*
 * Returns a new ConnectionView$$State on each getViewState() call, giving ConnectionPresenter the
 * Moxy view-state object that its view commands pass through.
 */
package com.jaldavex.mvp.presenter.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.jaldavex.mvp.view.main.ConnectionView$$State;

public class ConnectionPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ConnectionView$$State();
	}
}
