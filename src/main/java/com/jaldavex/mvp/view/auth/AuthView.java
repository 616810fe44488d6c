/*
 * Declares the navigation calls an auth screen host accepts. Each method's annotation picks the
 * queue strategy that the matching state class uses for it.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.jaldavex.mvp.model.UserModel;

public interface AuthView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void showSignInScreen(boolean addToBackStack);

    @StateStrategyType(SkipStrategy.class)
    void showSignUpScreen(boolean addToBackStack);

    @StateStrategyType(SkipStrategy.class)
    void showForgotPasswordScreen(boolean addToBackStack);

    @StateStrategyType(SkipStrategy.class)
    void showEmailConfirmScreen(boolean addToBackStack, UserModel user);

    /**
     * Unlike the other calls here, this one is kept for replay, so a view attaching afterwards
     * still receives it.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showMainScreen();
}
