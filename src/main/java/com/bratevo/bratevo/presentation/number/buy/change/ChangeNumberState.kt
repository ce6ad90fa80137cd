/*
 * Immutable snapshot of the change-number screen: loading and error status, a pending event,
 * country and state codes, the assigned number, list items, and flags for the continue button and
 * number availability.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.presentation.number.buy.change.ChangeNumberUIModel.AssignedNumber
import com.bratevo.bratevo.presentation.number.buy.change.ChangeNumberUIModel.ListItem

/**
 * Defaults begin in loading with no error, event or items, an empty country code, and every flag
 * false.
 */
data class ChangeNumberState(
    val isLoading: Boolean = true,
    val errorModel: ErrorModel? = null,
    val event: ChangeNumberEvent? = null,
    val countryCode: String = "",
    val stateCode: String? = null,
    val isContinueButtonEnabled: Boolean = false,
    val numberIsNoLongerAvailable: PhoneNumber? = null,
    val assignedNumber: AssignedNumber = AssignedNumber(),
    val items: List<ListItem> = emptyList(),
    val isAssignedNumberAvailable: Boolean = false
)
