package com.bratevo.bratevo.domain.messages

import com.bratevo.bratevo.data.linphone.ChatRoomCreationResult
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

interface ChatRoomCreator {
    /**
     * Only Draft screen targets are accepted; the outcome comes back as ChatRoomCreationResult.
     */
    suspend fun create(screenTarget: ConversationScreenType.Draft): ChatRoomCreationResult
}
