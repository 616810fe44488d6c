/*
 * Runs registration from the sign-up form. After local checks it first tries to sign in with the
 * given email and name, and it calls sign-up only when that reply is "unconfirmed". "free" and
 * "premium" replies, and every sign-up reply, are saved as the user in preferences. Then
 * "unconfirmed" opens the email confirmation screen with that user, while "free" and "premium"
 * open the main screen. Network calls run on an I/O thread and report back on the main thread.
 */
package com.jaldavex.mvp.presenter.auth;

import android.util.Patterns;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.R;
import com.jaldavex.mvp.model.Model;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.base.BaseFragmentPresenter;
import com.jaldavex.mvp.view.auth.SignUpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class SignUpPresenter extends BaseFragmentPresenter<SignUpView> {
    /**
     * False until acceptTermsCheckboxClicked(true) arrives, so proceedSignUp refuses to start
     * before the box is checked.
     */
    private boolean acceptTerms = false;
    private String email;
    private String name;
    @Inject
    Model model;
    @Inject
    SharedPrefsModule sharedPrefsModule;

    public SignUpPresenter() {
        JaldaVexApp.getAppComponent().inject(this);
    }

    /**
     * The checks run in a fixed order and the first failure wins: terms, empty email, empty name,
     * then email format. Example: with terms unchecked and email "", the view shows
     * message_terms_not_checked, not message_empty_email.
     */
    public void proceedSignUp(String name, String email) {
        if (!acceptTerms) {
            getViewState().showMessage(R.string.message_terms_not_checked);
            return;
        }
        if (email == null || email.isEmpty()) {
            getViewState().showMessage(R.string.message_empty_email);
            return;
        }
        if (name == null || name.isEmpty()) {
            getViewState().showMessage(R.string.message_empty_name);
            return;
        }
        if (!email.contains("@") || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            getViewState().showMessage(R.string.message_invalid_email);
            return;
        }
        getViewState().showProgress();
        // Stored untrimmed. Both requests and the saved user read these fields rather than method
        // parameters.
        this.email = email;
        this.name = name;
        // Sign-in comes first, and sign-up is reached only through the "unconfirmed" branch of its
        // reply.
        signIn();
    }

    private void signUp() {
        unsubscribeOnDestroy(model.signUp(this.name, this.email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getViewState().hideProgress();
                            // Every status from sign-up, including ones parseResponse has no case
                            // for, is saved as the user.
                            parseResponse(response.status);
                        },
                        error -> showError(error)
                )
        );
    }

    private void signIn() {
        unsubscribeOnDestroy(model.signIn(this.email, this.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getViewState().hideProgress();
                            switch (response.status) {
                                case "unconfirmed":
                                    // An "unconfirmed" sign-in reply starts the sign-up request;
                                    // statuses outside these three cases do nothing.
                                    signUp();
                                    break;
                                case "free":
                                    parseResponse(response.status);
                                    break;
                                case "premium":
                                    parseResponse(response.status);
                                    break;
                            }
                        },
                        error -> showError(error)
                )
        );
    }

    private void parseResponse(String status) {
        UserModel userModel = new UserModel();
        userModel.setStatus(status);
        userModel.setEmail(email);
        userModel.setUserName(name);
        // The user is saved before branching, so it is already stored when the confirmation screen
        // opens. SplashPresenter drops such an unconfirmed user on the next launch.
        sharedPrefsModule.saveUser(userModel);

        switch (status) {
            case "unconfirmed":
                getViewState().showEmailConfirmScreen(true, userModel);
                break;
            case "free":
                getViewState().showMainScreen();
                break;
            case "premium":
                getViewState().showMainScreen();
                break;
        }
    }

    public void acceptTermsCheckboxClicked(boolean accept) {
        acceptTerms = accept;
    }
}
