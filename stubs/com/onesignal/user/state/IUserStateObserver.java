// Stand-in for the OneSignal SDK: told when the user (its OneSignal id) changes.
package com.onesignal.user.state;

public interface IUserStateObserver {
    void onUserStateChange(UserChangedState state);
}
