/*
 * Holds two fixed composable lambdas, each run in a ColumnScope, that fill
 * PurchaseSuccessCoreScreen with sample data. Both pass no-op callbacks, five taking no arguments
 * and one taking two, so taps do nothing. The number variant builds a monthly number payment where
 * item cost and total are both 20 dollars, with a sample benefit and a false flag. The plan
 * variant builds a plan payment of 2 dollars inside a 20 dollar total, with null benefit and
 * trailing amount and a true flag.
 */
package com.bratevo.bratevo.presentation.purchase.success

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.PurchaseSuccessModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_NUMBER_APPLIED
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.ui.preview.PreviewSamples

/**
 * As an object, it creates each lambda once, and every use shares that instance.
 */
object ComposableSingletonsPurchaseSuccessScreenKt {
    //region Number
    internal val numberPreview: @Composable ColumnScope.() -> Unit = {
        val itemCost = Dollar(20)
        PurchaseSuccessCoreScreen(
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            PurchaseSuccessModel(
                PaymentType.Number(
                    itemCost,
                    SubscriptionPeriod.MONTHLY,
                    PreviewSamples.BRATEVO_PHONE_NUMBER,
                ),
                Dollar(20),
                Dollar(5),
                BENEFIT_SAMPLE_NUMBER_APPLIED,
                Dollar(2),
            ),
            false,
        )
    }
    //endregion

    //region Plan
    internal val planPreview: @Composable ColumnScope.() -> Unit = {
        val totalCost = Dollar(20)
        val itemCost = Dollar(2)
        PurchaseSuccessCoreScreen(
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            PurchaseSuccessModel(
                PaymentType.Plan(
                    itemCost,
                    "",
                    "TR",
                    "",
                ),
                totalCost,
                Dollar(10),
                null,
                null,
            ),
            true,
        )
    }
    //endregion
}
