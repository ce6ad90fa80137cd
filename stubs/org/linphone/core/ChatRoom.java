// Stand-in for the Linphone SDK (org.linphone.core): a one-to-one chat room keeping its message history in memory.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoom {
    /**
     * The Linphone SDK also has None, CreationPending, TerminationPending and TerminationFailed,
     * which this stub lacks.
     */
    public enum State {
        Instantiated, Created, CreationFailed, Terminated, Deleted
    }

    public enum Backend {
        Basic, FlexisipChat
    }

    public enum HistoryFilter {
        ChatMessage(2);

        private final int value;

        HistoryFilter(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    private final Core core;
    private final Address localAddress;
    private final Address peerAddress;
    private final Participant[] participants;
    private final Backend backend;
    private final String subject;
    private final List<ChatMessage> history = new CopyOnWriteArrayList<>();
    private final List<ChatRoomListener> listeners = new CopyOnWriteArrayList<>();
    private State state = State.Instantiated;

    ChatRoom(Core core, Address localAddress, Address[] remotes, Backend backend, String subject) {
        this.core = core;
        this.localAddress = localAddress;
        this.peerAddress = remotes[0];
        this.participants = new Participant[remotes.length];
        for (int i = 0; i < remotes.length; i++) {
            participants[i] = new Participant(remotes[i]);
        }
        this.backend = backend;
        this.subject = subject;
    }

    public State getState() { return state; }

    public String getIdentifier() {
        return (localAddress == null ? "" : localAddress.asStringUriOnly()) + "~" + peerAddress.asStringUriOnly();
    }

    public Address getLocalAddress() { return localAddress; }
    public Address getPeerAddress() { return peerAddress; }
    public Participant[] getParticipants() { return participants.clone(); }
    public Backend getBackend() { return backend; }
    public String getSubject() { return subject; }
    public boolean isEmpty() { return history.isEmpty(); }
    public int getUnreadMessagesCount() { return getUnreadHistory().length; }

    public ChatMessage[] getUnreadHistory() {
        List<ChatMessage> unread = new ArrayList<>();
        for (ChatMessage m : history) {
            if (!m.isRead()) unread.add(m);
        }
        return unread.toArray(new ChatMessage[0]);
    }

    public ChatMessage getLastMessageInHistory() { return history.isEmpty() ? null : history.get(history.size() - 1); }

    public int getHistorySize(int filter) {
        return (filter & HistoryFilter.ChatMessage.toInt()) != 0 ? history.size() : 0;
    }

    /**
     * Entries begin..end-1 counted back from the newest (0 is the newest), returned oldest first;
     * end 0 means up to the oldest.
     */
    public EventLog[] getHistoryRange(int begin, int end, int filter) {
        int size = getHistorySize(filter);
        int stop = end <= 0 ? size : Math.min(end, size);
        List<EventLog> events = new ArrayList<>();
        for (int i = stop - 1; i >= Math.max(begin, 0); i--) {
            events.add(new EventLog(history.get(size - 1 - i)));
        }
        return events.toArray(new EventLog[0]);
    }

    public void markAsRead() {
        for (ChatMessage m : history) {
            m.markAsRead();
        }
        core.notifyChatRoomRead(this);
    }

    public ChatMessage createMessageFromUtf8(String text) { return new ChatMessage(this, text, true); }

    public ChatMessage findMessage(String messageId) {
        for (ChatMessage m : history) {
            if (m.getMessageId().equals(messageId)) return m;
        }
        return null;
    }

    public void deleteMessage(ChatMessage message) {
        history.remove(message);
    }

    public void addListener(ChatRoomListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChatRoomListener listener) {
        listeners.remove(listener);
    }

    boolean isUsable() {
        return state == State.Created;
    }

    void addToHistory(ChatMessage message) {
        if (!history.contains(message)) history.add(message);
    }

    void notifySent(ChatMessage message) {
        EventLog event = new EventLog(message);
        for (ChatRoomListener listener : listeners) {
            listener.onChatMessageSent(this, event);
        }
        core.notifyMessageSent(this, message);
    }

    void receive(ChatMessage message) {
        message.setState(ChatMessage.State.Delivered);
        history.add(message);
        EventLog[] events = {new EventLog(message)};
        for (ChatRoomListener listener : listeners) {
            listener.onChatMessagesReceived(this, events);
        }
        core.notifyMessageReceived(this, message);
    }

    void notifyImdn(ChatMessage message, ChatMessage.State newState) {
        ParticipantImdnState imdn = new ParticipantImdnState(participants[0], newState);
        for (ChatRoomListener listener : listeners) {
            listener.onChatMessageParticipantImdnStateChanged(this, message, imdn);
        }
    }

    void setState(State newState) {
        state = newState;
        for (ChatRoomListener listener : listeners) {
            listener.onStateChanged(this, newState);
        }
        core.notifyChatRoomState(this, newState);
    }
}
