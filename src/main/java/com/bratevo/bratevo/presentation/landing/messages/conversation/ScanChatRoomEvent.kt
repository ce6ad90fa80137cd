package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.messages.ChatRoomEvent

// Keeps the last known A-number when a newer event doesn't carry one.
internal fun scanChatRoomEvent(
    previous: ChatRoomEvent,
    event: ChatRoomEvent,
): ChatRoomEvent = event.copy(lastReceivedANumber = event.lastReceivedANumber ?: previous.lastReceivedANumber)
