/*
 * Chat room event holding the last received ANumber, or null when none is set.
 */
package com.bratevo.bratevo.domain.model.messages

data class ChatRoomEvent(
    val lastReceivedANumber: String? = null
)
