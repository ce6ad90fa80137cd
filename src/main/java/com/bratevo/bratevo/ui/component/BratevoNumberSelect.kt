/*
 * The three kinds of selectable number: a verified phone number, a purchased number, or an
 * anonymous choice with no number.
 */
package com.bratevo.bratevo.ui.component

import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber

object BratevoNumberSelect {
    sealed interface Type {
        data class VerifiedNumber(val holder: VerifiedPhoneNumber) : Type
        data class BratevoNumber(val holder: PurchasedPhoneNumber) : Type
        data object Anonymous : Type
    }
}
