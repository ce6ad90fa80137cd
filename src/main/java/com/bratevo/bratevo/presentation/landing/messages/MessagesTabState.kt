/*
 * Screen state for the messages tab: which screen to show, plus a pending event.
 */
package com.bratevo.bratevo.presentation.landing.messages

data class MessagesTabState(
    val screen: MessagesTabScreens = MessagesTabScreens.LIST,
    val event: MessagesTabEvent? = null,
)
