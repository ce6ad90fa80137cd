/*
 * Logs the send-message result, true or false, at error level.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import timber.log.Timber

internal fun LogSendMessageResult(result: Boolean) {
    Timber.tag("ConversationViewModel").e("sendMessageUseCase $result")
}
