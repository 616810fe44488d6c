/*
 * Routes a sign-up presenter's calls to its attached views through the inherited command queue,
 * turning each view method into a command object. The three navigation calls use SkipStrategy:
 * they reach only views attached at call time and are never replayed. Progress and both message
 * overloads use AddToEndStrategy, so every call is appended in order and replayed in full to a
 * view that attaches later. Each public method creates its command, calls beforeApply, returns if
 * no view is attached, invokes each view, and finally calls afterApply.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.jaldavex.mvp.model.UserModel;

public class SignUpView$$State extends MvpViewState<SignUpView> implements SignUpView {

    @Override
    public void showSignInScreen(boolean addToBackStack) {
        ShowSignInScreenCommand showSignInScreenCommand
                = new ShowSignInScreenCommand(addToBackStack);
        // beforeApply runs first so the strategy sees the command before delivery; under
        // SkipStrategy nothing is kept, so a call made without views is lost.
        this.mViewCommands.beforeApply(showSignInScreenCommand);

        // Returning early means afterApply is not reached for this command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.showSignInScreen(addToBackStack);
        }

        // Reached only when at least one view was called.
        this.mViewCommands.afterApply(showSignInScreenCommand);
    }

    @Override
    public void showMainScreen() {
        ShowMainScreenCommand showMainScreenCommand
                = new ShowMainScreenCommand();
        // Skip-based, so a view attaching after the call does not receive the main-screen switch
        // on replay.
        this.mViewCommands.beforeApply(showMainScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.showMainScreen();
        }

        this.mViewCommands.afterApply(showMainScreenCommand);
    }

    @Override
    public void showEmailConfirmScreen(boolean addToBackStack, UserModel user) {
        ShowEmailConfirmScreenCommand showEmailConfirmScreenCommand
                = new ShowEmailConfirmScreenCommand(addToBackStack, user);
        // The UserModel reference travels in the command unchanged, but under SkipStrategy it is
        // not stored for later views.
        this.mViewCommands.beforeApply(showEmailConfirmScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.showEmailConfirmScreen(addToBackStack, user);
        }

        this.mViewCommands.afterApply(showEmailConfirmScreenCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand();
        // Appended even when no view is attached, so the next view to attach starts by showing
        // progress.
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand
                = new HideProgressCommand();
        // Does not remove earlier showProgress entries; replay runs show then hide in call order,
        // so a late view ends with progress hidden.
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(message);
        // Each message call adds its own entry; none replaces an earlier one.
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int message) {
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(message);
        // Uses a separate command class for the int overload while reusing the showMessage tag.
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SignUpView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * Stores addToBackStack so apply issues the identical call to the view.
     */
    public class ShowSignInScreenCommand extends ViewCommand<SignUpView> {
        public final boolean addToBackStack;

        ShowSignInScreenCommand(boolean addToBackStack) {
            super("showSignInScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showSignInScreen(addToBackStack);
        }
    }

    public class ShowMainScreenCommand extends ViewCommand<SignUpView> {
        ShowMainScreenCommand() {
            super("showMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showMainScreen();
        }
    }

    /**
     * Keeps both arguments in the view method's order, so apply reproduces the original call with
     * the same user reference.
     */
    public class ShowEmailConfirmScreenCommand extends ViewCommand<SignUpView> {
        public final boolean addToBackStack;
        public final UserModel userModel;

        ShowEmailConfirmScreenCommand(boolean addToBackStack, UserModel userModel) {
            super("showEmailConfirmScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
            this.userModel = userModel;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showEmailConfirmScreen(this.addToBackStack, this.userModel);
        }
    }

    /**
     * Argument-free, so every queued instance replays the same showProgress call.
     */
    public class ShowProgressCommand extends ViewCommand<SignUpView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SignUpView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowMessageCommand extends ViewCommand<SignUpView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Stays a distinct queue entry from the String message command despite the shared tag, because
     * AddToEndStrategy appends without merging.
     */
    public class ShowMessage1Command extends ViewCommand<SignUpView> {
        public final int message;

        ShowMessage1Command(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
