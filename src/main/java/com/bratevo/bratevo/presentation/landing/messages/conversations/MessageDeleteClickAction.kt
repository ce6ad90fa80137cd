/*
 * Binds one conversation to the delete callback. When invoked, it passes only that conversation's
 * domainFriend, not the whole model.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

internal class MessageDeleteClickAction(
    private val onMessageDeleteClick: (DomainFriend) -> Unit,
    private val item: ConversationModel,
) : () -> Unit {
    override fun invoke() = onMessageDeleteClick(item.domainFriend)
}
