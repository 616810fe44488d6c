package com.jaldavex.jaldavex.ui.activity;

import android.content.Intent;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.jaldavex.ui.activity.base.BaseActivity;
import com.jaldavex.mvp.presenter.SplashPresenter;
import com.jaldavex.mvp.view.auth.SplashView;

/**
 * Launcher: the presenter decides from the stored user which screen follows, and the splash then
 * finishes.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @InjectPresenter
    SplashPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return -1;
    }

    @Override
    public void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void openAuthScreen() {
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }
}
