package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.domain.model.messages.ChatRoomSnapshot
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

interface SnapshotProvider {
    /**
     * The result is nullable and must be checked; getChatRooms never returns null.
     */
    suspend fun getSnapshot(domainFriend: DomainFriend): ChatRoomSnapshot?
    suspend fun getChatRooms(): List<ChatRoomSnapshot>
}
