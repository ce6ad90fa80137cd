// Stand-in for the Linphone SDK (org.linphone.core): receives the engine's log lines.
package org.linphone.core;

public interface LoggingServiceListener {
    void onLogMessageWritten(LoggingService logService, String domain, LogLevel level, String message);
}
