/*
 * Runs as session observation starts: it marks the session read and cancels its chat room
 * notification.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.messages.ChatRoomSession

internal suspend fun ConversationViewModel.startSession(session: ChatRoomSession) {
    session.markAsRead()
    messagesNotificationManager.cancelNotification(session.chatRoomId)
}
