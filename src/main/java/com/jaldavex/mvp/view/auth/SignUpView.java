/*
 * Adds the navigation calls a sign-up screen needs to the base view contract. Every one is
 * skip-based, so only views attached at call time receive them.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.view.base.BaseView;

public interface SignUpView extends BaseView {
    @StateStrategyType(SkipStrategy.class)
    void showSignInScreen(boolean addToBackStack);

    @StateStrategyType(SkipStrategy.class)
    void showMainScreen();

    @StateStrategyType(SkipStrategy.class)
    void showEmailConfirmScreen(boolean addToBackStack, UserModel user);
}
