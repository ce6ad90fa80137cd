/*
 * Paging source whose every load returns one empty page with no previous or next key, so paging
 * ends at once and refresh has no key.
 */
package com.bratevo.bratevo.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratevo.bratevo.domain.model.messages.MessageModel

class EmptyPagingSource : PagingSource<Int, MessageModel>() {
    override fun getRefreshKey(state: PagingState<Int, MessageModel>): Nothing? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageModel> {
        return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
    }
}
