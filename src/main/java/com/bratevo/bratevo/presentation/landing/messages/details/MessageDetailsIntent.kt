/*
 * Every input the message details screen can receive is a case of this one sealed interface, so a
 * Kotlin `when` over it must handle every case. Only Init, OnUserNumberChange and
 * OnUserNumberDetailClicked carry data.
 */
package com.bratevo.bratevo.presentation.landing.messages.details

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

sealed interface MessageDetailsIntent {

    /**
     * Carries the ConversationScreenType for the screen, the same type that MessageDetailsState
     * holds in its nullable screenType field.
     */
    data class Init(
        val screenType: ConversationScreenType,
    ) : MessageDetailsIntent

    /**
     * Typed as HasNumber rather than UserNumbersModel, so a selection can only carry an entry of
     * that variant.
     */
    data class OnUserNumberChange(
        val selected: UserNumbersModel.HasNumber,
    ) : MessageDetailsIntent

    data class OnUserNumberDetailClicked(
        val subscriptionId: String,
    ) : MessageDetailsIntent

    /**
     * Cases without a payload are data objects, so each has a single instance and a readable
     * toString.
     */
    data object OnCallClick : MessageDetailsIntent
    data object OnSuspendedDialogDismiss : MessageDetailsIntent

    data object OnNumberSelectClick : MessageDetailsIntent

    data object OnSelectNumberDismiss : MessageDetailsIntent

    data object NavigateUp : MessageDetailsIntent

    data object OnEnd2EndDialogClick : MessageDetailsIntent

    data object OnEnd2EndDialogDismiss : MessageDetailsIntent

    data object OnContactDetailsClick : MessageDetailsIntent
}
