/*
 * Defines the closed set of intents the conversation screen can emit, with payload-free cases as
 * data objects and cases needing input as data classes carrying that value.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.MessageModel

/**
 * Being sealed, any exhaustive when over this interface fails to compile once a new case is added,
 * until a branch handles it.
 */
sealed interface ConversationIntent {
    data class Init(
        val type: ConversationScreenType
    ) : ConversationIntent
    data object OnCallClick : ConversationIntent
    data object OnEndToEndEncryptedClick : ConversationIntent
    data object OnEndToEndEncryptedDialogDismiss : ConversationIntent
    data object OnSuspendedDialogDismiss : ConversationIntent
    data class OnSendMessage(
        val message: String
    ) : ConversationIntent
    data object OnTopUpClick : ConversationIntent
    data object NavigateUp : ConversationIntent
    data object OnTopUpDialogDismiss : ConversationIntent
    data class OnTopUpDialogAmountClick(
        val amount: Dollar
    ) : ConversationIntent
    /**
     * Typed as HasNumber, so only a state that actually holds a number can be selected.
     */
    data class OnSelectedNumberChanged(
        val newNumber: UserNumbersModel.HasNumber
    ) : ConversationIntent
    data class OnUserNumberDetailClicked(
        val subscriptionId: String
    ) : ConversationIntent
    data object OnGetABratevoNumberClick : ConversationIntent
    data object OnVerifyMyNumberClick : ConversationIntent
    data object OnMessageDetailsClick : ConversationIntent
    data class OnMessageLongClick(
        val model: MessageModel.Chat
    ) : ConversationIntent
    /**
     * This case names the chat message; the retry and dismiss cases below carry none.
     */
    data class OnTryAgainMessageShowBottomSheet(
        val message: MessageModel.Chat,
    ) : ConversationIntent
    data object OnTryAgainMessage : ConversationIntent
    data object OnTryAgainMessageDismiss : ConversationIntent
}
