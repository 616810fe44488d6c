/*
 * Adds sign-in calls to the base view contract. All three are skip-based, so none is replayed to a
 * view that attaches after the call.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.jaldavex.mvp.view.base.BaseView;

public interface SignInView extends BaseView {
    @StateStrategyType(SkipStrategy.class)
    void enableSignInButton(boolean canSignIn);

    @StateStrategyType(SkipStrategy.class)
    void showMainScreen();

    @StateStrategyType(SkipStrategy.class)
    void showSignUpScreen(boolean addToBackStack);
}
