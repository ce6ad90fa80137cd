/*
 * Builds chat room sessions for a friend from the core held by the Linphone manager.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.messages.ChatRoomSessionFactory
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatRoomSessionFactoryImpl @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager,
) : ChatRoomSessionFactory {

    /**
     * Each call returns a new session, and that session resolves its chat room when it is
     * constructed.
     */
    override fun create(domainFriend: DomainFriend): ChatRoomSession {
        val core = linphoneManager.core
        return ChatRoomSessionImpl(core, domainFriend)
    }
}
