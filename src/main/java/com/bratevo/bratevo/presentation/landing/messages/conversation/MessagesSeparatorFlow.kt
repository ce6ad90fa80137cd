/*
 * Adds separators to an upstream flow of message pages by routing each page through a
 * MessagesSeparatorCollector.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import androidx.paging.PagingData

import com.bratevo.bratevo.domain.model.messages.MessageModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagesSeparatorFlow(
    private val upstream: Flow<PagingData<MessageModel>>,
    private val isR2R: Boolean
) : Flow<PagingData<MessageModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<MessageModel>>) {
        // Each collect call builds a new collector and starts its own collection of upstream.
        upstream.collect(MessagesSeparatorCollector(collector, isR2R))
    }
}
