/*
 * Forwards MainView calls from a presenter to the attached views and keeps the commands needed to
 * rebuild a view that attaches later. Each method wraps its arguments in a ViewCommand and passes
 * it to mViewCommands.beforeApply so its strategy can store it. It then calls the method on every
 * view in mViews and calls afterApply. Only the navigation drawer command is stored; the other
 * four use SkipStrategy and are not kept.
 */
package com.jaldavex.mvp.view.main;

import android.support.annotation.NonNull;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class MainView$$State extends MvpViewState<MainView> implements MainView
{
    @Override
    public void initNavigationDrawer()
    {
        InitNavigationDrawerCommand initNavigationDrawerCommand = new InitNavigationDrawerCommand();
        // AddToEndStrategy appends here on every call, so two calls leave two entries and a view
        // attaching later runs initNavigationDrawer twice.
        mViewCommands.beforeApply(initNavigationDrawerCommand);

        // Returning here skips afterApply, which does nothing for the strategies in this class.
        // With no view attached, the drawer command stays queued and the other commands are lost.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( MainView view : mViews)
        {
            view.initNavigationDrawer();
        }

        mViewCommands.afterApply(initNavigationDrawerCommand);
    }

    public class InitNavigationDrawerCommand extends ViewCommand<MainView>
    {
        InitNavigationDrawerCommand()
        {
            super("initNavigationDrawer", AddToEndStrategy.class);
        }

        @Override
        public void apply(@NonNull MainView view)
        {
            view.initNavigationDrawer();
        }
    }

    @Override
    public void showConnectionScreen(boolean closeNavDrawer)
    {
        ShowConnectionScreenCommand showConnectionScreenCommand = new ShowConnectionScreenCommand(closeNavDrawer);
        mViewCommands.beforeApply(showConnectionScreenCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( MainView view : mViews)
        {
            view.showConnectionScreen(closeNavDrawer);
        }

        mViewCommands.afterApply(showConnectionScreenCommand);
    }

    /**
     * Carries closeNavDrawer so apply can repeat the exact call; as a SkipStrategy command it is
     * built and handed to the strategy but never stored.
     */
    public class ShowConnectionScreenCommand extends ViewCommand<MainView>
    {
        public final boolean closeNavDrawer;

        ShowConnectionScreenCommand(boolean closeNavDrawer)
        {
            super("showConnectionScreen", SkipStrategy.class);
            this.closeNavDrawer = closeNavDrawer;
        }

        @Override
        public void apply(@NonNull MainView view)
        {
            view.showConnectionScreen(closeNavDrawer);
        }
    }

    @Override
    public void showAuthScreen()
    {
        ShowAuthScreenCommand showAuthScreenCommand = new ShowAuthScreenCommand();
        mViewCommands.beforeApply(showAuthScreenCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( MainView view : mViews)
        {
            view.showAuthScreen();
        }

        mViewCommands.afterApply(showAuthScreenCommand);
    }

    /**
     * Shares its name with ConnectionView$$State.ShowAuthScreenCommand but not its strategy. Here
     * SkipStrategy drops the request when no view is attached, while the ConnectionView one waits
     * for a view.
     */
    public class ShowAuthScreenCommand extends ViewCommand<MainView>
    {
        ShowAuthScreenCommand()
        {
            super("showAuthScreen", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull MainView view)
        {
            view.showAuthScreen();
        }
    }

    @Override
    public void openShareIntent(int text)
    {
        OpenShareIntentCommand openShareIntentCommand = new OpenShareIntentCommand(text);
        mViewCommands.beforeApply(openShareIntentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( MainView view : mViews)
        {
            view.openShareIntent(text);
        }

        mViewCommands.afterApply(openShareIntentCommand);
    }

    /**
     * Holds the string resource id under the name shareText; apply passes it back unchanged to
     * openShareIntent.
     */
    public class OpenShareIntentCommand extends ViewCommand<MainView>
    {
        public final int shareText;

        OpenShareIntentCommand(int text)
        {
            super("openShareIntent", SkipStrategy.class);
            this.shareText = text;
        }

        @Override
        public void apply(@NonNull MainView view)
        {
            view.openShareIntent(shareText);
        }
    }

    @Override
    public void showLogoutDialog()
    {
        ShowLogoutDialogCommand showLogoutDialogCommand = new ShowLogoutDialogCommand();
        mViewCommands.beforeApply(showLogoutDialogCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( MainView view : mViews)
        {
            view.showLogoutDialog();
        }

        mViewCommands.afterApply(showLogoutDialogCommand);
    }

    /**
     * SkipStrategy means the dialog is shown only by views attached at call time and is never
     * reopened on a view attaching later.
     */
    public class ShowLogoutDialogCommand extends ViewCommand<MainView>
    {
        ShowLogoutDialogCommand()
        {
            super("showLogoutDialog", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull MainView view)
        {
            view.showLogoutDialog();
        }
    }
}
