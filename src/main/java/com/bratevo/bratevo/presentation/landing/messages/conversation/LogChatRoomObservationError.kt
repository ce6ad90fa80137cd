/*
 * Logs a failed chat room observation at error level, with its throwable.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import timber.log.Timber

internal fun LogChatRoomObservationError(error: Throwable) {
    Timber.tag("ConversationViewModel").e(error, "ChatRoom observation failed")
}
