/*
 * Chooses the start screen from the user saved in shared preferences. A saved user whose status is
 * anything but "unconfirmed" goes to the main screen, and every other case opens the auth screen.
 * The preferences module is injected in the constructor, so it is ready before onFirstViewAttach
 * reads it.
 */
package com.jaldavex.mvp.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.base.BasePresenter;
import com.jaldavex.mvp.view.auth.SplashView;

import javax.inject.Inject;

@InjectViewState
public class SplashPresenter extends BasePresenter<SplashView> {
    @Inject
    SharedPrefsModule sharedPrefsModule;
    public SplashPresenter() {
        JaldaVexApp.getAppComponent().inject(this);
    }
    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        UserModel userModel = sharedPrefsModule.getUser();
        // Example: a user that sign-up saved with status "unconfirmed" fails this test, so it is
        // dropped below and the auth screen opens.
        if (userModel != null && !userModel.getStatus().equals("unconfirmed")) {
            getViewState().openMainScreen();
        } else {
            if (userModel != null ) {
                // Only a stored unconfirmed user reaches this line, and it is replaced with null,
                // so the next launch finds no user.
                sharedPrefsModule.saveUser(null);
            }
            getViewState().openAuthScreen();
        }
    }
}
