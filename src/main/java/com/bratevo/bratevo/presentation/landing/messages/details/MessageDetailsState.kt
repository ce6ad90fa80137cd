/*
 * Holds the whole UI state of the message details screen in one data class whose fields are all
 * val, so any change means building a new instance, usually with copy.
 */
package com.bratevo.bratevo.presentation.landing.messages.details

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

/**
 * Defaults describe a screen with nothing loaded: both rates Dollar(0), no numbers, no dialogs
 * shown, and a null screenType, event and suspended number.
 */
data class MessageDetailsState(
    val isLoading: Boolean = false,
    val event: MessageDetailsEvent? = null,
    val callRate: Dollar = Dollar(0),
    val smsRate: Dollar = Dollar(0),
    val isE2EDialogVisible: Boolean = false,
    val isSelectNumberBottomSheetVisible: Boolean = false,
    val userNumbers: List<UserNumbersModel> = listOf(),
    val screenType: ConversationScreenType? = null,
    val suspendedDialogPhoneNumber: PurchasedPhoneNumber? = null,
)
