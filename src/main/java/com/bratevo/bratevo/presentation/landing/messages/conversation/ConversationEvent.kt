/*
 * Defines the closed set of conversation screen events: actions without input are singleton data
 * objects, and events that need a value carry it in a data class.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Being sealed, a when over these events must handle each variant or include an else branch.
 */
sealed interface ConversationEvent {
    data object NavigateUp : ConversationEvent
    data object VerifyMyNumber : ConversationEvent
    data object GetABratevoNumber : ConversationEvent
    data object ScrollToItem : ConversationEvent
    data object CallScreen : ConversationEvent
    data object AddFunds : ConversationEvent
    data class MessageDetails(
        val screenType: ConversationScreenType
    ): ConversationEvent
    
    data class PurchaseSummary(
        val amount: Dollar
    ): ConversationEvent
    
    data class PurchasedNumberDetail(
        val subscriptionId: String
    ): ConversationEvent
    data class CopyToClipboard(val text: String) : ConversationEvent
}
