/*
 * Pairs a message identifier with a ChatMessageState so that message's state travels as one value.
 */
package com.bratevo.bratevo.domain.model.messages

data class MessageStateEvent(
    val messageId: String,
    val state: ChatMessageState
)
