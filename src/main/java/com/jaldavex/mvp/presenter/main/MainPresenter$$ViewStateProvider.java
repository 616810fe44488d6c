/*
 * Gives MoxyReflector a new MainView$$State on each call, and MainPresenter's view commands go
 * through that state.
 */
package com.jaldavex.mvp.presenter.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.jaldavex.mvp.view.main.MainView$$State;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new MainView$$State();
	}
}
