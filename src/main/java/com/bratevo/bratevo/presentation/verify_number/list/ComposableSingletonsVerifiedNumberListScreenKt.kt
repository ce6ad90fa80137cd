/*
 * Holds two composable lambdas as properties of a single object, so each lambda is built once,
 * when the object is first accessed, and then reused. The first draws the verified-number list
 * screen with sample data, and the second draws the outline verified-number icon at
 * extra-extra-large size.
 */
package com.bratevo.bratevo.presentation.verify_number.list

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

import java.time.LocalDateTime

internal object ComposableSingletonsVerifiedNumberListScreenKt {
    /**
     * The two empty lambdas ignore both callbacks. LocalDateTime.now() is evaluated each time the
     * lambda runs, so the sample number's timestamp is the moment of drawing.
     */
    @Suppress("ktlint:standard:property-naming")
    val lambda820186791: @Composable () -> Unit = {
        VerifiedNumberListCoreScreen(
            {},
            {},
            VerifiedPhoneNumber(PreviewSamples.BRATEVO_PHONE_NUMBER, LocalDateTime.now()),
        )
    }

    @Suppress("ktlint:standard:property-naming")
    val lambda1415473678: @Composable () -> Unit = {
        // The first parameter of ProductIcon is left at its default.
        ProductIcon(
            type = ProductIconType.VerifiedNumber.Outline,
            size = Design.IconSize.X2Large,
        )
    }
}
