/*
 * Turns Linphone Core chat callbacks into a cold Flow of bare `true` signals that tell collectors
 * to reload the conversation list. Each collector registers its own CoreListenerStub on the
 * manager's core and removes it in awaitClose when collection ends. The values carry no data.
 * trySend never suspends, so a signal is dropped if the channel buffer is full.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.ConversationListObserver
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * Emits whenever the conversation list may have changed, using a Core listener
 * that is removed when the flow is closed.
 **/
class ConversationListObserverImpl @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager
) : ConversationListObserver {

    override fun observe(): Flow<Boolean> = callbackFlow {
        val listener = object : CoreListenerStub() {
            override fun onMessageSent(core: Core, chatRoom: ChatRoom, message: ChatMessage) {
                // Every sent, received or read message can change a row's preview or unread count,
                // so each triggers a signal.
                trySend(true)
            }

            override fun onMessagesReceived(
                core: Core,
                chatRoom: ChatRoom,
                messages: Array<out ChatMessage>
            ) {
                trySend(true)
            }

            override fun onChatRoomStateChanged(
                core: Core,
                chatRoom: ChatRoom,
                state: ChatRoom.State
            ) {
                when (state) {
                    // Only creation, termination and deletion change which rooms exist, so other
                    // state transitions are ignored.
                    ChatRoom.State.Terminated, ChatRoom.State.Created, ChatRoom.State.Deleted -> trySend(true)
                    else -> {}
                }
            }

            override fun onChatRoomRead(core: Core, chatRoom: ChatRoom) {
                trySend(true)
            }
        }

        linphoneManager.core.addListener(listener)

        // callbackFlow requires awaitClose, which keeps the producer suspended; removing the
        // listener here stops callbacks into a closed channel.
        awaitClose {
            linphoneManager.core.removeListener(listener)
        }
    }
}
