// Stand-in for the Linphone SDK (org.linphone.core): NAT traversal settings (ICE, STUN).
package org.linphone.core;

/**
 * ICE and STUN only; the SDK's NatPolicy also covers TURN.
 */
public class NatPolicy {
    private boolean iceEnabled;
    private boolean stunEnabled;
    private String stunServer;

    NatPolicy() {
    }

    public boolean isIceEnabled() { return iceEnabled; }
    public void setIceEnabled(boolean enabled) { iceEnabled = enabled; }
    public boolean isStunEnabled() { return stunEnabled; }
    public void setStunEnabled(boolean enabled) { stunEnabled = enabled; }
    public String getStunServer() { return stunServer; }
    public void setStunServer(String server) { stunServer = server; }
}
