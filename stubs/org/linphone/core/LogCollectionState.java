// Stand-in for the Linphone SDK (org.linphone.core): whether log collection is on.
package org.linphone.core;

public enum LogCollectionState {
    Disabled, Enabled
}
