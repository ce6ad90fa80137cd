/*
 * Error handler for the try-again Boolean flow; it logs the throwable with its stack trace under a
 * fixed tag and emits no value.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import kotlinx.coroutines.flow.FlowCollector

class TryAgainMessageErrorHandler :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        e: Throwable
    ) {
        timber.log.Timber.tag("ConversationViewModel").e(e, "tryAgainMessage failed")
    }
}
