package com.bratevo.bratevo.domain.model.phone_number

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDateTime

/**
 * Supplies one preview per Status variant; every sample is the same base number with only its
 * status replaced.
 */
class PurchasedPhoneNumberPreviewProvider :
    PreviewParameterProvider<PurchasedPhoneNumber> {

    /**
     * Read once at construction, so all samples share one reference instant, e.g. Active began 10
     * days before it and ends 20 days after.
     */
    private val now = LocalDateTime.now()

    /**
     * Cancelled and Expired end one day before now; Suspended and CancelledAndHold end in a month
     * and hold until two months out.
     */
    override val values = sequenceOf(
        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Active(
                period = SubscriptionPeriod.ANNUALLY,
                price = Dollar(10),
                activatedTimestamp = now.minusDays(10),
                endTimestamp = now.plusDays(20)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.PaymentWaiting(
                period = SubscriptionPeriod.MONTHLY,
                price = Dollar(10),
                startTimestamp = now,
                endTimestamp = now.plusDays(30)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Suspended(
                period = SubscriptionPeriod.MONTHLY,
                price = Dollar(10),
                startTimestamp = now,
                endTimestamp = now.plusMonths(1),
                holdUntilDate = now.plusMonths(2)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Cancelled(
                period = SubscriptionPeriod.MONTHLY,
                price = Dollar(10),
                startTimestamp = now.minusDays(30),
                endTimestamp = now.minusDays(1)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.CancelledAndHold(
                period = SubscriptionPeriod.MONTHLY,
                price = Dollar(10),
                startTimestamp = now,
                endTimestamp = now.plusMonths(1),
                holdUntilDate = now.plusMonths(2)
            )
        ),

        PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Expired(
                period = SubscriptionPeriod.MONTHLY,
                price = Dollar(10),
                startTimestamp = now.minusDays(30),
                endTimestamp = now.minusDays(1)
            )
        )
    )
}
