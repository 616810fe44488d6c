/*
 * Records setTransparentBackground calls for a presenter and forwards each one to every attached
 * view. Each call is wrapped in a command and handed to the inherited command queue before
 * delivery. Because the command uses AddToEndSingleStrategy, only the newest one stays queued, so
 * a view that attaches later still receives the call once.
 */
package com.jaldavex.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class ProgressDialogView$$State extends MvpViewState<ProgressDialogView> implements ProgressDialogView {

    @Override
    public void setTransparentBackground() {
        SetTransparentBackgroundCommand setTransparentBackgroundCommand
                = new SetTransparentBackgroundCommand();
        this.mViewCommands.beforeApply(setTransparentBackgroundCommand);

        // With no view attached, the command stays queued and afterApply is skipped, so the next
        // view to attach gets it on replay.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(ProgressDialogView view : this.mViews) {
            view.setTransparentBackground();
        }

        this.mViewCommands.afterApply(setTransparentBackgroundCommand);
    }

    public class SetTransparentBackgroundCommand extends ViewCommand<ProgressDialogView> {
        SetTransparentBackgroundCommand() {
            // The tag names the view method, and the strategy class tells the queue to drop any
            // earlier command of this class before appending.
            super("setTransparentBackground", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressDialogView mvpView) {
            mvpView.setTransparentBackground();
        }
    }
}
