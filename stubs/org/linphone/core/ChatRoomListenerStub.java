// Stand-in for the Linphone SDK (org.linphone.core): empty ChatRoomListener to subclass.
package org.linphone.core;

/**
 * Only four callbacks here; the SDK's listener declares many more.
 */
public class ChatRoomListenerStub implements ChatRoomListener {
    @Override
    public void onStateChanged(ChatRoom chatRoom, ChatRoom.State newState) {
    }

    @Override
    public void onChatMessagesReceived(ChatRoom chatRoom, EventLog[] eventLogs) {
    }

    @Override
    public void onChatMessageSent(ChatRoom chatRoom, EventLog eventLog) {
    }

    @Override
    public void onChatMessageParticipantImdnStateChanged(ChatRoom chatRoom, ChatMessage message,
            ParticipantImdnState state) {
    }
}
