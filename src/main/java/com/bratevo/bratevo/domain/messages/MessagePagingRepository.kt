package com.bratevo.bratevo.domain.messages

import androidx.paging.PagingData
import com.bratevo.bratevo.domain.model.messages.MessageModel
import kotlinx.coroutines.flow.Flow

interface MessagePagingRepository {
    fun getMessagesStream(session: ChatRoomSession): Flow<PagingData<MessageModel>>
    /**
     * Takes no session, so it is not scoped to one message stream.
     */
    fun invalidate()
}
