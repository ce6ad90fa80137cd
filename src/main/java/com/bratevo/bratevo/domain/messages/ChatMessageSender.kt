package com.bratevo.bratevo.domain.messages

interface ChatMessageSender {
    /**
     * aNumber may be null, but bNumber must always be supplied.
     */
    suspend fun send(
        uniqueMessageId: String,
        message: String,
        aNumber: String?,
        bNumber: String,
        session: ChatRoomSession,
    )

    suspend fun resend(messageId: String, session: ChatRoomSession)
}
