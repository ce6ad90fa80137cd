/*
 * Turns the list-numbers response into purchased phone numbers. Each entry is parsed into a
 * library phone number, and its server state is mapped to a status subtype. Entries that fail
 * either step are dropped. The state mapper accepts a fee, which the entry mapper here leaves at
 * its default of zero.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.data.remote.response.ListBratevoNumbersResponse
import com.bratevo.bratevo.data.remote.response.BratevoNumberState
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

import java.time.LocalDateTime

fun ListBratevoNumbersResponse.Payload.Number.toPurchasedPhoneNumber(): PurchasedPhoneNumber? {
    // A plus sign is prepended so the stored digits parse as an international number, leaving the
    // region code only as the parser's fallback. Any parse exception becomes an early null, which
    // drops the entry.
    val phoneNumber = runCatching {
        val nsn = "+${this.phoneNumber}"
        PhoneNumberUtil.getInstance().parse(nsn, alpha2Code.orEmpty())
    }.getOrNull() ?: return null
    val bratevoNumber = PhoneNumber(
        countryCode = alpha2Code.orEmpty(),
        number = phoneNumber,
        type = PhoneNumberType.Bratevo,
    )
    // A missing period defaults to monthly and missing dates to the current time. A null state
    // makes the status null and drops the whole entry.
    val status = mapBratevoNumberStateToStatus(
        state = this.state,
        period = this.period ?: SubscriptionPeriod.MONTHLY,
        startDate = this.startDate ?: LocalDateTime.now(),
        endDate = this.endDate ?: LocalDateTime.now(),
        suspendedUntilDate = suspendedUntilDate ?: LocalDateTime.now(),
    ) ?: return null
    return PurchasedPhoneNumber(
        id = this.subscriptionId.orEmpty(),
        phoneNumber = bratevoNumber,
        status = status,
    )
}

/**
 * The end date fills a different role per state: it is the next billing date for active and
 * payment-waiting, the suspension date for suspended, the end date for both cancelled states and
 * the expired date for expired. suspendedUntilDate is used only as the expiration date of
 * suspended and cancelled-and-hold.
 */
fun mapBratevoNumberStateToStatus(
    state: BratevoNumberState?,
    period: SubscriptionPeriod,
    startDate: LocalDateTime,
    endDate: LocalDateTime,
    suspendedUntilDate: LocalDateTime,
    fee: Dollar = Dollar(0),
) = when (state) {
    BratevoNumberState.ACTIVE -> PurchasedPhoneNumber.Status.Active(
        subscriptionPeriod = period,
        fee = fee,
        startDate = startDate,
        nextBillingDate = endDate,
    )

    BratevoNumberState.PAYMENT_WAITING -> PurchasedPhoneNumber.Status.PaymentWaiting(
        subscriptionPeriod = period,
        fee = fee,
        startDate = startDate,
        nextBillingDate = endDate,
    )

    BratevoNumberState.SUSPENDED -> PurchasedPhoneNumber.Status.Suspended(
        subscriptionPeriod = period,
        fee = fee,
        startDate = startDate,
        suspensionDate = endDate,
        expirationDate = suspendedUntilDate,
    )

    BratevoNumberState.CANCELLED -> PurchasedPhoneNumber.Status.Cancelled(
        subscriptionPeriod = period,
        fee = fee,
        startDate = startDate,
        endDate = endDate,
    )

    BratevoNumberState.CANCELLED_HOLD -> PurchasedPhoneNumber.Status.CancelledAndHold(
        subscriptionPeriod = period,
        fee = fee,
        startDate = startDate,
        endDate = endDate,
        expirationDate = suspendedUntilDate,
    )

    BratevoNumberState.EXPIRED -> PurchasedPhoneNumber.Status.Expired(
        subscriptionPeriod = period,
        fee = fee,
        startDate = startDate,
        expiredDate = endDate,
    )

    null -> null
}

/**
 * A null payload or null number list gives an empty list rather than null, and entries that fail
 * parsing or have no state are left out.
 */
fun ListBratevoNumbersResponse.toModel() = this.payload?.numbers?.mapNotNull { it.toPurchasedPhoneNumber() }.orEmpty()
