/*
 * Drives MainView. On the first attach it sets up the drawer and shows the connection screen. It
 * turns drawer taps into view commands, and on confirmed logout it clears the stored user, then
 * switches to the auth screen.
 */
package com.jaldavex.mvp.presenter.main;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.R;
import com.jaldavex.mvp.presenter.base.BasePresenter;
import com.jaldavex.mvp.view.main.MainView;

import javax.inject.Inject;

@InjectViewState
public class MainPresenter extends BasePresenter<MainView> {
    @Inject
    SharedPrefsModule sharedPrefsModule;

    /**
     * Injection only works after JaldaVexApp.onCreate has built the component.
     */
    public MainPresenter() {
        JaldaVexApp.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().initNavigationDrawer();
        getViewState().showConnectionScreen(false);
    }

    public void connectionItemClicked() {
        getViewState().showConnectionScreen(true);
    }

    public void shareItemClicked() {
        getViewState().openShareIntent(R.string.share_text);
    }

    public void logoutItemClicked() {
        getViewState().showLogoutDialog();
    }

    public void logoutConfirmed() {
        // Storing null is what logs the user out, so a later start finds no user.
        sharedPrefsModule.saveUser(null);
        getViewState().showAuthScreen();
    }
}
