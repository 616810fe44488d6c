/*
 * Sign-in screen. The email field reports every text change to SignInPresenter, and
 * enableSignInButton lets the presenter turn the sign-in button on or off. Pressing the button
 * passes the typed email to proceedSignIn. The sign-up link and showMainScreen navigate through
 * the host AuthActivity, but only when the host is one. SignInFragment_ViewBinding fills the views
 * and SignInFragment$$PresentersBinder fills the presenter.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.fragment.base.BaseFragment;
import com.jaldavex.mvp.presenter.auth.SignInPresenter;
import com.jaldavex.mvp.view.auth.SignInView;
import com.jaldavex.util.SimpleTextWatcher;

public class SignInFragment extends BaseFragment implements SignInView {

    /**
     * Package-private so SignInFragment_ViewBinding can assign these fields; they are null after
     * its unbind.
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    @InjectPresenter
    SignInPresenter presenter;

    @Override
    public void onBackPressed() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // etEmail must already be bound at this point, otherwise adding the watcher fails on null.
        setListeners();
    }

    @OnClick(R.id.tv_sign_up)
    public void onSignUpClicked() {
        // true adds this change to the back stack; the email-confirm screen passes false.
        showSignUpScreen(true);
    }

    @OnClick(R.id.btn_sign_in)
    public void onSignInClicked() {
        // Reads the text as it is at click time rather than relying on the last value the watcher
        // reported.
        presenter.proceedSignIn(etEmail.getText().toString(), "");
    }

    @Override
    public void enableSignInButton(final boolean enabled) {
        btnSignIn.setEnabled(enabled);
    }

    private void setListeners() {
        // Each new view gets its own watcher, so the presenter keeps receiving text changes after
        // the view is recreated.
        etEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The presenter gets the whole current text, not just the changed range, so
                // typing, pasting and setText are all handled the same way.
                presenter.emailTextChanged(s.toString());
            }
        });
    }

    @Override
    public void showSignUpScreen(final boolean addToBackStack) {
        // instanceof is false for a null activity, so a detached fragment or another host ignores
        // the request.
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).showSignUpScreen(addToBackStack);
        }
    }

    @Override
    public void showMainScreen() {
        // Same host check, so a main-screen request made while detached is dropped.
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).showMainScreen();
        }
    }
}
