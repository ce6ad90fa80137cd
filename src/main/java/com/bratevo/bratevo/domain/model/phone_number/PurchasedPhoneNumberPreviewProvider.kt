/*
 * Feeds Compose previews one purchased-number sample per status variant. Each sample is a copy of
 * the shared PreviewSamples.PURCHASED_NUMBER that changes only its status. All dates are offsets
 * from one timestamp taken when the provider is built, so past and future dates in the samples
 * stay consistent with each other.
 */
package com.bratevo.bratevo.domain.model.phone_number

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDateTime

class PurchasedPhoneNumberPreviewProvider :
    PreviewParameterProvider<PurchasedPhoneNumber> {

    /**
     * Read once per provider instance so every sample's dates are derived from the same instant
     * rather than from separate clock reads.
     */
    private val now = LocalDateTime.now()

    /**
     * Sequence order sets preview order: Active, PaymentWaiting, Suspended, Cancelled,
     * CancelledAndHold, Expired. Cancelled and Expired end one day before now. Active started ten
     * days ago and bills again in twenty. Suspended and CancelledAndHold put their later dates one
     * and two months ahead.
     */
    override val values = sequenceOf(
        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Active(
                subscriptionPeriod = SubscriptionPeriod.ANNUALLY,
                fee = Dollar(10),
                startDate = now.minusDays(10),
                nextBillingDate = now.plusDays(20)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.PaymentWaiting(
                subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                fee = Dollar(10),
                startDate = now,
                nextBillingDate = now.plusDays(30)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Suspended(
                subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                fee = Dollar(10),
                startDate = now,
                suspensionDate = now.plusMonths(1),
                expirationDate = now.plusMonths(2)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Cancelled(
                subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                fee = Dollar(10),
                startDate = now.minusDays(30),
                endDate = now.minusDays(1)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.CancelledAndHold(
                subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                fee = Dollar(10),
                startDate = now,
                endDate = now.plusMonths(1),
                expirationDate = now.plusMonths(2)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Expired(
                subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                fee = Dollar(10),
                startDate = now.minusDays(30),
                expiredDate = now.minusDays(1)
            )
        )
    )
}
