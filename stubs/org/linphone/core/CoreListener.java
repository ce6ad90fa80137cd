// Stand-in for the Linphone SDK (org.linphone.core): told about the Core's state, registrations, calls, audio and chat.
package org.linphone.core;

/**
 * Eleven callbacks only; the SDK's CoreListener declares many more, such as onNetworkReachable and
 * onCallStatsUpdated.
 */
public interface CoreListener {
    void onGlobalStateChanged(Core core, GlobalState state, String message);

    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);

    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onDtmfReceived(Core core, Call call, int dtmf);

    void onAudioDeviceChanged(Core core, AudioDevice audioDevice);

    void onAudioDevicesListUpdated(Core core);

    void onChatRoomStateChanged(Core core, ChatRoom chatRoom, ChatRoom.State state);

    void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message);

    void onMessagesReceived(Core core, ChatRoom chatRoom, ChatMessage[] messages);

    void onMessageSent(Core core, ChatRoom chatRoom, ChatMessage message);

    void onChatRoomRead(Core core, ChatRoom chatRoom);
}
