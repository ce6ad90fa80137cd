// Stand-in for the Linphone SDK (org.linphone.core): empty LoggingServiceListener to subclass.
package org.linphone.core;

public class LoggingServiceListenerStub implements LoggingServiceListener {
    @Override
    public void onLogMessageWritten(LoggingService logService, String domain, LogLevel level, String message) {
    }
}
