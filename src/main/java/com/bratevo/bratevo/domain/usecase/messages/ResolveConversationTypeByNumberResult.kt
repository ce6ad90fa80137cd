/*
 * Holds the outcome of resolving a conversation by number. SelectANumber can only hold a Draft
 * screen type, while MessageDetail accepts any ConversationScreenType.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

interface ResolveConversationTypeByNumberResult {
    val type : ConversationScreenType

    data class SelectANumber(override val type: ConversationScreenType.Draft) : ResolveConversationTypeByNumberResult
    data class MessageDetail(override val type: ConversationScreenType) : ResolveConversationTypeByNumberResult
}
