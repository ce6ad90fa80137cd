// Stand-in for the Linphone SDK (org.linphone.core): an entry of a chat room's history.
package org.linphone.core;

public class EventLog {
    private final ChatMessage chatMessage;

    EventLog(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() { return chatMessage; }
}
