/*
 * Lists the one-off actions a verified-number list state can carry: going back, starting
 * verification, or removing one specific number.
 */
package com.bratevo.bratevo.presentation.verify_number.list

import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber

sealed interface VerifiedNumberListEvent {
    data object NavigateUp : VerifiedNumberListEvent

    data object VerifyMyNumber : VerifiedNumberListEvent

    data class RemoveNumber(val verifiedPhoneNumber: VerifiedPhoneNumber) : VerifiedNumberListEvent
}
