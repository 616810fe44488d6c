/*
 * Stand-in for the OpenVPN engine's status holder: the last state and level that the app or the
 * stand-in service reported.
 */
package de.blinkt.openvpn.core;

import android.util.Log;

public class VpnStatus {
    private static final String TAG = "VpnStatus";

    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastState = "NOPROCESS";

    public static boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    public static boolean isVpnConnected() {
        return lastLevel == ConnectionStatus.LEVEL_CONNECTED;
    }

    public static void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastState = state;
        lastLevel = level;
        Log.i(TAG, state + " " + level + " " + message);
    }

    public static void logError(int resourceId) {
        Log.e(TAG, "error, string resource " + resourceId);
    }
}
