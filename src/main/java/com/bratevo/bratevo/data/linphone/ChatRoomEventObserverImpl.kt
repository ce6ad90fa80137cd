/*
 * Turns a chat session into a stream of ChatRoomEvent values. The chat room comes from the
 * session's chatRoom StateFlow, with nulls skipped. flatMapLatest starts a new listener flow for
 * each room and cancels the one before it. Each listener flow registers a Linphone listener that
 * emits an event when messages arrive, when one is sent or when the room state changes. It also
 * passes sent messages and IMDN state changes to the injected message state tracker. On close, it
 * removes the listener and calls the tracker's cleanup.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.ChatRoomEventObserver
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.model.messages.ChatRoomEvent
import com.bratevo.bratevo.domain.model.messages.toChatModel
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.ChatRoomListenerStub
import org.linphone.core.EventLog
import org.linphone.core.ParticipantImdnState

class ChatRoomEventObserverImpl @Inject constructor(
    private val messageStateTrackerImpl: MessageStateTrackerImpl,
) : ChatRoomEventObserver {

    override fun observe(session: ChatRoomSession): Flow<ChatRoomEvent> {
        // Only ChatRoomSessionImpl sessions are accepted, because any other implementation makes
        // this cast throw.
        val chatRoom = (session as ChatRoomSessionImpl).chatRoom

        return chatRoom.filterNotNull().flatMapLatest { room ->
            observeRoom(room)
        }
    }

    private fun observeRoom(chatRoom: ChatRoom): Flow<ChatRoomEvent> = callbackFlow {
        val listener = object : ChatRoomListenerStub() {

            override fun onChatMessagesReceived(chatRoom: ChatRoom, eventLogs: Array<EventLog?>) {
                // Keeps the aNumber of the last log that yields a chat model, so [null, m1, m2]
                // gives m2's value, and the result is null when no log converts.
                val latestConversationId = eventLogs
                    .asSequence()
                    .mapNotNull { eventLog ->
                        eventLog?.chatMessage
                            ?.toSnapshot()
                            ?.toChatModel()
                    }
                    .lastOrNull()
                    ?.aNumber

                // trySend does not suspend, which a listener callback cannot do, so the event is
                // dropped if it cannot be delivered.
                trySend(ChatRoomEvent(latestConversationId))
            }

            override fun onChatMessageSent(room: ChatRoom, eventLog: EventLog) {
                eventLog.chatMessage?.let {
                    messageStateTrackerImpl.track(it)
                }

                trySend(ChatRoomEvent())
            }

            override fun onChatMessageParticipantImdnStateChanged(
                room: ChatRoom,
                message: ChatMessage,
                state: ParticipantImdnState,
            ) {
                messageStateTrackerImpl.onImdnStateChanged(message, state)
            }

            override fun onStateChanged(chatRoom: ChatRoom, newState: ChatRoom.State) {
                trySend(ChatRoomEvent())
            }
        }

        chatRoom.addListener(listener)

        // Runs when the collector cancels or when flatMapLatest switches to a newer room, so the
        // old room stops reporting.
        awaitClose {
            chatRoom.removeListener(listener)
            messageStateTrackerImpl.cleanup()
        }
    }
}
