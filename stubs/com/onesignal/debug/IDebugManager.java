// Stand-in for the OneSignal SDK: debug settings.
package com.onesignal.debug;

public interface IDebugManager {
    LogLevel getLogLevel();

    void setLogLevel(LogLevel logLevel);
}
