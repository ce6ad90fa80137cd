// Stand-in for the OneSignal SDK: this device's push subscription.
package com.onesignal.user.subscriptions;

public interface IPushSubscription {
    String getId();

    boolean getOptedIn();

    void optIn();
}
