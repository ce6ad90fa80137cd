// Stand-in for the OneSignal SDK: told when an in-app message is clicked.
package com.onesignal.inAppMessages;

public interface IInAppMessageClickListener {
    void onClick(IInAppMessageClickEvent event);
}
