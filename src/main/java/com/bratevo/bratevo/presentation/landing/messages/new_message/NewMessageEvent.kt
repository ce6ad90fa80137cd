/*
 * One-shot navigation and permission requests that the new-message screen emits for its host to
 * act on; each case carries only what its destination needs.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

sealed interface NewMessageEvent {
    data object NavigateUp : NewMessageEvent
    data class MessageDetail(val target: ConversationScreenType) : NewMessageEvent
    data object RequestContactPermission : NewMessageEvent
    data object AppSettings : NewMessageEvent
    data class PurchasedNumberDetail(val subscriptionId: String) : NewMessageEvent
}
