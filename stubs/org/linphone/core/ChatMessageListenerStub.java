// Stand-in for the Linphone SDK (org.linphone.core): empty ChatMessageListener to subclass.
package org.linphone.core;

public class ChatMessageListenerStub implements ChatMessageListener {
    @Override
    public void onMsgStateChanged(ChatMessage message, ChatMessage.State state) {
    }
}
