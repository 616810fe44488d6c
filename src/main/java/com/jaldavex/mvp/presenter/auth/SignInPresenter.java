/*
 * Checks the sign-in email, sends it with the name to the model on an I/O thread, and handles the
 * reply on the main thread. For "free" or "premium" it saves a new user and opens the main screen,
 * and for "unconfirmed" it shows an invalid-credentials message. emailTextChanged keeps the
 * trimmed email and switches the sign-in button on or off.
 */
package com.jaldavex.mvp.presenter.auth;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Patterns;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.R;
import com.jaldavex.mvp.model.Model;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.base.BaseFragmentPresenter;
import com.jaldavex.mvp.view.auth.SignInView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class SignInPresenter extends BaseFragmentPresenter<SignInView> {
    /**
     * Trimmed text from emailTextChanged. saveUser stores this value, not the email argument of
     * proceedSignIn.
     */
    private String email;
    @Inject
    Model model;
    @Inject
    SharedPrefsModule sharedPrefsModule;

    public SignInPresenter() {
        JaldaVexApp.getAppComponent().inject(this);
    }

    public void proceedSignIn(String email, String name) {
        // Stops before any request when the raw text has no "@" or the trimmed text fails the
        // Android email pattern. In that case the view shows message_invalid_email and no progress
        // is shown.
        if (!email.contains("@") || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            getViewState().showMessage(R.string.message_invalid_email);
            return;
        }
        getViewState().showProgress();

        // The disposable is handed to the base class's unsubscribeOnDestroy. Errors skip the
        // hideProgress call in the success branch and go to showError.
        unsubscribeOnDestroy(model.signIn(email, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getViewState().hideProgress();
                            parseResponse(response.status, name);
                        },
                        error -> showError(error)
                )
        );
    }

    private void parseResponse(String status, String userName) {
        // A status other than these three leaves the view as it is after hideProgress, with
        // nothing saved.
        switch (status) {
            case "unconfirmed":
                getViewState().showMessage(R.string.message_invalid_creds);
                break;
            case "free":
                saveUser(status, userName);
                break;
            case "premium":
                saveUser(status, userName);
                break;
        }
    }

    private void saveUser(String status, String userName) {
        UserModel user = new UserModel();
        user.setStatus(status);
        user.setEmail(email);
        user.setUserName(userName);
        sharedPrefsModule.saveUser(user);
        getViewState().showMainScreen();
    }

    /**
     * Called on each edit of the email field, so both the stored email and the button state follow
     * the latest text.
     */
    public void emailTextChanged(@NonNull String text) {
        email = text.trim();
        handleInputFields();
    }

    private void handleInputFields() {
        // Example: the text "  " trims to "", so the button is disabled.
        if (!TextUtils.isEmpty(email)) {
            getViewState().enableSignInButton(true);
        } else {
            getViewState().enableSignInButton(false);
        }
    }
}
