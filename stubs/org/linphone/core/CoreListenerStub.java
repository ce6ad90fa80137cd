// Stand-in for the Linphone SDK (org.linphone.core): empty CoreListener to subclass.
package org.linphone.core;

public class CoreListenerStub implements CoreListener {
    @Override
    public void onGlobalStateChanged(Core core, GlobalState state, String message) {
    }

    @Override
    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state,
            String message) {
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    @Override
    public void onDtmfReceived(Core core, Call call, int dtmf) {
    }

    @Override
    public void onAudioDeviceChanged(Core core, AudioDevice audioDevice) {
    }

    @Override
    public void onAudioDevicesListUpdated(Core core) {
    }

    @Override
    public void onChatRoomStateChanged(Core core, ChatRoom chatRoom, ChatRoom.State state) {
    }

    @Override
    public void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    @Override
    public void onMessagesReceived(Core core, ChatRoom chatRoom, ChatMessage[] messages) {
    }

    @Override
    public void onMessageSent(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    @Override
    public void onChatRoomRead(Core core, ChatRoom chatRoom) {
    }
}
