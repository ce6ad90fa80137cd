package com.bratevo.bratevo.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratevo.bratevo.domain.model.messages.MessageModel

/**
 * Pages a chat room's history newest first. The key is the offset from the newest message, the
 * same index the history provider counts from.
 */
class ConversationPagingSource(
    private val provider: MessageHistoryProvider
) : PagingSource<Int, MessageModel>() {

    // A refresh (e.g. after a new message) starts again from the newest message.
    override fun getRefreshKey(state: PagingState<Int, MessageModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageModel> {
        return runCatching {
            val size = provider.getHistorySize()
            val begin = (params.key ?: 0).coerceIn(0, size)
            val end = minOf(begin + params.loadSize, size)
            val messages = if (begin < end) provider.getHistoryRange(begin, end) else emptyList()
            LoadResult.Page<Int, MessageModel>(
                data = messages,
                // Loading always starts at the newest message, so nothing is ever prepended.
                prevKey = null,
                nextKey = if (end >= size) null else end
            )
        }.getOrElse { LoadResult.Error(it) }
    }
}
