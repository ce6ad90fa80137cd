/*
 * Logs a draft conversation failure with the error's string form.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import timber.log.Timber

internal fun LogDraftConversationError(error: Throwable) {
    Timber.e("getDraftConversation:$error")
}
