/*
 * Runs the VPN connect screen: it signs in the stored user, offers the returned configs in a
 * spinner, and starts or stops an OpenVPN connection for the chosen one. Every screen change goes
 * through getViewState() commands, fed by three sources: the VPN status broadcast receiver, the
 * bound OpenVPNService kept in the static mVPNService, and the sign-in call. Connecting needs
 * checkUserStatus to have filled configList, then btnConnectClicked, which builds vpnProfile
 * through loadVpnProfile, and finally handleOnActivityResult with START_VPN_PROFILE and RESULT_OK
 * to launch it. The receiver is created on first attach and unregistered in destroyView, while the
 * service is bound on attach and unbound in onDestroy.
 */
package com.jaldavex.mvp.presenter.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.arellomobile.mvp.InjectViewState;
import com.jaldavex.application.JaldaVexApp;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.R;
import com.jaldavex.mvp.model.Model;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.model.api.data.response.AuthResponse;
import com.jaldavex.mvp.model.api.data.response.ConfigsResponse;
import com.jaldavex.mvp.presenter.base.BaseFragmentPresenter;
import com.jaldavex.mvp.view.main.ConnectionView;
import com.jaldavex.util.Constants;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@InjectViewState
public class ConnectionPresenter extends BaseFragmentPresenter<ConnectionView> {

    /**
     * Index into configList for the config to connect with; 0 picks the first entry, which matches
     * the first spinner item.
     */
    private          int                              selectedSpeed          = 0;

    @Inject
    Model              model;
    @Inject
    SharedPrefsModule  sharedPrefsModule;

    /**
     * Created in initVpnStatusReceiver; the same instance is later handed to
     * unregisterVPNStatusReceiver.
     */
    private BroadcastReceiver vpnStatusReceiver;
    /**
     * Null until a premium or free sign-in response arrives; its order matches the spinner names,
     * so spinner positions index it.
     */
    private List<ConfigsResponse> configList;
    /**
     * Set by loadVpnProfile and read by handleOnActivityResult when the VPN permission result
     * comes back.
     */
    private VpnProfile vpnProfile;

    public static final String                           BROADCAST_ACTION       = "de.blinkt.openvpn.VPN_STATUS";
    /**
     * Static, so it is shared by every presenter instance; it is null until the service binds and
     * again after it disconnects, which is why stopVpn checks it.
     */
    public static       OpenVPNService mVPNService;
    /**
     * Request code that handleOnActivityResult matches before it acts on a result.
     */
    private static final int     START_VPN_PROFILE     = Constants.VPNCode.START_VPN_PROFILE;

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mVPNService = ((OpenVPNService.LocalBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mVPNService = null;
        }

    };

    /**
     * Injection runs in the constructor, so model and sharedPrefsModule are set before any
     * lifecycle method or checkUserStatus uses them.
     */
    public ConnectionPresenter() {
        JaldaVexApp.getAppComponent().inject(this);
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Runs once per presenter, not once per attached view.
        initVpnStatusReceiver();
    }

    @Override
    public void attachView(ConnectionView view) {
        super.attachView(view);

        // The bind happens on every attach, so a recreated view binds again; it is released only
        // in onDestroy.
        getViewState().bindVpnService(mServiceConnection);

        // Brings the new view's buttons and label in line with the current VPN state instead of
        // waiting for the next broadcast.
        checkCurrentVpnConnection();
    }

    private void initVpnStatusReceiver() {
        vpnStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receiveStatus(context, intent);
            }
        };

        // The receiver is registered for BROADCAST_ACTION through the view, which holds the
        // Context.
        getViewState().registerVPNStatusReceiver(vpnStatusReceiver, BROADCAST_ACTION);
    }

    public void checkCurrentVpnConnection() {
        getViewState().bindVpnService(mServiceConnection);

        if (VpnStatus.isVPNActive()) {
            // VPN is running
            if (!VpnStatus.isVPNActive()) {
                getViewState().showVpnOptions(true);
                getViewState().showConnectionProgress(false);
                getViewState().onConnectionStatusChanged(R.string.main_connection_connect);
            } else {
                // While the VPN is active, the connected flag picks the label: connected gives
                // Disconnect with no progress, otherwise Connecting with progress shown.
                getViewState().showVpnOptions(false);
                if (VpnStatus.isVpnConnected()) {
                    getViewState().showConnectionProgress(false);
                    getViewState().onConnectionStatusChanged(R.string.main_connection_disconnect);
                } else {
                    getViewState().showConnectionProgress(true);
                    getViewState().onConnectionStatusChanged(R.string.main_connection_connecting);
                }
            }

        } else {
            // VPN off
            getViewState().showVpnOptions(true);
            getViewState().showConnectionProgress(false);
            getViewState().onConnectionStatusChanged(R.string.main_connection_connect);
        }
    }

    private void receiveStatus(Context context, Intent intent) {
        // Status levels are mapped only while a VPN is active; the NOPROCESS check below runs
        // either way.
        if (VpnStatus.isVPNActive()) {
            String vpnStatusStr = intent.getStringExtra("status");
            // valueOf needs the extra to match a ConnectionStatus constant name exactly, as
            // "LEVEL_CONNECTED" does.
            ConnectionStatus vpnStatus = ConnectionStatus.valueOf(vpnStatusStr);
            switch (vpnStatus) {
                case LEVEL_CONNECTED:
                    getViewState().showVpnOptions(false);
                    getViewState().onConnectionStatusChanged(R.string.main_connection_disconnect);
                    getViewState().showConnectionProgress(false);
                    break;
                // Options and the Connect label come back here, but connection progress is left as
                // it was.
                case LEVEL_NOTCONNECTED:
                    getViewState().showVpnOptions(true);
                    getViewState().onConnectionStatusChanged(R.string.main_connection_connect);
                    break;
                // Any other level counts as still connecting.
                default:
                    getViewState().showVpnOptions(false);
                    getViewState().onConnectionStatusChanged(R.string.main_connection_connecting);
                    break;
            }
        }

        String detailStatus = intent.getStringExtra("detailstatus");
        // One second later, without blocking the main thread, the state is read again. stopVpn
        // runs only if the VPN is still inactive.
        if (detailStatus.equals("NOPROCESS")) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!VpnStatus.isVPNActive()) {
                    stopVpn();
                }
            }, TimeUnit.SECONDS.toMillis(1));
        }
    }

    public void checkUserStatus() {
        // A stored user is the sign-in precondition; without one the auth screen is shown and no
        // request is made.
        UserModel user = sharedPrefsModule.getUser();
        if (user == null) {
            getViewState().showAuthScreen();
        } else {
            getViewState().showProgress();

            // signIn runs on the io scheduler and results arrive on the main thread, where view
            // commands run; the subscription is passed to unsubscribeOnDestroy from the base
            // presenter.
            unsubscribeOnDestroy(model.signIn(user.getEmail(), user.getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        getViewState().hideProgress();
                        parseResponse(response, user);
                    }, e -> {
                        // Progress is hidden on failure as on success, then showError reports the
                        // throwable.
                        getViewState().hideProgress();
                        showError(e);
                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the bind in attachView; the service is released only when the presenter
        // itself is destroyed.
        getViewState().unbindVpnService(mServiceConnection);
    }

    @Override
    public void destroyView(ConnectionView view) {
        super.destroyView(view);

        // Pairs with the registration in initVpnStatusReceiver.
        getViewState().unregisterVPNStatusReceiver(vpnStatusReceiver);
    }

    private void parseResponse(AuthResponse response, UserModel model) {
        // Matching is case-insensitive, so "Premium" lowers to "premium" and takes the first
        // branch; any status outside the four cases does nothing.
        switch (response.status.toLowerCase()) {
            case "premium":
                saveUser(response.status, model, true);
                prepareSpinnerValues(response.configs);
                break;
            case "free":
                saveUser(response.status, model, false);
                prepareSpinnerValues(response.configs);
                break;
            case "unconfirmed":
                // Clears the stored user so the next checkUserStatus goes straight to the auth
                // screen.
                sharedPrefsModule.saveUser(null);
                getViewState().showAuthScreen();
                break;
            case "error":
                getViewState().showMessage(R.string.msg_api_error);
                break;
        }
    }

    /**
     * The model parameter here is the UserModel and shadows the injected Model field.
     */
    private void saveUser(String status, UserModel model, boolean isPremium) {
        // The passed user is changed before saving, so the stored copy carries the latest status.
        model.setStatus(status);

        sharedPrefsModule.saveUser(model);

        // The username is shown unless it equals the empty string, in which case the email is
        // shown.
        String userName = !"".equals(model.getUserName()) ? model.getUserName() : model.getEmail();
        getViewState().showUserData(isPremium, userName);
    }

    private void prepareSpinnerValues(List<ConfigsResponse> responseList) {
        List<String> rawList = new ArrayList<>();

        for (ConfigsResponse item : responseList) {
            // Names are added in config order, which keeps the spinner index and the configList
            // index the same.
            rawList.add(item.name);
        }

        configList = responseList;
        getViewState().showSpinnerData(rawList);
    }

    public void btnConnectClicked() {
        startStopVpnConnection();
    }

    private void startStopVpnConnection() {
        // One button both connects and disconnects, chosen by whether a VPN is active right now.
        if (!VpnStatus.isVPNActive()) {
            getConfigurations();
        } else {
            getViewState().showVpnOptions(true);
            getViewState().showConnectionProgress(true);
            getViewState().onConnectionStatusChanged(R.string.main_connection_disconnecting);
            stopVpn();
        }
    }

    public void stopVpn() {
        getViewState().hideProgress();

        // The connected profile is marked disconnected in ProfileManager before the management
        // interface is asked to stop.
        ProfileManager.setConntectedVpnProfileDisconnected(JaldaVexApp.getAppComponent().getContext());
        if (mVPNService != null && mVPNService.getManagement() != null) {
            // Reached only when the bound service exposes a management interface; otherwise only
            // the profile flag and the view change.
            mVPNService.getManagement().stopVPN(false);
        }

        // The UI reset follows whether or not a stop was sent.
        getViewState().onVpnStopped();

        getViewState().showConnectionProgress(false);
        getViewState().showVpnOptions(true);
    }

    private void getConfigurations() {
        getViewState().showVpnOptions(false);
        getViewState().showConnectionProgress(true);
        getViewState().onConnectionStatusChanged(R.string.main_connection_connecting);
        // General progress is hidden just before initiateVpnConnection shows it again.
        getViewState().hideProgress();

        initiateVpnConnection();
    }

    public void initiateVpnConnection() {
        getViewState().showProgress();

        // startVPN is requested only once vpnProfile is built, because the activity result
        // launches that field.
        if (loadVpnProfile()) {
            getViewState().startVPN();
        } else {
            getViewState().hideProgress();
            getViewState().errorLoadingVPNProfile();
        }
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == START_VPN_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                // Starts OpenVPN with the profile built by the last loadVpnProfile call.
                VPNLaunchHelper.startOpenVpn(vpnProfile, JaldaVexApp.getAppComponent().getContext());

                getViewState().hideProgress();
            } else {
                // Any result other than RESULT_OK, such as a refused permission, resets the UI
                // through stopVpn.
                stopVpn();
            }
        }
    }

    /**
     * Parses the selected config's ovpn text, names the profile after that config and adds it to
     * ProfileManager. Returns false on a read or parse error, or while no config list has loaded.
     */
    private boolean loadVpnProfile() {
        try {
            ConfigParser cp = new ConfigParser();

            // configList stays null until a sign-in response loads it. selectedSpeed must be a valid
            // index into it.
            if (configList == null) {
                return false;
            }
            // The config's ovpn text is parsed from memory through a StringReader, not from a
            // file.
            StringReader isr = new StringReader(configList.get(selectedSpeed).ovpn);

            cp.parseConfig(isr);
            vpnProfile = cp.convertProfile();
            // Replaces whatever name the parser produced with the config's own name.
            vpnProfile.mName = configList.get(selectedSpeed).name;
            // Adds the profile to the app-wide ProfileManager instance.
            ProfileManager.getInstance(JaldaVexApp.getAppComponent().getContext()).addProfile(vpnProfile);
            return true;
        } catch (IOException | ConfigParser.ConfigParseError e) {
            // Failures are only printed here; the caller then shows errorLoadingVPNProfile.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Expected to be a spinner position, so it should be a valid index into configList.
     */
    public void setSelectedSpeed(int position) {
        this.selectedSpeed = position;
    }
}
