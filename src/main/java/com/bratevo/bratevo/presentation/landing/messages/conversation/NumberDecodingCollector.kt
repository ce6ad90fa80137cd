/*
 * Decodes each JSON string value into a UserNumbersModel.HasNumber and hands it to the wrapped
 * collector, as NumberMapFlow uses it.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.UserNumbersModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal class NumberDecodingCollector<T>(
    private val collector: FlowCollector<UserNumbersModel.HasNumber>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Malformed JSON throws here, so nothing is emitted for that value.
        val model = Json.decodeFromString(
            UserNumbersModel.HasNumber.serializer(),
            value as String
        )
        collector.emit(model)
    }
}
