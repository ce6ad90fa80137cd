/*
 * Holds the DomainFriend that results from creating a chat room.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

data class ChatRoomCreationResult(
    val updatedDomainFriend: DomainFriend,
)
