/*
 * Declares the single call a progress dialog view takes; its annotation tells the state class to
 * keep only the latest such call for replay.
 */
package com.jaldavex.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface ProgressDialogView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTransparentBackground();
}
