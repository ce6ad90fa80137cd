/*
 * Catch-style handler for the call-rates flow that logs the error and emits nothing, so the
 * collector receives no fallback value.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.CallRatesV3Model
import kotlinx.coroutines.flow.FlowCollector

class StartCallErrorHandler :
    suspend (FlowCollector<CallRatesV3Model>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<CallRatesV3Model>, e: Throwable) {
        timber.log.Timber.Forest.e("startCall:$e")
    }
}
