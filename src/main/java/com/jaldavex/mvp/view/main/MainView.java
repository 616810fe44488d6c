/*
 * Declares the main screen's calls. Only initNavigationDrawer uses AddToEndStrategy, so every call
 * to it is stored and replayed on each view that attaches later. The other four use SkipStrategy
 * and reach only views attached at the time.
 */
package com.jaldavex.mvp.view.main;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface MainView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void initNavigationDrawer();

    @StateStrategyType(SkipStrategy.class)
    void showConnectionScreen(boolean closeNavDrawer);

    @StateStrategyType(SkipStrategy.class)
    void showAuthScreen();

    @StateStrategyType(SkipStrategy.class)
    void openShareIntent(@StringRes int text);

    @StateStrategyType(SkipStrategy.class)
    void showLogoutDialog();
}
