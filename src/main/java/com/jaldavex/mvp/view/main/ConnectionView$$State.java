/*
 * Relays every ConnectionView call from a presenter to the attached views and decides, per call,
 * what a view attaching later must replay. Each public method builds a command holding its
 * arguments and hands it to mViewCommands.beforeApply, where the command's strategy may queue it.
 * It then calls the same method on every view in mViews and, only if a view was attached, calls
 * afterApply. Four strategies are mixed: SkipStrategy stores nothing, AddToEndStrategy keeps every
 * call, AddToEndSingleStrategy keeps only the latest of each kind, and OneExecutionStateStrategy
 * keeps a command until it has run once.
 */
package com.jaldavex.mvp.view.main;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class ConnectionView$$State extends MvpViewState<ConnectionView> implements ConnectionView
{
    @Override
    public void showAuthScreen()
    {
        ShowAuthScreenCommand showAuthScreenCommand = new ShowAuthScreenCommand();
        // OneExecutionStateStrategy appends the command here and removes it only in afterApply, so
        // it survives until some view has actually run it.
        mViewCommands.beforeApply(showAuthScreenCommand);

        // No attached view: the command waits in the queue and runs once a view attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // Views are called directly rather than through the command's apply; apply is used only
        // when queued commands replay on a view that attaches later.
        for( ConnectionView view : mViews)
        {
            view.showAuthScreen();
        }

        // After a direct delivery, afterApply removes the command, so a view attaching later does
        // not open the auth screen a second time.
        mViewCommands.afterApply(showAuthScreenCommand);
    }

    /**
     * apply runs only during replay; once it has run on the first attaching view, the strategy
     * removes the command, so a second view attaching afterwards sees nothing.
     */
    public class ShowAuthScreenCommand extends ViewCommand<ConnectionView>
    {
        ShowAuthScreenCommand()
        {
            super("showAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showAuthScreen();
        }
    }

    @Override
    public void showUserData(boolean isPremium, String userName)
    {
        // The command captures isPremium and userName at call time; with no view attached they are
        // discarded along with it.
        ShowUserDataCommand showUserDataCommand = new ShowUserDataCommand(isPremium, userName);
        mViewCommands.beforeApply(showUserDataCommand);

        // This early return, like the one in each method below, skips afterApply. For the other
        // strategies in this class afterApply does nothing, so only showAuthScreen depends on it
        // being skipped.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showUserData(isPremium, userName);
        }

        mViewCommands.afterApply(showUserDataCommand);
    }

    /**
     * SkipStrategy: the flag and name reach only views attached now, so a view attaching later has
     * no user data until showUserData is called again.
     */
    public class ShowUserDataCommand extends ViewCommand<ConnectionView>
    {
        public final boolean isPremium;
        public final String userName;

        ShowUserDataCommand(boolean isPremium, String userName)
        {
            super("showUserData", SkipStrategy.class);
            this.isPremium = isPremium;
            this.userName = userName;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showUserData(isPremium, userName);
        }
    }

    @Override
    public void showSpinnerData(List<String> configs)
    {
        ShowSpinnerDataCommand showSpinnerDataCommand = new ShowSpinnerDataCommand(configs);
        mViewCommands.beforeApply(showSpinnerDataCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showSpinnerData(configs);
        }

        mViewCommands.afterApply(showSpinnerDataCommand);
    }

    /**
     * Stores the caller's list reference as given; the command is SkipStrategy, so it is never
     * queued and its apply is never reached through replay.
     */
    public class ShowSpinnerDataCommand extends ViewCommand<ConnectionView>
    {
        public final List<String> list;

        ShowSpinnerDataCommand(List<String> list)
        {
            super("showSpinnerData", SkipStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showSpinnerData(list);
        }
    }

    @Override
    public void startVPN()
    {
        // SkipStrategy: only views attached at call time start the VPN; a view attaching later
        // does not start it again.
        StartVPNCommand startVPNCommand = new StartVPNCommand();
        mViewCommands.beforeApply(startVPNCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.startVPN();
        }

        mViewCommands.afterApply(startVPNCommand);
    }

    public class StartVPNCommand extends ViewCommand<ConnectionView>
    {
        StartVPNCommand()
        {
            super("startVPN", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.startVPN();
        }
    }

    @Override
    public void errorLoadingVPNProfile()
    {
        // Like startVPN, this error and onVpnStopped below are SkipStrategy, so a view attaching
        // after the event never receives them.
        ErrorLoadingVPNProfileCommand errorLoadingVPNProfileCommand = new ErrorLoadingVPNProfileCommand();
        mViewCommands.beforeApply(errorLoadingVPNProfileCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.errorLoadingVPNProfile();
        }

        mViewCommands.afterApply(errorLoadingVPNProfileCommand);
    }

    public class ErrorLoadingVPNProfileCommand extends ViewCommand<ConnectionView>
    {
        ErrorLoadingVPNProfileCommand()
        {
            super("errorLoadingVPNProfile", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.errorLoadingVPNProfile();
        }
    }

    @Override
    public void onVpnStopped()
    {
        OnVpnStoppedCommand onVpnStoppedCommand = new OnVpnStoppedCommand();
        // A stop reported with no view attached is lost; a later view learns the connection state
        // only through the queued onConnectionStatusChanged calls.
        mViewCommands.beforeApply(onVpnStoppedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.onVpnStopped();
        }

        mViewCommands.afterApply(onVpnStoppedCommand);
    }

    public class OnVpnStoppedCommand extends ViewCommand<ConnectionView>
    {
        OnVpnStoppedCommand()
        {
            super("onVpnStopped", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.onVpnStopped();
        }
    }

    @Override
    public void onConnectionStatusChanged(int stringResId)
    {
        // AddToEndStrategy queues every status change, and none replaces another. After statuses
        // A, B and C, a newly attached view receives A, then B, then C, ending on C like the views
        // that saw them live. The queue grows with each change.
        OnConnectionStatusChangedCommand onConnectionStatusChangedCommand = new OnConnectionStatusChangedCommand(stringResId);
        mViewCommands.beforeApply(onConnectionStatusChangedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.onConnectionStatusChanged(stringResId);
        }

        mViewCommands.afterApply(onConnectionStatusChangedCommand);
    }

    public class OnConnectionStatusChangedCommand extends ViewCommand<ConnectionView>
    {
        public final int stringResId;

        OnConnectionStatusChangedCommand(int stringResId)
        {
            super("onConnectionStatusChanged", AddToEndStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.onConnectionStatusChanged(stringResId);
        }
    }

    @Override
    public void bindVpnService(ServiceConnection vpnServiceConnection)
    {
        // The same ServiceConnection object is passed to every attached view and is kept in the
        // command for replay.
        BindVpnServiceCommand bindVpnServiceCommand = new BindVpnServiceCommand(vpnServiceConnection);
        mViewCommands.beforeApply(bindVpnServiceCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.bindVpnService(vpnServiceConnection);
        }

        mViewCommands.afterApply(bindVpnServiceCommand);
    }

    /**
     * AddToEndSingleStrategy removes any queued BindVpnServiceCommand before adding this one, so
     * at most one bind is kept and a view attaching later binds with the latest connection only.
     */
    public class BindVpnServiceCommand extends ViewCommand<ConnectionView>
    {
        public final ServiceConnection connection;

        BindVpnServiceCommand(ServiceConnection connection)
        {
            super("bindVpnService", AddToEndSingleStrategy.class);
            this.connection = connection;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.bindVpnService(connection);
        }
    }

    @Override
    public void unbindVpnService(ServiceConnection vpnServiceConnection)
    {
        UnbindVpnServiceCommand unbindVpnServiceCommand = new UnbindVpnServiceCommand(vpnServiceConnection);
        // Skipped: reaches only the views attached now and is not queued for later ones.
        mViewCommands.beforeApply(unbindVpnServiceCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.unbindVpnService(vpnServiceConnection);
        }

        mViewCommands.afterApply(unbindVpnServiceCommand);
    }

    /**
     * Unbinding leaves the queued BindVpnServiceCommand in place, so a view attaching after
     * unbindVpnService still replays the last bind.
     */
    public class UnbindVpnServiceCommand extends ViewCommand<ConnectionView>
    {
        public final ServiceConnection connection;

        UnbindVpnServiceCommand(ServiceConnection connection)
        {
            super("unbindVpnService", SkipStrategy.class);
            this.connection = connection;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.unbindVpnService(connection);
        }
    }

    @Override
    public void registerVPNStatusReceiver(BroadcastReceiver broadcastReceiver, String filterAction)
    {
        // AddToEndSingleStrategy keeps one registration, the latest receiver with its filter
        // action, and drops any earlier queued one. Replay passes both stored values to each newly
        // attached view.
        RegisterVPNStatusReceiverCommand registerVPNStatusReceiverCommand = new RegisterVPNStatusReceiverCommand(broadcastReceiver, filterAction);
        mViewCommands.beforeApply(registerVPNStatusReceiverCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.registerVPNStatusReceiver(broadcastReceiver, filterAction);
        }

        mViewCommands.afterApply(registerVPNStatusReceiverCommand);
    }

    public class RegisterVPNStatusReceiverCommand extends ViewCommand<ConnectionView>
    {
        /**
         * Receiver and filter action are stored together, so a replay registers the receiver with
         * the same action it was first given.
         */
        public final BroadcastReceiver broadcastReceiver;
        public final String action;

        RegisterVPNStatusReceiverCommand(BroadcastReceiver broadcastReceiver, String action)
        {
            super("registerVPNStatusReceiver", AddToEndSingleStrategy.class);
            this.broadcastReceiver = broadcastReceiver;
            this.action = action;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.registerVPNStatusReceiver(broadcastReceiver, action);
        }
    }

    @Override
    public void unregisterVPNStatusReceiver(BroadcastReceiver broadcastReceiver)
    {
        // As with unbind, the queued register command stays after this call, so a view attaching
        // later registers the last receiver again.
        UnregisterVPNStatusReceiverCommand unregisterVPNStatusReceiverCommand = new UnregisterVPNStatusReceiverCommand(broadcastReceiver);
        mViewCommands.beforeApply(unregisterVPNStatusReceiverCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.unregisterVPNStatusReceiver(broadcastReceiver);
        }

        mViewCommands.afterApply(unregisterVPNStatusReceiverCommand);
    }

    public class UnregisterVPNStatusReceiverCommand extends ViewCommand<ConnectionView>
    {
        public final BroadcastReceiver statusReceiver;

        UnregisterVPNStatusReceiverCommand(BroadcastReceiver statusReceiver)
        {
            // Skipped, so a queued register is not undone when it replays on a new view.
            super("unregisterVPNStatusReceiver", SkipStrategy.class);
            this.statusReceiver = statusReceiver;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.unregisterVPNStatusReceiver(statusReceiver);
        }
    }

    @Override
    public void showVpnOptions(boolean show)
    {
        // showVpnOptions(true) followed by showVpnOptions(false) leaves only the false command
        // queued, so a new view gets one call with visible false.
        ShowVpnOptionsCommand showVpnOptionsCommand = new ShowVpnOptionsCommand(show);
        mViewCommands.beforeApply(showVpnOptionsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showVpnOptions(show);
        }

        mViewCommands.afterApply(showVpnOptionsCommand);
    }

    public class ShowVpnOptionsCommand extends ViewCommand<ConnectionView>
    {
        public final boolean visible;

        ShowVpnOptionsCommand(boolean visible)
        {
            super("showVpnOptions", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showVpnOptions(visible);
        }
    }

    @Override
    public void showConnectionProgress(boolean show)
    {
        // This flag is kept once, while showProgress and hideProgress below are kept on every
        // call, so the two kinds of progress state replay independently.
        ShowConnectionProgressCommand showConnectionProgressCommand = new ShowConnectionProgressCommand(show);
        mViewCommands.beforeApply(showConnectionProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showConnectionProgress(show);
        }

        mViewCommands.afterApply(showConnectionProgressCommand);
    }

    /**
     * This is a separate class from ShowVpnOptionsCommand, so under AddToEndSingleStrategy the two
     * do not replace each other; each keeps its own latest visibility flag.
     */
    public class ShowConnectionProgressCommand extends ViewCommand<ConnectionView>
    {
        public final boolean visible;

        ShowConnectionProgressCommand(boolean visible)
        {
            super("showConnectionProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showConnectionProgress(visible);
        }
    }

    @Override
    public void showProgress()
    {
        // Both progress commands use AddToEndStrategy, so neither removes the other. After
        // showProgress, hideProgress and showProgress, the queue holds all three, and a new view
        // replays them in that order, ending with progress shown.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ConnectionView>
    {
        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress()
    {
        // hideProgress does not clear queued showProgress entries; both stay, and only their order
        // decides what a replaying view ends with.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ConnectionView>
    {
        HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.hideProgress();
        }
    }

    @Override
    public void showMessage(String message)
    {
        // Messages are appended too, so every message sent so far is shown again on each view that
        // attaches later.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<ConnectionView>
    {
        public final String message;

        ShowMessageCommand(String message)
        {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showMessage(message);
        }
    }

    @Override
    public void showMessage(int message)
    {
        // Both showMessage overloads append to the same queue, so text and resource-id messages
        // replay interleaved in the order they were sent.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( ConnectionView view : mViews)
        {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    public class ShowMessage1Command extends ViewCommand<ConnectionView>
    {
        public final int message;

        ShowMessage1Command(int message)
        {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(@NonNull ConnectionView view)
        {
            view.showMessage(message);
        }
    }
}
