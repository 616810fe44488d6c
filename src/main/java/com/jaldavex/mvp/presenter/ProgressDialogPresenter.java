/*
 * When the first view attaches, this runs the base handling and then asks the view, through the
 * Moxy view state, to use a transparent background. The presenter does nothing else.
 */
package com.jaldavex.mvp.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.jaldavex.mvp.view.ProgressDialogView;

@InjectViewState
public class ProgressDialogPresenter extends MvpPresenter<ProgressDialogView> {
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setTransparentBackground();
    }
}
