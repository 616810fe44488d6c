/*
 * Hands Moxy a new SignUpView$$State whenever a view state is requested for SignUpPresenter.
 */
package com.jaldavex.mvp.presenter.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.jaldavex.mvp.view.auth.SignUpView$$State;

public class SignUpPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SignUpView$$State();
	}
}
