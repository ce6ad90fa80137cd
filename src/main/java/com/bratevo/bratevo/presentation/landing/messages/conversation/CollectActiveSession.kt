/*
 * Forwards one session's chat room events to the collector: starting observation marks the session
 * read and clears its notification, and each event keeps the last known A-number.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.model.messages.ChatRoomEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan

internal suspend fun FlowCollector<ChatRoomEvent>.collectActiveSession(
    viewModel: ConversationViewModel,
    activeSession: ChatRoomSession,
) {
    // Debounce sits before onEach, so a burst of events within 100 ms causes one page invalidation
    // and one markAsRead.
    emitAll(
        viewModel.chatRoomEventObserver.observe(activeSession)
            .onStart { viewModel.startSession(activeSession) }
            .scan(ChatRoomEvent()) { prev, event -> scanChatRoomEvent(prev, event) }
            // skip the scan seed
            .drop(1)
            .debounce(100L)
            .onEach { viewModel.onActiveSessionEvent(activeSession) }
    )
}
