/*
 * Holds the conversation screen's state as one immutable value whose defaults describe a fresh,
 * unloaded screen with input at the bottom; updates come through the generated copy, and two
 * sealed interfaces choose what sits above and below.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.BalanceBanner

/**
 * Every nullable field defaults to null, and every Boolean except isCallToPersonAvailable defaults
 * to false.
 */
data class ConversationState(
    val isLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val event: ConversationEvent? = null,
    val screenType: ConversationScreenType? = null,
    val headerChips: MessageModel.SeparatorGroup? = null,
    val topType: TopType? = null,
    val isCallToPersonAvailable: Boolean = true,
    val isE2EDialogVisible: Boolean = false,
    val topUpDialogAmount: Dollar? = null,
    val bottomType: BottomType = BottomType.Input,
    val chatRoomCreationFailed: Boolean = false,
    val shouldRequestFocus: Boolean = false,
    val tryAgainMessage: MessageModel.Chat? = null,
    val suspendedDialogPhoneNumber: PurchasedPhoneNumber? = null
) {
    /**
     * RunOut and Low differ only by type while carrying the same BalanceBanner.Type;
     * PaymentWaitingOrSuspended carries the number instead.
     */
    sealed interface TopType {
        data class RunOut(val balanceBannerType: BalanceBanner.Type) : TopType
        data class Low(val balanceBannerType: BalanceBanner.Type) : TopType
        data class PaymentWaitingOrSuspended(val number: PurchasedPhoneNumber) : TopType
    }

    /**
     * All cases are data objects, so a when over BottomType needs no else branch.
     */
    sealed interface BottomType {
        data object Nothing : BottomType
        data object Input : BottomType
        data object NoLongerAvailable : BottomType
        data object NoService : BottomType
        data object ReplyNotPossible : BottomType
        data object BuyNumber : BottomType
    }
}
