package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_DISCOUNT_FIXED

/**
 * These lints are suppressed because the object and lambda names break naming rules.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsPaymentMethodBenefitViewKt {
    /**
     * Sample with a checkbox and a fixed discount benefit.
     */
    internal val lambda42167234: @Composable () -> Unit = {
        PaymentMethodBenefitView(
            hasCheckboxOption = true,
            onClick = {},
            benefit = BENEFIT_SAMPLE_DISCOUNT_FIXED
        )
    }

    /**
     * Sample without a checkbox, showing the fixed credit payment-method benefit.
     */
    internal val lambda394563929: @Composable () -> Unit = {
        PaymentMethodBenefitView(
            hasCheckboxOption = false,
            onClick = {},
            benefit = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
        )
    }
}
