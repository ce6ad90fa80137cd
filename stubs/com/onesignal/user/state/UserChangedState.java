// Stand-in for the OneSignal SDK: the user state after (and before) a change.
package com.onesignal.user.state;

public final class UserChangedState {
    private final UserState previous;
    private final UserState current;

    public UserChangedState(UserState previous, UserState current) {
        this.previous = previous;
        this.current = current;
    }

    public UserState getPrevious() { return previous; }
    public UserState getCurrent() { return current; }
}
