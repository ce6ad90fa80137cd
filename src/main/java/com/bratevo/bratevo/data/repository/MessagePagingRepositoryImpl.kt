package com.bratevo.bratevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.bratevo.bratevo.data.linphone.ChatRoomSessionImpl
import com.bratevo.bratevo.data.paging.ConversationPagingSource
import com.bratevo.bratevo.data.paging.EmptyPagingSource
import com.bratevo.bratevo.data.paging.LinphoneHistoryProvider
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.messages.MessagePagingRepository
import com.bratevo.bratevo.domain.model.messages.MessageModel

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class MessagePagingRepositoryImpl @Inject constructor() : MessagePagingRepository {
    // Tracks the current PagingSource so it can be invalidated later
    private val currentPagingSource = AtomicReference<ConversationPagingSource?>(null)

    // Tracks the placeholder source handed out while the chat room does not exist yet
    private val currentEmptySource = AtomicReference<PagingSource<*, *>?>(null)

    override fun getMessagesStream(session: ChatRoomSession): Flow<PagingData<MessageModel>> {
        // Only ChatRoomSessionImpl is accepted; any other ChatRoomSession fails this cast with
        // ClassCastException.
        val impl = session as ChatRoomSessionImpl
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = INITIAL_LOAD_SIZE
            ),
            pagingSourceFactory = {
                impl.getOrRefresh()?.let { chatRoom ->
                    LinphoneHistoryProvider(chatRoom).let { provider ->
                        ConversationPagingSource(provider).also {
                            // Pager calls this factory again after each invalidation, so the
                            // stored reference follows the newest ConversationPagingSource;
                            // EmptyPagingSource is stored separately.
                            currentPagingSource.set(it)
                        }
                    }
                } ?: EmptyPagingSource().also { currentEmptySource.set(it) }
            }
        ).flow
    }

    /**
     * Invalidate the current PagingSource to trigger a refresh of the message list.
     */
    override fun invalidate() {
        // Does nothing until a paging source has been created.
        currentPagingSource.get()?.invalidate()
        currentEmptySource.get()?.invalidate()
    }

    companion object {
        private const val PAGE_SIZE = 30
        /**
         * The first load fetches two pages, 60 items, before paging 30 at a time.
         */
        private const val INITIAL_LOAD_SIZE = 60
    }
}
