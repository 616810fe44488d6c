/*
 * Queues calls from an email-confirmation presenter and fans them out to its attached views, with
 * one command class per view method. Navigation calls (showSignUpScreen, showMainScreen) use
 * SkipStrategy and reach only views attached at call time. Progress and message calls use
 * AddToEndStrategy, so each call is appended to the shared queue in order and the whole sequence
 * is replayed to a view that attaches later. Each public method builds its command, passes it to
 * beforeApply, returns if there are no views, calls each view, then calls afterApply.
 */
package com.jaldavex.mvp.view.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class EmailConfirmView$$State extends MvpViewState<EmailConfirmView> implements EmailConfirmView {

    @Override
    public void showSignUpScreen(boolean addToBackStack) {
        ShowSignUpScreenCommand showSignUpScreenCommand
                = new ShowSignUpScreenCommand(addToBackStack);
        // SkipStrategy stores nothing here, so with no attached view this navigation request
        // simply disappears.
        this.mViewCommands.beforeApply(showSignUpScreenCommand);

        // Returning here skips both the direct calls and afterApply; what survives depends only on
        // what beforeApply queued.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(EmailConfirmView view : this.mViews) {
            view.showSignUpScreen(addToBackStack);
        }

        this.mViewCommands.afterApply(showSignUpScreenCommand);
    }

    @Override
    public void showMainScreen() {
        ShowMainScreenCommand showMainScreenCommand
                = new ShowMainScreenCommand();
        // Here showMainScreen is skip-based, matching this interface's annotation, so it is not
        // replayed to a view that attaches late.
        this.mViewCommands.beforeApply(showMainScreenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(EmailConfirmView view : this.mViews) {
            view.showMainScreen();
        }

        this.mViewCommands.afterApply(showMainScreenCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand();
        // AddToEndStrategy appends without removing older entries. For example, showProgress,
        // hideProgress, showProgress leaves three commands, and a new view replays all three,
        // ending with progress shown.
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(EmailConfirmView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand
                = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        // With no view attached, the hide command still waits in the queue, so a later view
        // replays show and then hide in their original order.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(EmailConfirmView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(message);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(EmailConfirmView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int message) {
        // The int overload needs its own command class because its field type differs, yet it uses
        // the same showMessage tag.
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(message);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(EmailConfirmView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * Holds addToBackStack so apply passes the same value the presenter gave.
     */
    public class ShowSignUpScreenCommand extends ViewCommand<EmailConfirmView> {
        public final boolean addToBackStack;

        ShowSignUpScreenCommand(boolean addToBackStack) {
            super("showSignUpScreen", SkipStrategy.class);
            this.addToBackStack = addToBackStack;
        }

        @Override
        public void apply(EmailConfirmView mvpView) {
            mvpView.showSignUpScreen(addToBackStack);
        }
    }

    public class ShowMainScreenCommand extends ViewCommand<EmailConfirmView> {
        ShowMainScreenCommand() {
            super("showMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(EmailConfirmView mvpView) {
            mvpView.showMainScreen();
        }
    }

    public class ShowProgressCommand extends ViewCommand<EmailConfirmView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmailConfirmView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<EmailConfirmView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmailConfirmView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Keeps the text reference so a replay shows the same message. Every call adds another such
     * entry.
     */
    public class ShowMessageCommand extends ViewCommand<EmailConfirmView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EmailConfirmView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Both message commands share the showMessage tag but remain separate entries, because
     * AddToEndStrategy never merges them.
     */
    public class ShowMessage1Command extends ViewCommand<EmailConfirmView> {
        public final int message;

        ShowMessage1Command(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EmailConfirmView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
