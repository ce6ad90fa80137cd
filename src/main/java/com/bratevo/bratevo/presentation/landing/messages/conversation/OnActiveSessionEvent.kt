/*
 * Handles a settled session event by invalidating the message pages so they reload, then marking
 * the session read.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.messages.ChatRoomSession

import timber.log.Timber

internal suspend fun ConversationViewModel.onActiveSessionEvent(
    session: ChatRoomSession,
) {
    Timber.tag("ConversationViewModel").e("activeSession.filterNotNull() invalidate")
    messagePagingRepository.invalidate()
    session.markAsRead()
}
