package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

/**
 * Ties one chat room id to its DomainFriend, both read-only.
 */
interface ChatRoomSession {
    val chatRoomId: String
    val domainFriend: DomainFriend
    suspend fun markAsRead()
    suspend fun deleteChatRoom()
}
