/*
 * Stand-in for the OpenVPN engine's management interface: what stops a running tunnel.
 */
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    void stopVPN(boolean replaceConnection);
}
