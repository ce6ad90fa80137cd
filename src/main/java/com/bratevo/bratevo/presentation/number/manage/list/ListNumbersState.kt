/*
 * Holds one immutable snapshot of the number-list state, with changes made by copying it with new
 * field values.
 */
package com.bratevo.bratevo.presentation.number.manage.list

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

/**
 * Every field has a default, so ListNumbersState() is an empty starting state: not loading, no
 * event or error, index 0, all three lists empty and both limit flags false.
 */
data class ListNumbersState(
    val isLoading: Boolean = false,
    val event: ListNumbersEvent? = null,
    val errorModel: ErrorModel? = null,
    val selectedIndex: Int = 0,
    val numbers: List<PurchasedPhoneNumber> = emptyList(),
    val rawCurrentNumbers: List<PurchasedPhoneNumber> = emptyList(),
    val rawExpiredNumbers: List<PurchasedPhoneNumber> = emptyList(),
    val isAtLimit: Boolean = false,
    val isLimitDetailsDialogVisible: Boolean = false,
)
