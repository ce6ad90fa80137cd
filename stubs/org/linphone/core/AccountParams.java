// Stand-in for the Linphone SDK (org.linphone.core): settings of a SIP account (identity, server, registration).
package org.linphone.core;

public class AccountParams {
    private Address identityAddress;
    private Address serverAddress;
    private Address conferenceFactoryAddress;
    private int expires = 3600;
    private boolean registerEnabled = true;
    private boolean pushNotificationAllowed;
    private boolean remotePushNotificationAllowed;
    private boolean instantMessagingEncryptionMandatory;
    private boolean cpimInBasicChatRoomEnabled;

    AccountParams() {
    }

    public AccountParams clone() {
        AccountParams copy = new AccountParams();
        copy.identityAddress = identityAddress;
        copy.serverAddress = serverAddress;
        copy.conferenceFactoryAddress = conferenceFactoryAddress;
        copy.expires = expires;
        copy.registerEnabled = registerEnabled;
        copy.pushNotificationAllowed = pushNotificationAllowed;
        copy.remotePushNotificationAllowed = remotePushNotificationAllowed;
        copy.instantMessagingEncryptionMandatory = instantMessagingEncryptionMandatory;
        copy.cpimInBasicChatRoomEnabled = cpimInBasicChatRoomEnabled;
        return copy;
    }

    public Address getIdentityAddress() { return identityAddress; }
    public void setIdentityAddress(Address address) { identityAddress = address; }
    public Address getServerAddress() { return serverAddress; }
    public void setServerAddress(Address address) { serverAddress = address; }
    public Address getConferenceFactoryAddress() { return conferenceFactoryAddress; }
    public void setConferenceFactoryAddress(Address address) { conferenceFactoryAddress = address; }
    public int getExpires() { return expires; }
    public void setExpires(int expires) { this.expires = expires; }
    public boolean isRegisterEnabled() { return registerEnabled; }
    public void setRegisterEnabled(boolean enabled) { registerEnabled = enabled; }
    public boolean isPushNotificationAllowed() { return pushNotificationAllowed; }
    public void setPushNotificationAllowed(boolean allowed) { pushNotificationAllowed = allowed; }
    public boolean isRemotePushNotificationAllowed() { return remotePushNotificationAllowed; }
    public void setRemotePushNotificationAllowed(boolean allowed) { remotePushNotificationAllowed = allowed; }
    public boolean isInstantMessagingEncryptionMandatory() { return instantMessagingEncryptionMandatory; }

    public void setInstantMessagingEncryptionMandatory(boolean mandatory) {
        instantMessagingEncryptionMandatory = mandatory;
    }

    public boolean isCpimInBasicChatRoomEnabled() { return cpimInBasicChatRoomEnabled; }
    public void setCpimInBasicChatRoomEnabled(boolean enabled) { cpimInBasicChatRoomEnabled = enabled; }
}
