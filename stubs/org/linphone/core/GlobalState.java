// Stand-in for the Linphone SDK (org.linphone.core): the Core's life-cycle state.
package org.linphone.core;

public enum GlobalState {
    Off, Startup, On, Shutdown
}
