/*
 * Keeps two fixed composable lambdas that render PaymentMethodBenefitView with sample benefits,
 * one shown as applied and one not, each with a no-op apply click. Because they are vals on an
 * object, each lambda is created once and then reused by every caller.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_DISCOUNT_FIXED

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsPaymentMethodBenefitViewKt {
    /**
     * Sample of an applied fixed discount benefit.
     */
    internal val lambda42167234: @Composable () -> Unit = {
        PaymentMethodBenefitView(
            isApplied = true,
            onApplyClick = {},
            binBenefitCode = BENEFIT_SAMPLE_DISCOUNT_FIXED
        )
    }

    /**
     * Sample of the fixed credit payment-method benefit, not applied yet.
     */
    internal val lambda394563929: @Composable () -> Unit = {
        PaymentMethodBenefitView(
            isApplied = false,
            onApplyClick = {},
            binBenefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
        )
    }
}
