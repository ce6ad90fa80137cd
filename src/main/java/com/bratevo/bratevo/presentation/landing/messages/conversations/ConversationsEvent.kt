/*
 * Lists the actions the conversations screen can raise; all are argument-free singletons except
 * MessageDetail, which carries the chosen conversation.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import com.bratevo.bratevo.domain.model.messages.ConversationModel

/**
 * Being sealed lets a `when` over events be exhaustive, so a new case must be handled there.
 */
sealed interface ConversationsEvent {
    data object NewMessage : ConversationsEvent

    data object WaysToMessage : ConversationsEvent

    data object GetABratevoNumber : ConversationsEvent

    data object Rates : ConversationsEvent

    data object HowMessagesWorkBottomSheet : ConversationsEvent

    data object NavigateUp : ConversationsEvent

    data object ClearSearchFocus : ConversationsEvent

    data object VerifyMyNumber : ConversationsEvent

    data object HowMessagesWork : ConversationsEvent

    data class MessageDetail(val model: ConversationModel) : ConversationsEvent
}
