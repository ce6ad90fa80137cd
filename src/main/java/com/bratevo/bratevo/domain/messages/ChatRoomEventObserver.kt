package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.domain.model.messages.ChatRoomEvent
import kotlinx.coroutines.flow.Flow

interface ChatRoomEventObserver {
    /**
     * Events are scoped to one session, and getting the Flow does not suspend.
     */
    fun observe(session: ChatRoomSession): Flow<ChatRoomEvent>
}
