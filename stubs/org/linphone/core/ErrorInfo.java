// Stand-in for the Linphone SDK (org.linphone.core): the SIP status that ended a call (0 for a normal end).
package org.linphone.core;

public class ErrorInfo {
    private final int protocolCode;

    ErrorInfo(int protocolCode) {
        this.protocolCode = protocolCode;
    }

    public int getProtocolCode() { return protocolCode; }
}
