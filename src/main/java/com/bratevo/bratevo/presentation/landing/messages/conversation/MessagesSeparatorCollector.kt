/*
 * Wraps a downstream collector and adds date and number-change separators to each PagingData it
 * receives before passing it on; MessagesSeparatorFlow creates one per collection.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import androidx.paging.PagingData
import androidx.paging.insertSeparators

import com.bratevo.bratevo.domain.model.messages.MessageModel

import kotlinx.coroutines.flow.FlowCollector

class MessagesSeparatorCollector<T : Any>(
    private val collector: FlowCollector<PagingData<MessageModel>>,
    private val isR2R: Boolean
) : FlowCollector<T> {
    /**
     * The value is cast unchecked to PagingData<MessageModel>, so T must be that type; isR2R goes
     * to every buildSeparator call.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val pagingData = (value as PagingData<MessageModel>).insertSeparators(
            generator = { before: MessageModel?, after: MessageModel? ->
                buildSeparator(before, after, isR2R)
            },
        )
        collector.emit(pagingData)
    }
}
