package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

interface ChatRoomSessionFactory {
    /**
     * Not suspending and non-null: a session is returned for every friend.
     */
    fun create(domainFriend: DomainFriend): ChatRoomSession
}
