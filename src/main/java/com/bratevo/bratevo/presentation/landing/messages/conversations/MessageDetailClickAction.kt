/*
 * Binds one conversation to the detail callback, so a click handler that takes no arguments still
 * reports the tapped item.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import com.bratevo.bratevo.domain.model.messages.ConversationModel

internal class MessageDetailClickAction(
    private val onMessageDetailClick: (ConversationModel) -> Unit,
    private val item: ConversationModel,
) : () -> Unit {
    override fun invoke() = onMessageDetailClick(item)
}
