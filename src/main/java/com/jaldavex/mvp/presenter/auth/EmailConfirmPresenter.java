/*
 * Presenter for the email confirmation screen. It keeps the injected preferences module and the
 * user passed to its constructor, and adds no behaviour beyond BaseFragmentPresenter.
 */
package com.jaldavex.mvp.presenter.auth;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.base.BaseFragmentPresenter;
import com.jaldavex.mvp.view.auth.EmailConfirmView;

import javax.inject.Inject;

@InjectViewState
public class EmailConfirmPresenter extends BaseFragmentPresenter<EmailConfirmView> {
    @Inject
    SharedPrefsModule sharedPrefsModule;
    /**
     * Set only from the constructor argument; injection does not touch it.
     */
    UserModel userModel;
    public EmailConfirmPresenter(UserModel userModel) {
        JaldaVexApp.getAppComponent().inject(this);
        this.userModel = userModel;
    }
}
