/*
 * Stand-in for the OpenVPN engine's profile (package de.blinkt.openvpn), which no registry reachable
 * here serves: the name the app gives it and the remote that ConfigParser read.
 */
package de.blinkt.openvpn;

public class VpnProfile {
    public String mName;
    public String mServerName;
    public String mServerPort;
}
