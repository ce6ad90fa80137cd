/*
 * Chooses which panel the messages tab shows: the welcome screen or the conversation list.
 */
package com.bratevo.bratevo.presentation.landing.messages

enum class MessagesTabScreens {
    WELCOME,
    LIST
}
