// Stand-in for the OneSignal SDK: a user's OneSignal id and external id.
package com.onesignal.user.state;

public final class UserState {
    private final String onesignalId;
    private final String externalId;

    public UserState(String onesignalId, String externalId) {
        this.onesignalId = onesignalId;
        this.externalId = externalId;
    }

    public String getOnesignalId() { return onesignalId; }
    public String getExternalId() { return externalId; }
}
