/*
 * Ends the auth flow. proceedConfirm marks the saved user as "free" and sends the view to the main
 * screen. The preferences module is injected in the constructor.
 */
package com.jaldavex.mvp.presenter.auth;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.base.BasePresenter;
import com.jaldavex.mvp.view.auth.AuthView;

import javax.inject.Inject;

@InjectViewState
public class AuthPresenter extends BasePresenter<AuthView> {
    @Inject
    SharedPrefsModule sharedPrefsModule;

    public AuthPresenter() {
        JaldaVexApp.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void proceedConfirm() {
        UserModel userModel = sharedPrefsModule.getUser();
        // This needs a saved user, because a null from getUser makes setStatus throw
        // NullPointerException. Example: "unconfirmed" becomes "free", which SplashPresenter then
        // accepts.
        userModel.setStatus("free");
        sharedPrefsModule.saveUser(userModel);
        getViewState().showMainScreen();
    }
}
