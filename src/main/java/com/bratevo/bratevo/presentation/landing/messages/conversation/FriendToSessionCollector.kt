/*
 * Turns each DomainFriend from upstream into a ChatRoomSession using the view model's session
 * factory, forwarding exactly one session per friend in arrival order.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.messages.ChatRoomSession
import kotlinx.coroutines.flow.FlowCollector

class FriendToSessionCollector(private val collector: FlowCollector<ChatRoomSession>, private val viewModel: ConversationViewModel) :
    FlowCollector<DomainFriend> {
    override suspend fun emit(value: DomainFriend) {
        val friend = value
        // The factory is called on every emission, including a repeated friend.
        val session = viewModel.sessionFactory.create(friend)
        collector.emit(session)
    }
}
