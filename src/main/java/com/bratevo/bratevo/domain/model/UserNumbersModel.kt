/*
 * Describes which phone number a user has as a serializable sealed hierarchy: Anonymous has none,
 * while Verified and BratevoNumber each wrap a number.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import kotlinx.serialization.Serializable

@Serializable
sealed interface UserNumbersModel {
    @Serializable
    sealed interface HasNumber : UserNumbersModel{
        /**
         * Read from the wrapped verified or purchased number, so callers need not know which kind
         * they hold.
         */
        val phoneNumber: PhoneNumber
    }

    @Serializable
    data object Anonymous: UserNumbersModel

    @Serializable
    data class Verified(val verifiedNumber: VerifiedPhoneNumber): HasNumber {
        override val phoneNumber: PhoneNumber
            get() = verifiedNumber.phoneNumber

    }

    @Serializable
    data class BratevoNumber(val purchasedNumber: PurchasedPhoneNumber): HasNumber {
        override val phoneNumber: PhoneNumber
            get() = purchasedNumber.phoneNumber
    }
}
