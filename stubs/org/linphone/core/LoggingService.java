// Stand-in for the Linphone SDK (org.linphone.core): hands the engine's log lines to listeners.
package org.linphone.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only message and warning exist here; the SDK's LoggingService also offers debug, error and
 * log-level filtering.
 */
public class LoggingService {
    static final String DOMAIN = "liblinphone";

    private final List<LoggingServiceListener> listeners = new CopyOnWriteArrayList<>();

    LoggingService() {
    }

    public void addListener(LoggingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LoggingServiceListener listener) {
        listeners.remove(listener);
    }

    public void message(String message) {
        write(LogLevel.Message, message);
    }

    public void warning(String message) {
        write(LogLevel.Warning, message);
    }

    private void write(LogLevel level, String message) {
        for (LoggingServiceListener listener : listeners) {
            listener.onLogMessageWritten(this, DOMAIN, level, message);
        }
    }
}
