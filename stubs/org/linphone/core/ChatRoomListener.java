// Stand-in for the Linphone SDK (org.linphone.core): told about a chat room's state and messages.
package org.linphone.core;

public interface ChatRoomListener {
    void onStateChanged(ChatRoom chatRoom, ChatRoom.State newState);

    void onChatMessagesReceived(ChatRoom chatRoom, EventLog[] eventLogs);

    void onChatMessageSent(ChatRoom chatRoom, EventLog eventLog);

    void onChatMessageParticipantImdnStateChanged(ChatRoom chatRoom, ChatMessage message, ParticipantImdnState state);
}
