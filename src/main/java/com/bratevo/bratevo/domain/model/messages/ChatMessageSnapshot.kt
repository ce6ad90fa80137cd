/*
 * Raw chat message record that toChatModel maps to MessageModel.Chat, where time is compared as
 * seconds.
 */
package com.bratevo.bratevo.domain.model.messages

data class ChatMessageSnapshot(
    val messageId: String,
    val body: String,
    val isOutgoing: Boolean,
    val state: ChatMessageState,
    val time: Long,
)
