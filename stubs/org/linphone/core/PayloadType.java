// Stand-in for the Linphone SDK (org.linphone.core): an audio codec the Core offers, which can be turned off.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private final int clockRate;
    private boolean enabled = true;

    PayloadType(String mimeType, int clockRate) {
        this.mimeType = mimeType;
        this.clockRate = clockRate;
    }

    public String getMimeType() { return mimeType; }
    public int getClockRate() { return clockRate; }
    public boolean isEnabled() { return enabled; }

    public int enable(boolean enabled) {
        this.enabled = enabled;
        return 0;
    }
}
