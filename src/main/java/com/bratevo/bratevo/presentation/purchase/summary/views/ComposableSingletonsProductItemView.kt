/*
 * Holds two preview composables for ProductItemView, one for each PaymentType variant used as the
 * product: a plan and a number, both priced at 20 dollars. Each lambda is created once with the
 * object and has no callbacks or state.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.ui.preview.PreviewSamples

// Preview content for the ProductItemView states.
@Suppress("ktlint")
object `ComposableSingletons$ProductItemViewKt` {

    /**
     * Plan product with a country code and a plan label.
     */
    internal val `lambda$-2071438393`: @Composable () -> Unit = {
        ProductItemView(
            product = PurchaseSummaryModel.Product(
                paymentType = PaymentType.Plan(
                    price = Dollar(20),
                    family = "",
                    countryCode = "DE",
                    plan = "10 GB"
                )
            )
        )
    }

    /**
     * Number product billed annually, using the shared preview phone number sample.
     */
    internal val `lambda$-338896793`: @Composable () -> Unit = {
        ProductItemView(
            product = PurchaseSummaryModel.Product(
                paymentType = PaymentType.Number(
                    price = Dollar(20),
                    subscriptionPeriod = SubscriptionPeriod.ANNUALLY,
                    phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER
                )
            )
        )
    }
}
