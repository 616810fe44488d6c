/*
 * Swaps the auth flow's fragments into R.id.container as AuthPresenter commands through AuthView,
 * and leaves for MainActivity once the user is in. Back presses are handed to the current
 * fragment, and only a fresh start picks the first screen.
 */
package com.jaldavex.jaldavex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.base.BaseActivity;
import com.jaldavex.jaldavex.ui.fragment.auth.EmailConfirmFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.SignInFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.SignUpFragment;
import com.jaldavex.jaldavex.ui.fragment.base.BaseFragment;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.auth.AuthPresenter;
import com.jaldavex.mvp.view.auth.AuthView;

/**
 * Hosts the auth fragments in one container and opens on sign-in. Opened with the confirmation
 * link from the e-mail, it confirms the stored user instead.
 */
public class AuthActivity extends BaseActivity implements AuthView {

    @InjectPresenter
    AuthPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager restores the last
        // fragment, and running this again would replace it.
        if (savedInstanceState == null) {
            // A data URI means the activity was opened from a link, as the confirmation test does
            // with an ACTION_VIEW intent.
            if (getIntent().getData() != null) {
                presenter.proceedConfirm();
            } else {
                showSignInScreen(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this method never finishes the activity itself. The outcome
        // depends on the fragment's onBackPressed, and with no BaseFragment in the container back
        // does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        }
    }

    @Override
    public void showSignInScreen(boolean addToBackStack) {
        showFragment(new SignInFragment(), addToBackStack);
    }

    @Override
    public void showSignUpScreen(boolean addToBackStack) {
        showFragment(new SignUpFragment(), addToBackStack);
    }

    @Override
    public void showForgotPasswordScreen(boolean addToBackStack) {
    }

    @Override
    public void showEmailConfirmScreen(boolean addToBackStack, UserModel user) {
        showFragment(EmailConfirmFragment.getInstance(user), addToBackStack);
    }

    @Override
    public void showMainScreen() {
        // Finishing removes the auth screens, so back from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        // Only with a back stack entry can the replace be undone by popping the stack. The first
        // sign-in screen is shown without one.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
