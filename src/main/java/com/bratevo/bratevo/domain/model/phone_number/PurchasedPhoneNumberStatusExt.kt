/*
 * Tells whether a purchased number's status falls within its active period.
 */
package com.bratevo.bratevo.domain.model.phone_number

fun PurchasedPhoneNumber.Status.isWithinActivePeriod(): Boolean {
    // With no else branch, adding a Status subtype won't compile until it is classified here; only
    // Active, PaymentWaiting and Cancelled yield true.
    return when (this) {
        is PurchasedPhoneNumber.Status.Active -> true
        is PurchasedPhoneNumber.Status.PaymentWaiting -> true
        is PurchasedPhoneNumber.Status.Suspended -> false
        is PurchasedPhoneNumber.Status.Cancelled -> true
        is PurchasedPhoneNumber.Status.CancelledAndHold -> false
        is PurchasedPhoneNumber.Status.Expired -> false
    }
}
