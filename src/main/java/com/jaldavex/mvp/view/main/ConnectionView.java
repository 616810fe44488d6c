package com.jaldavex.mvp.view.main;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.jaldavex.mvp.view.base.BaseView;

import java.util.List;

public interface ConnectionView extends BaseView {

    /**
     * OneExecution: kept until a view attaches, since checkUserStatus asks for it from
     * onViewCreated, before the view is attached, and then run once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAuthScreen();

    /**
     * Skip strategy: these one-shot events reach only views attached at call time and are lost
     * otherwise.
     */
    @StateStrategyType(SkipStrategy.class)
    void showUserData(boolean isPremium, String userName);

    @StateStrategyType(SkipStrategy.class)
    void showSpinnerData(List<String> configs);

    @StateStrategyType(SkipStrategy.class)
    void startVPN();

    @StateStrategyType(SkipStrategy.class)
    void errorLoadingVPNProfile();

    @StateStrategyType(SkipStrategy.class)
    void onVpnStopped();

    /**
     * AddToEnd: every status change is queued and replayed in call order when a view reattaches.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void onConnectionStatusChanged(@StringRes int stringResId);

    /**
     * AddToEndSingle keeps only the latest call of each of these commands and replaces earlier
     * ones.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void bindVpnService(ServiceConnection vpnServiceConnection);

    /**
     * Skip: unbind and unregister release what the attached view holds, so they are not queued;
     * replayed on a new view they would undo its bind or registration.
     */
    @StateStrategyType(SkipStrategy.class)
    void unbindVpnService(ServiceConnection vpnServiceConnection);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void registerVPNStatusReceiver(BroadcastReceiver broadcastReceiver, String filterAction);

    @StateStrategyType(SkipStrategy.class)
    void unregisterVPNStatusReceiver(BroadcastReceiver broadcastReceiver);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showVpnOptions(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showConnectionProgress(boolean show);
}
