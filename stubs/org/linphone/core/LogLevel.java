// Stand-in for the Linphone SDK (org.linphone.core): level of a log line.
package org.linphone.core;

public enum LogLevel {
    Debug, Message, Warning, Error
}
