/*
 * Holds three composable lambdas as fields of a single object, each built once when the object is
 * initialized. One renders nothing, and the other two draw a ProductIcon at
 * Design.IconSize.Regular: a solid verified-number icon and an outline number icon.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

/**
 * Composable lambdas used by `UserNumbersBottomSheet.kt`.
 */
internal object UserNumbersBottomSheetComposableSingletons {
    @Suppress("UnusedExpression", "unused")
    internal val emptyContent = @Composable {
        // Intentionally renders nothing.
    }

    @Suppress("UnusedExpression", "unused")
    internal val verifiedNumberIcon = @Composable {
        ProductIcon(
            type = ProductIconType.VerifiedNumber.Solid,
            size = Design.IconSize.Regular,
        )
    }

    /**
     * This matches verifiedNumberIcon in size; only the ProductIconType differs.
     */
    @Suppress("UnusedExpression", "unused")
    internal val numberIcon = @Composable {
        ProductIcon(
            type = ProductIconType.Number.Outline,
            size = Design.IconSize.Regular,
        )
    }

}
