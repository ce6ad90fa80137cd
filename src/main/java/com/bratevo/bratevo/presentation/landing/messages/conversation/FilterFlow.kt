package com.bratevo.bratevo.presentation.landing.messages.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out empty [String]s from the upstream flow.
 */
internal class FilterFlow(private val upstream: Flow<String>) : Flow<String> {
    /**
     * Each collection wraps the downstream collector in a new FilterCollector.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(FilterCollector(collector))
}
