/*
 * Immutable snapshot of the conversations screen: loading and error flags, loaded conversations,
 * search text, messaging and number flags, and dialog state. All fields are vals, so a new state
 * comes from copy rather than mutation.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

/**
 * Every field has a default, so ConversationsState() is a valid empty start, and the nullable
 * event holds at most one ConversationsEvent at a time.
 */
data class ConversationsState(
    val isLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val isError: Boolean = false,
    val event: ConversationsEvent? = null,
    val conversations: List<ConversationModel> = emptyList(),
    val searchQuery: TextFieldValue = TextFieldValue(""),
    val isMessagingEnabled: Boolean = true,
    val isBratevoNumberExist: Boolean = false,
    val isVerifiedNumberExist: Boolean = false,
    val isSearchEnabled: Boolean = false,

    val deleteChatDialogDomainFriend: DomainFriend? = null,
    val isGetANumberToMessageDialogVisible: Boolean = false
)
