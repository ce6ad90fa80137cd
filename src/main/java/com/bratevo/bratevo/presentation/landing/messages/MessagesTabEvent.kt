/*
 * One-off navigation requests that the messages tab state carries for its screen to perform.
 */
package com.bratevo.bratevo.presentation.landing.messages

sealed interface MessagesTabEvent {
    data object NavigateUp : MessagesTabEvent
    data object VerifyMyNumber : MessagesTabEvent
    data object Destinations : MessagesTabEvent
    data object WaysToMessage : MessagesTabEvent
}
