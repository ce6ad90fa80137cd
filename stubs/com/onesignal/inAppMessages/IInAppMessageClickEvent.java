// Stand-in for the OneSignal SDK: a click in an in-app message.
package com.onesignal.inAppMessages;

public interface IInAppMessageClickEvent {
    IInAppMessageClickResult getResult();
}
