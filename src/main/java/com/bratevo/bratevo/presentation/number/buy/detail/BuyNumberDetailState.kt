/*
 * Immutable screen state for buying a number, where every field has a default: a fresh instance
 * shows no loading, no error, a disabled action, hidden sheet and dialog, and the annual plan
 * preselected.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType

data class BuyNumberDetailState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: BuyNumberDetailEvent? = null,
    val isEnabled: Boolean = false,
    val isChangeNumberBottomSheetVisible: Boolean = false,
    val countryCode: String = "",
    val stateCode: String? = null,
    val phoneNumber: PhoneNumber = PhoneNumber("", Phonenumber.PhoneNumber(), PhoneNumberType.Other),
    val priceOptions: List<BuyNumberDetailUIModel.Option> = listOf(
        BuyNumberDetailUIModel.Option.Annual(
            isSelected = true
        ),
        BuyNumberDetailUIModel.Option.Monthly(
            isSelected = false
        )
    ),
    val isNumberLimitDialogVisible: Boolean = false
)
