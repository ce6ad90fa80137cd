/*
 * Lists the actions the conversations screen can send as a sealed interface, so a when expression
 * over it can be checked for exhaustiveness. Most intents are data objects with no payload. The
 * ones that need input carry it: the search text field value, the search focus flag, the tapped
 * conversation, or the friend whose conversation the delete dialog is about.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

sealed interface ConversationsIntent {
    data object Init : ConversationsIntent
    data object VerifyMyNumber : ConversationsIntent
    data object OnNewMessageClick : ConversationsIntent
    data object GetABratevoNumber : ConversationsIntent
    data object DismissGetANumberToMessageDialog : ConversationsIntent
    data class OnSearchQueryChange(val query: TextFieldValue) : ConversationsIntent
    data class OnSearchFocusChanged(val isFocused: Boolean) : ConversationsIntent
    data object OnCloseSearch : ConversationsIntent
    data class OnMessageDetailClick(val model: ConversationModel) : ConversationsIntent
    data object NavigateUp : ConversationsIntent
    data object OnInfoClick : ConversationsIntent
    data object OnRatesClick : ConversationsIntent
    data object OnHowMessagesWorkCardClick : ConversationsIntent
    data object OnWaysToMessageClick : ConversationsIntent
    data class ShowDeleteConversationDialog(
        val domainFriend: DomainFriend
    ) : ConversationsIntent

    data object DismissDeleteConversationDialog : ConversationsIntent
    data object ApproveDeleteConversationDialog : ConversationsIntent
}
