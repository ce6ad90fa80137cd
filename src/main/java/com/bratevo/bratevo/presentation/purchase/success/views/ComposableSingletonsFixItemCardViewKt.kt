/*
 * Holds a composable lambda that renders FixItemCardView with a sample PaymentType.Plan of
 * Dollar(10) and null as the second argument.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType

internal object ComposableSingletonsFixItemCardViewKt {
	internal val previewContent : @Composable () -> Unit = {
        FixItemCardView(
        	PaymentType.Plan(
        		Dollar(10),
        		"",
        		"tr",
        		"5"
        	),
        	null
        )
    }
}
