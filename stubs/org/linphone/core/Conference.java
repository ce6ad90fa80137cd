// Stand-in for the Linphone SDK (org.linphone.core): a conference; only its security levels are used.
package org.linphone.core;

public class Conference {
    public enum SecurityLevel {
        None
    }

    private Conference() {
    }
}
