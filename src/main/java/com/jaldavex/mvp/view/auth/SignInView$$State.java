/*
 * Wraps every sign-in view call in a command so a presenter can reach any number of attached views
 * through one object. Navigation and the sign-in button toggle use SkipStrategy and are delivered
 * only to views attached at call time. Progress and both showMessage overloads use
 * AddToEndStrategy, so they accumulate in the shared queue in call order and are replayed to views
 * that attach later. The same sequence runs in each method: create the command, call beforeApply,
 * stop if there are no views, call each view, then call afterApply.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class SignInView$$State extends MvpViewState<SignInView> implements SignInView {

    @Override
    public void showSignUpScreen(boolean addToBackStack) {
        ShowSignUpScreenCommand showSignUpScreenCommand
                = new ShowSignUpScreenCommand(addToBackStack);
        // Nothing is stored under SkipStrategy, so a sign-up request made while no view is
        // attached is dropped.
        this.mViewCommands.beforeApply(showSignUpScreenCommand);

        // An empty or null view set ends the method before afterApply, leaving the queue as
        // beforeApply left it.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.showSignUpScreen(addToBackStack);
        }

        this.mViewCommands.afterApply(showSignUpScreenCommand);
    }

    @Override
    public void showMainScreen() {
        ShowMainScreenCommand showMainScreenCommand
                = new ShowMainScreenCommand();
        // Skip-based here, unlike the auth view's version, so a view attaching after this call
        // does not move to the main screen on replay.
        this.mViewCommands.beforeApply(showMainScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.showMainScreen();
        }

        this.mViewCommands.afterApply(showMainScreenCommand);
    }

    @Override
    public void enableSignInButton(boolean canSignIn) {
        EnableSignInButtonCommand enableSignInButtonCommand
                = new EnableSignInButtonCommand(canSignIn);
        // Because the toggle is skip-based, a view that attaches after this call does not get the
        // last enabled value from the queue.
        this.mViewCommands.beforeApply(enableSignInButtonCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.enableSignInButton(canSignIn);
        }

        this.mViewCommands.afterApply(enableSignInButtonCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand();
        // Appended to the queue even with no view attached, so the progress indicator is shown
        // when a view later attaches.
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand
                = new HideProgressCommand();
        // Progress commands are never merged. After show then hide, both stay queued and replay in
        // that order, leaving progress hidden.
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(message);
        // Each String message is queued separately; three calls replay three messages in call
        // order.
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int message) {
        // The int value is stored as given and passed back to showMessage(int) on replay.
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(message);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignInView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowSignUpScreenCommand extends ViewCommand<SignInView> {
        public final boolean addToBackStack;

        ShowSignUpScreenCommand(boolean addToBackStack) {
            super("showSignUpScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showSignUpScreen(this.addToBackStack);
        }
    }

    public class ShowMainScreenCommand extends ViewCommand<SignInView> {
        ShowMainScreenCommand() {
            super("showMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showMainScreen();
        }
    }

    public class EnableSignInButtonCommand extends ViewCommand<SignInView> {
        /**
         * Named enable but filled from canSignIn; apply passes it back unchanged.
         */
        public final boolean enable;

        EnableSignInButtonCommand(boolean canSignIn) {
            super("enableSignInButton", SkipStrategy.class);
            this.enable = canSignIn;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.enableSignInButton(this.enable);
        }
    }

    /**
     * Has no arguments, so every queued instance replays the same call; the count of entries
     * equals the count of calls.
     */
    public class ShowProgressCommand extends ViewCommand<SignInView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SignInView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowMessageCommand extends ViewCommand<SignInView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Shares the showMessage tag with the String command, but the two stay distinct queue entries
     * and keep their relative order.
     */
    public class ShowMessage1Command extends ViewCommand<SignInView> {
        public final int message;

        ShowMessage1Command(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
