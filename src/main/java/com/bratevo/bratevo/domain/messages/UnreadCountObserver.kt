package com.bratevo.bratevo.domain.messages

import kotlinx.coroutines.flow.Flow

interface UnreadCountObserver {
    /**
     * Counts arrive as a Flow, so collectors see changes over time.
     */
    fun observe(): Flow<Int>
}
