/*
 * Reads chat-message events from a Linphone ChatRoom, converts each into a MessageModel.Chat
 * through a snapshot, and returns ranges ordered newest first.
 */
package com.bratevo.bratevo.data.paging

import com.bratevo.bratevo.data.linphone.toSnapshot
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.messages.toChatModel
import org.linphone.core.ChatRoom

class LinphoneHistoryProvider(private val chatRoom: ChatRoom) : MessageHistoryProvider {

    companion object {
        val CHAT_MESSAGE_FILTER = ChatRoom.HistoryFilter.ChatMessage.toInt()
    }

    private data class IndexedChat(val index: Int, val chat: MessageModel.Chat)

    override fun getHistorySize(): Int = chatRoom.getHistorySize(CHAT_MESSAGE_FILTER)

    /**
     * Events with no chat message, or whose conversion gives null, are dropped, so a range can be
     * shorter than end minus begin. Ties on time put the later event first, by position after that
     * filtering.
     */
    override fun getHistoryRange(begin: Int, end: Int): List<MessageModel.Chat> {
        return chatRoom.getHistoryRange(begin, end, CHAT_MESSAGE_FILTER)
            .mapNotNull { event ->
                event.chatMessage?.toSnapshot()?.toChatModel()
            }
            .mapIndexed { index, chat -> IndexedChat(index, chat) }
            .sortedWith(
                compareByDescending<IndexedChat> { it.chat.time }
                    .thenByDescending { it.index },
            )
            .map { it.chat }
    }
}
