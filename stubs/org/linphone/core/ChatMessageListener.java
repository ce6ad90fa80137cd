// Stand-in for the Linphone SDK (org.linphone.core): told when a chat message's state changes.
package org.linphone.core;

public interface ChatMessageListener {
    void onMsgStateChanged(ChatMessage message, ChatMessage.State state);
}
