package com.bratevo.bratevo.domain.messages

import kotlinx.coroutines.flow.Flow

interface ConversationListObserver {
    /**
     * Emits only Boolean values, as a stream rather than a single result.
     */
    fun observe(): Flow<Boolean>
}
