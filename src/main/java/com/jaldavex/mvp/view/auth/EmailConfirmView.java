/*
 * Adds two navigation calls to the base view contract; both are skip-based, so only views attached
 * when called act on them.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.jaldavex.mvp.view.base.BaseView;

public interface EmailConfirmView extends BaseView {
    @StateStrategyType(SkipStrategy.class)
    void showSignUpScreen(boolean addToBackStack);

    @StateStrategyType(SkipStrategy.class)
    void showMainScreen();
}
