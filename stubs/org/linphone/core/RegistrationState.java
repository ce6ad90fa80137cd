// Stand-in for the Linphone SDK (org.linphone.core): an account's SIP registration state.
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed, Refreshing
}
