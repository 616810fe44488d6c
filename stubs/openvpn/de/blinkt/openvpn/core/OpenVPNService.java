/*
 * Stand-in for the OpenVPN engine's VPN service. Its tunnel needs a device, so it opens none: started
 * with a profile it moves the status through connecting to connected, and stopVPN moves it to not
 * connected ("NOPROCESS"). Every change is broadcast with action de.blinkt.openvpn.VPN_STATUS and
 * the extras "status" (the level's name) and "detailstatus" (the state).
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String EXTRA_PROFILE_NAME = "de.blinkt.openvpn.PROFILE_NAME";
    private static final String BROADCAST_ACTION = "de.blinkt.openvpn.VPN_STATUS";
    private static final long CONNECT_DELAY_MS = 1000;

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OpenVPNManagement management;

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = ProfileManager.getInstance(this)
                .getProfileByName(intent.getStringExtra(EXTRA_PROFILE_NAME));
        if (profile == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        handler.removeCallbacksAndMessages(null);
        management = replaceConnection -> stopTunnel();
        ProfileManager.setConnectedVpnProfile(profile);
        setState("CONNECTING", profile.mServerName + ":" + profile.mServerPort,
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        handler.postDelayed(() -> setState("CONNECTED", profile.mName, ConnectionStatus.LEVEL_CONNECTED),
                CONNECT_DELAY_MS);
        return START_NOT_STICKY;
    }

    public OpenVPNManagement getManagement() {
        return management;
    }

    private void stopTunnel() {
        handler.removeCallbacksAndMessages(null);
        management = null;
        setState("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        stopSelf();
    }

    private void setState(String state, String message, ConnectionStatus level) {
        VpnStatus.updateStateString(state, message, 0, level);
        sendBroadcast(new Intent(BROADCAST_ACTION)
                .setPackage(getPackageName())
                .putExtra("status", level.name())
                .putExtra("detailstatus", state));
    }
}
