// Stand-in for the Linphone SDK (org.linphone.core): an audio input/output device the Core can route to.
package org.linphone.core;

public class AudioDevice {
    /**
     * Fewer types than the Linphone SDK, which also has Unknown, Headphones and BluetoothA2DP.
     */
    public enum Type {
        Microphone, Earpiece, Speaker, Bluetooth, Headset
    }

    public enum Capabilities {
        CapabilityRecord, CapabilityPlay, CapabilityAll
    }

    private final String deviceName;
    private final Type type;
    private final Capabilities capabilities;

    AudioDevice(String deviceName, Type type, Capabilities capabilities) {
        this.deviceName = deviceName;
        this.type = type;
        this.capabilities = capabilities;
    }

    public String getDeviceName() { return deviceName; }
    public Type getType() { return type; }
    public Capabilities getCapabilities() { return capabilities; }

    @Override
    public String toString() { return deviceName + " (" + type + ")"; }
}
