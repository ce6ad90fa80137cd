package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.domain.model.SipRegistrationState
import kotlinx.coroutines.flow.Flow

interface RegistrationStatusObserver {
    /**
     * A property with no session argument, unlike the chat-room-level observers.
     */
    val status: Flow<SipRegistrationState>
}
