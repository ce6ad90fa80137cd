package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.UnreadCountObserver
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * Emits the Core's unread chat message count now and again after every message or read event,
 * using a Core listener that is removed when the flow is closed.
 */
class UnreadCountObserverImpl @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager
) : UnreadCountObserver {

    override fun observe(): Flow<Int> = callbackFlow {
        val listener = object : CoreListenerStub() {
            override fun onMessageSent(core: Core, chatRoom: ChatRoom, message: ChatMessage) {
                trySend(core.unreadChatMessageCount)
            }

            override fun onMessagesReceived(
                core: Core,
                chatRoom: ChatRoom,
                messages: Array<out ChatMessage>
            ) {
                trySend(core.unreadChatMessageCount)
            }

            override fun onChatRoomRead(core: Core, chatRoom: ChatRoom) {
                trySend(core.unreadChatMessageCount)
            }
        }

        val core = linphoneManager.core
        core.addListener(listener)
        trySend(core.unreadChatMessageCount)

        awaitClose { core.removeListener(listener) }
    }.distinctUntilChanged()
}
