/*
 * Passes values on to the wrapped collector, dropping empty strings.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a String, or the cast throws.
        if ((value as String).isNotEmpty()) {
            collector.emit(value)
        }
    }
}
