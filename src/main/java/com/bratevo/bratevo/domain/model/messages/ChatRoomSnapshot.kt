/*
 * Immutable view of one chat room: its id, receiver address, unread count, emptiness, isR2R flag
 * and the last history message if any.
 */
package com.bratevo.bratevo.domain.model.messages

import com.bratevo.bratevo.domain.messages.SipAddressInfo

data class ChatRoomSnapshot(
    val id: String,
    val lastMessageInHistory: MessageModel.Chat?,
    val isR2R: Boolean,
    val receiverAddress: SipAddressInfo,
    val unreadMessagesCount: Int,
    val isEmpty: Boolean,
)
