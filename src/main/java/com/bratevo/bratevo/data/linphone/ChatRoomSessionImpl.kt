package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import timber.log.Timber

/**
 * Concrete [ChatRoomSession] backed by Linphone's [ChatRoom] API.
 *
 * Holds the [Core] and [DomainFriend] needed to resolve/refresh the
 * underlying [ChatRoom] and delegate chat-specific operations.
 */
class ChatRoomSessionImpl(
    private val core: Core,
    override val domainFriend: DomainFriend,
) : ChatRoomSession {

    /** The linphone [ChatRoom], or `null` if none could be resolved. */
    private val _chatRoom = MutableStateFlow(resolveChatRoom())
    val chatRoom: StateFlow<ChatRoom?> = _chatRoom.asStateFlow()

    /** Returns a valid [ChatRoom], refreshing from [core] if the cached one is gone. */
    fun getOrRefresh(): ChatRoom? {
        val cached = _chatRoom.value
        // The cached room is reused only while it is neither Deleted nor Terminated. Otherwise a
        // new search runs, which may store null.
        if (cached != null && isValid(cached)) return cached

        val fresh = resolveChatRoom()
        _chatRoom.value = fresh
        return fresh
    }

    override suspend fun markAsRead() {
        withContext(Dispatchers.Main) {
            runCatching {
                getOrRefresh()?.markAsRead()
            }.onFailure { Timber.tag(TAG).e(it, "markAsRead failed") }
        }
    }

    override suspend fun deleteChatRoom() {
        withContext(Dispatchers.Main) {
            runCatching {
                // Having no room counts as nothing to delete and is not logged as a failure.
                val room = getOrRefresh() ?: return@withContext
                room.markAsRead()
                core.deleteChatRoom(room)
            }.onFailure { Timber.tag(TAG).e(it, "deleteHistory failed") }
        }
    }

    /**
     * Reads the cached room without refreshing it. Gives an empty string when there is no room.
     */
    override val chatRoomId: String get() = _chatRoom.value?.identifier.orEmpty()

    /**
     * Any exception from the search is turned into null.
     */
    private fun resolveChatRoom(): ChatRoom? =
        runCatching { searchChatRoom(core, domainFriend) }.getOrNull()

    /**
     * If reading the state throws, the room counts as invalid, which forces a new lookup.
     */
    private fun isValid(chatRoom: ChatRoom) = runCatching {
        chatRoom.state != ChatRoom.State.Deleted &&
            chatRoom.state != ChatRoom.State.Terminated
    }.getOrDefault(false)

    companion object {
        private const val TAG = "ChatRoomSession"
    }
}
