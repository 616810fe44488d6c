/*
 * Sits between an auth presenter and its views. Each navigation call becomes a command object,
 * passes through the inherited command queue, and is then invoked directly on every attached view.
 * The four screen switches that carry addToBackStack use SkipStrategy, so they act only on views
 * attached at call time and are never replayed. showMainScreen uses AddToEndSingleStrategy, so its
 * latest call stays queued and is replayed to a view that attaches later. Every public method
 * follows the same order: build the command, call beforeApply, return early when there are no
 * views, loop over the views, then call afterApply.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.jaldavex.mvp.model.UserModel;

public class AuthView$$State extends MvpViewState<AuthView> implements AuthView {

    @Override
    public void showSignInScreen(boolean addToBackStack) {
        ShowSignInScreenCommand showSignInScreenCommand
                = new ShowSignInScreenCommand(addToBackStack);
        // beforeApply lets the command's strategy edit the queue before any view sees the call.
        // SkipStrategy stores nothing, so this call is lost if no view is attached right now.
        this.mViewCommands.beforeApply(showSignInScreenCommand);

        // A null or empty view set ends the call here, so afterApply never runs for this command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(AuthView view : this.mViews) {
            view.showSignInScreen(addToBackStack);
        }

        // afterApply runs only once every attached view has handled the call, letting the strategy
        // adjust the queue after delivery.
        this.mViewCommands.afterApply(showSignInScreenCommand);
    }

    @Override
    public void showSignUpScreen(boolean addToBackStack) {
        ShowSignUpScreenCommand showSignUpScreenCommand
                = new ShowSignUpScreenCommand(addToBackStack);
        this.mViewCommands.beforeApply(showSignUpScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(AuthView view : this.mViews) {
            view.showSignUpScreen(addToBackStack);
        }

        this.mViewCommands.afterApply(showSignUpScreenCommand);
    }

    @Override
    public void showForgotPasswordScreen(boolean addToBackStack) {
        ShowForgotPasswordScreenCommand showForgotPasswordScreenCommand
                = new ShowForgotPasswordScreenCommand(addToBackStack);
        this.mViewCommands.beforeApply(showForgotPasswordScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(AuthView view : this.mViews) {
            view.showForgotPasswordScreen(addToBackStack);
        }

        this.mViewCommands.afterApply(showForgotPasswordScreenCommand);
    }

    @Override
    public void showEmailConfirmScreen(boolean addToBackStack, UserModel user) {
        // The command keeps the UserModel reference exactly as passed; a null user is forwarded
        // unchanged to each view and to any apply.
        ShowEmailConfirmScreenCommand showEmailConfirmScreenCommand
                = new ShowEmailConfirmScreenCommand(addToBackStack, user);
        this.mViewCommands.beforeApply(showEmailConfirmScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(AuthView view : this.mViews) {
            view.showEmailConfirmScreen(addToBackStack, user);
        }

        this.mViewCommands.afterApply(showEmailConfirmScreenCommand);
    }

    @Override
    public void showMainScreen() {
        ShowMainScreenCommand showMainScreenCommand
                = new ShowMainScreenCommand();
        // Under AddToEndSingleStrategy, any earlier showMainScreen command is removed from the
        // queue and this one is appended. Two calls therefore leave one entry to replay.
        this.mViewCommands.beforeApply(showMainScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(AuthView view : this.mViews) {
            view.showMainScreen();
        }

        this.mViewCommands.afterApply(showMainScreenCommand);
    }

    /**
     * Holds the argument so apply can repeat the call with the same value. The tag string names
     * the view method, and the strategy class decides how the queue treats the command.
     */
    public class ShowSignInScreenCommand extends ViewCommand<AuthView> {
        public final boolean addToBackStack;

        ShowSignInScreenCommand(boolean addToBackStack) {
            super("showSignInScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showSignInScreen(this.addToBackStack);
        }
    }

    public class ShowSignUpScreenCommand extends ViewCommand<AuthView> {
        public final boolean addToBackStack;

        ShowSignUpScreenCommand(boolean addToBackStack) {
            super("showSignUpScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showSignUpScreen(this.addToBackStack);
        }
    }

    public class ShowForgotPasswordScreenCommand extends ViewCommand<AuthView> {
        public final boolean addToBackStack;

        ShowForgotPasswordScreenCommand(boolean addToBackStack) {
            super("showForgotPasswordScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showForgotPasswordScreen(this.addToBackStack);
        }
    }

    /**
     * Carries both arguments in the view method's order, so apply rebuilds the exact original
     * call.
     */
    public class ShowEmailConfirmScreenCommand extends ViewCommand<AuthView> {
        public final boolean addToBackStack;
        public final UserModel userModel;

        ShowEmailConfirmScreenCommand(boolean addToBackStack, UserModel userModel) {
            super("showEmailConfirmScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
            this.userModel = userModel;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showEmailConfirmScreen(this.addToBackStack, this.userModel);
        }
    }

    /**
     * Has no arguments, so any instance replays the same call; one queued entry is enough.
     */
    public class ShowMainScreenCommand extends ViewCommand<AuthView> {
        ShowMainScreenCommand() {
            super("showMainScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showMainScreen();
        }
    }
}
