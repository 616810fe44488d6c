/*
 * Stands between a presenter and the attached SplashView instances. Each call becomes a command
 * that is handed to mViewCommands and then forwarded to every view in mViews. Both commands use
 * SkipStrategy, so nothing is stored. A call made while no view is attached is lost, and a view
 * that attaches later receives neither call.
 */
package com.jaldavex.mvp.view.auth;

import android.support.annotation.NonNull;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class SplashView$$State extends MvpViewState<SplashView> implements SplashView
{
    @Override
    public void openMainScreen()
    {
        OpenMainScreenCommand openMainScreenCommand = new OpenMainScreenCommand();
        mViewCommands.beforeApply(openMainScreenCommand);

        // With no view attached, the method returns before afterApply. Under SkipStrategy neither
        // hook stores anything, so the navigation request is simply dropped.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( SplashView view : mViews)
        {
            view.openMainScreen();
        }

        mViewCommands.afterApply(openMainScreenCommand);
    }

    public class OpenMainScreenCommand extends ViewCommand<SplashView>
    {
        OpenMainScreenCommand()
        {
            super("openMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull SplashView view)
        {
            view.openMainScreen();
        }
    }

    @Override
    public void openAuthScreen()
    {
        OpenAuthScreenCommand openAuthScreenCommand = new OpenAuthScreenCommand();
        mViewCommands.beforeApply(openAuthScreenCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( SplashView view : mViews)
        {
            view.openAuthScreen();
        }

        mViewCommands.afterApply(openAuthScreenCommand);
    }

    public class OpenAuthScreenCommand extends ViewCommand<SplashView>
    {
        OpenAuthScreenCommand()
        {
            super("openAuthScreen", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull SplashView view)
        {
            view.openAuthScreen();
        }
    }
}
