/*
 * Lets fragment presenters report a failure: it hides progress first, then shows the throwable's
 * message.
 */
package com.jaldavex.mvp.presenter.base;

import com.jaldavex.mvp.view.base.BaseView;

public class BaseFragmentPresenter<V extends BaseView> extends BasePresenter<V> {
    protected void showError(Throwable error) {
        getViewState().hideProgress();
        getViewState().showMessage(error.getMessage());
    }
}
