// Stand-in for the Linphone SDK (org.linphone.core): the reason given when declining a call.
package org.linphone.core;

public enum Reason {
    Declined(603), Busy(486);

    final int protocolCode;

    Reason(int protocolCode) {
        this.protocolCode = protocolCode;
    }
}
