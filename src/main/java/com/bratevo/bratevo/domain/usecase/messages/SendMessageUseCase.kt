/*
 * Sends one chat message from the conversation's selected sender number to the friend's E.164
 * number through ChatMessageSender, emitting true once send returns. The text is trimmed before
 * both the check and the send, so whitespace-only text throws IllegalArgumentException, and a
 * missing selected number throws IllegalStateException; both surface to the collector. The work
 * runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.messages.ChatMessageSender
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendMessageUseCase @Inject constructor(
    private val chatMessageSender: ChatMessageSender,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(
        uniqueMessageId: String,
        message: String,
        screenTarget: ConversationScreenType.Existing,
        session: ChatRoomSession,
    ): Flow<Boolean> {
        return flow {
            val trimmedMessage = message.trim()
            require(trimmedMessage.isNotEmpty()) { "Message cannot be empty" }
            val senderNumber = screenTarget.selectedANumber
                ?: error("Selected number is not available")
            // The sender number is converted here, while the friend's number is used as already
            // stored in E.164 form.
            val senderE164 = senderNumber.phoneNumber.number.toE164()
            val recipientE164 = screenTarget.domainFriend.phoneNumberE164
            chatMessageSender.send(
                uniqueMessageId = uniqueMessageId,
                message = trimmedMessage,
                aNumber = senderE164,
                bNumber = recipientE164,
                session = session,
            )
            emit(true)
        }.flowOn(dispatcher)
    }
}
