// Stand-in for the Linphone SDK (org.linphone.core): a text message of a chat room and its delivery state.
package org.linphone.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatMessage {
    public enum State {
        /**
         * The Linphone SDK also has FileTransferError (4), FileTransferDone (5) and later values,
         * which this stub leaves out.
         */
        Idle(0), InProgress(1), Delivered(2), NotDelivered(3), DeliveredToUser(6), Displayed(7);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    private final ChatRoom chatRoom;
    private final String messageId = UUID.randomUUID().toString().replace("-", "");
    private final boolean outgoing;
    private final Content[] contents;
    private final Map<String, String> customHeaders = new LinkedHashMap<>();
    private final List<ChatMessageListener> listeners = new CopyOnWriteArrayList<>();
    private State state = State.Idle;
    private long time = System.currentTimeMillis() / 1000;
    private boolean read;

    ChatMessage(ChatRoom chatRoom, String text, boolean outgoing) {
        this.chatRoom = chatRoom;
        this.outgoing = outgoing;
        this.contents = new Content[] {new Content(text)};
        this.read = outgoing;
    }

    public ChatRoom getChatRoom() { return chatRoom; }
    public String getMessageId() { return messageId; }
    public boolean isOutgoing() { return outgoing; }
    public State getState() { return state; }

    /** Seconds since the epoch. */
    public long getTime() { return time; }
    public Content[] getContents() { return contents; }
    public boolean isRead() { return read; }
    public void markAsRead() { read = true; }

    public void addCustomHeader(String name, String value) {
        customHeaders.put(name, value);
    }

    public String getCustomHeader(String name) { return customHeaders.get(name); }

    public void addListener(ChatMessageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChatMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends the message: it joins the room's history as InProgress, the room and Core listeners hear
     * it was sent, then it becomes Delivered (NotDelivered when the room is gone).
     */
    public void send() {
        if (!outgoing || (state != State.Idle && state != State.NotDelivered)) return;
        time = System.currentTimeMillis() / 1000;
        chatRoom.addToHistory(this);
        setState(State.InProgress);
        if (!chatRoom.isUsable()) {
            setState(State.NotDelivered);
            return;
        }
        chatRoom.notifySent(this);
        // Delivered is set before send returns, whereas in the Linphone SDK it follows the
        // server's response.
        setState(State.Delivered);
    }

    void setState(State newState) {
        state = newState;
        for (ChatMessageListener listener : listeners) {
            listener.onMsgStateChanged(this, newState);
        }
    }
}
