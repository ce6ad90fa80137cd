/*
 * User actions and the startup signal that the messages tab screen passes to its view model
 * through onIntent.
 */
package com.bratevo.bratevo.presentation.landing.messages

sealed interface MessagesTabIntent {
    data object Init : MessagesTabIntent
    data object NavigateUp : MessagesTabIntent
    data object OnGetABratevoNumberClick : MessagesTabIntent
    data object OnVerifyMyNumberClick : MessagesTabIntent
    data object OnLearnMoreClick : MessagesTabIntent
}
