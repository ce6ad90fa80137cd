/*
 * Models one conversation summary: the friend, the last message, an unread count and an optional
 * selected number. The last message is either a Default with text or an Error without text, and
 * both carry a time and a nullable state.
 */
package com.bratevo.bratevo.domain.model.messages

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import java.time.LocalDateTime

data class ConversationModel(
    val id: String,
    val domainFriend: DomainFriend,
    val lastMessage: LastMessage,
    val unreadMessageCount: Int,
    val selectedANumber: UserNumbersModel.HasNumber?,
) {
    /**
     * Sealed, so a when over a LastMessage covers Default and Error without needing an else
     * branch.
     */
    sealed interface LastMessage {

        val time: LocalDateTime
        val state: ChatMessageState?
        val isOutgoing: Boolean

        data class Default(
            val message: String,
            override val time: LocalDateTime,
            override val state: ChatMessageState?,
            override val isOutgoing: Boolean
        ) : LastMessage

        data class Error(
            override val time: LocalDateTime,
            override val state: ChatMessageState?
        ) : LastMessage {
            /**
             * An Error has no text and always reports itself as outgoing.
             */
            override val isOutgoing = true
        }
    }
}
