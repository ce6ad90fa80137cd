/*
 * Asks ChatMessageSender to resend the message with the given id in the given session and emits
 * true once that call returns; with no flowOn it runs in the collector's context.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.domain.messages.ChatMessageSender
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TryAgainMessageUseCase @Inject constructor(
    private val chatMessageSender: ChatMessageSender,
) {
    operator fun invoke(
        messageId: String,
        session: ChatRoomSession,
    ): Flow<Boolean> {
        return flow {
            chatMessageSender.resend(messageId, session)
            emit(true)
        }
    }
}
