// Stand-in for the Linphone SDK (org.linphone.core): the record of a call (id, direction, outcome).
package org.linphone.core;

import java.util.UUID;

public class CallLog {
    /**
     * A random UUID, not the SIP Call-ID the Linphone SDK reports.
     */
    private final String callId = UUID.randomUUID().toString();
    private final Call.Dir dir;
    private Call.Status status;
    private ErrorInfo errorInfo = new ErrorInfo(0);

    CallLog(Call.Dir dir) {
        this.dir = dir;
        this.status = dir == Call.Dir.Incoming ? Call.Status.Missed : Call.Status.Aborted;
    }

    public String getCallId() { return callId; }
    public Call.Dir getDir() { return dir; }
    public Call.Status getStatus() { return status; }
    public ErrorInfo getErrorInfo() { return errorInfo; }

    void setOutcome(Call.Status status, int protocolCode) {
        this.status = status;
        this.errorInfo = new ErrorInfo(protocolCode);
    }
}
