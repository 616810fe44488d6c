/*
 * Declares the two navigation calls for the splash view; SkipStrategy on both means neither is
 * kept for views attached later.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface SplashView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void openMainScreen();

    @StateStrategyType(SkipStrategy.class)
    void openAuthScreen();
}
