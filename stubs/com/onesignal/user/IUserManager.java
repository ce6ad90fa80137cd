// Stand-in for the OneSignal SDK: the current user.
package com.onesignal.user;

import com.onesignal.user.state.IUserStateObserver;
import com.onesignal.user.subscriptions.IPushSubscription;

import java.util.Map;

/**
 * Declares only part of the SDK's interface, so calls such as removeTag or addAlias are absent.
 */
public interface IUserManager {
    String getOnesignalId();

    String getExternalId();

    IPushSubscription getPushSubscription();

    void addEmail(String email);

    void addTag(String key, String value);

    Map<String, String> getTags();

    void setLanguage(String value);

    void addObserver(IUserStateObserver observer);

    void removeObserver(IUserStateObserver observer);
}
