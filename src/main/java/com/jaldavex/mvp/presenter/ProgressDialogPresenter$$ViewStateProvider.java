/*
 * Hands Moxy a new ProgressDialogView$$State whenever a view state is requested for
 * ProgressDialogPresenter.
 */
package com.jaldavex.mvp.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.jaldavex.mvp.view.ProgressDialogView$$State;

public class ProgressDialogPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ProgressDialogView$$State();
	}
}
