/*
 * Shows a purchase-success subtitle as one top-aligned row: the charged amount in bold, then a
 * localized string formatted with that same amount, both styled from one shared builder that
 * differs only in weight.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

@Composable
internal fun SubTitleWithoutDiscountView(
    chargedAmount: Dollar,
) {
    // Size, line height and tertiary color are set once here, and each Text below adds its own
    // weight before calling build.
    val chargedAmountStyleBuilder = Design.StyleBuilder()
        .size20()
        .heightMedium()
        .setColor(Design.Colors.Text.Tertiary)

    Row(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = chargedAmount.toStringWithSign(),
            style = chargedAmountStyleBuilder.weightBold().build()
        )
        // The amount is passed again as the format argument, so it also shows up wherever the
        // resource puts its placeholder.
        Text(
            text = annotatedStringResource(
                R.string.ui2_purchase_success_sub_title_without_discount,
                chargedAmount.toStringWithSign()
            ),
            style = chargedAmountStyleBuilder
                .weightMedium()
                .build()
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Renders with a sample amount for the design-time preview.
    SubTitleWithoutDiscountView(Dollar(10))
}
