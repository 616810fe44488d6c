/*
 * Progress and message calls shared by the view interfaces that extend it; showMessage takes
 * either text or a string resource id.
 */
package com.jaldavex.mvp.view.base;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showMessage(@StringRes int message);
}
