/*
 * Cold flow that maps friends to chat sessions; each collect call starts a fresh upstream
 * collection, so each collector triggers its own session creation.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.messages.ChatRoomSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendToSessionFlow(private val upstream: Flow<DomainFriend>, private val viewModel: ConversationViewModel) :
    Flow<ChatRoomSession> {
    override suspend fun collect(collector: FlowCollector<ChatRoomSession>) {
        // The wrapping collector holds the view model so it can reach its session factory.
        upstream.collect(FriendToSessionCollector(collector, viewModel))
    }
}
