package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.domain.model.messages.MessageStateEvent
import kotlinx.coroutines.flow.SharedFlow

interface MessageStateTracker {
    /**
     * As a SharedFlow, collectors get only events emitted while subscribed, plus any replay.
     */
    val states: SharedFlow<MessageStateEvent>
}
