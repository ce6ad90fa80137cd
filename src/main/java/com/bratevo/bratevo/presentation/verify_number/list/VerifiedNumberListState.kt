/*
 * Describes one snapshot of the verified-number list screen: a loading flag, an optional pending
 * event, an optional error, and an optional success holding a single verified number. Each field
 * defaults to empty.
 */
package com.bratevo.bratevo.presentation.verify_number.list

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber

data class VerifiedNumberListState(
    val isLoading: Boolean = false,
    val event: VerifiedNumberListEvent? = null,
    val errorModel: ErrorModel? = null,
    val success: Success? = null,
) {
    data class Success(val verifiedPhoneNumber: VerifiedPhoneNumber)
}
