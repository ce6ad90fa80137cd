package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.UserNumbersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each JSON-encoded [String] from the upstream flow into a [UserNumbersModel.HasNumber].
 */
internal class NumberMapFlow(private val upstream: Flow<String>) : Flow<UserNumbersModel.HasNumber> {
    /**
     * An empty string is not valid JSON and fails decoding, so empty values must be removed
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<UserNumbersModel.HasNumber>) =
        upstream.collect(NumberDecodingCollector(collector))
}
