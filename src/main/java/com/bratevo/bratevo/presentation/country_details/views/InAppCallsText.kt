/*
 * Shows one feature line, a small secondary phone icon next to a sentence about in-app calls. The
 * per-minute price is formatted with Dollar.toStringWithSign and passed to annotatedStringResource
 * as the format argument of the feature string.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun InAppCallsTextView(pricePerMinute: Dollar) {
    // The row sets only 2dp vertical padding and no width, so it takes the width of its content
    // within whatever space the parent gives it.
    Row(
        modifier = Modifier
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null contentDescription makes the icon decorative, so screen readers announce only
        // the price text.
        Icon(
            painter = painterResource(R.drawable.phone_call_01),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Small.dp),
            tint = Design.Colors.Icon.Secondary.color
        )

        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        // Long text wraps in the space left after the icon and the S spacer, and Top alignment
        // keeps the icon beside the first line.
        Text(
            text = annotatedStringResource(
                R.string.ui2_country_details_flex_card_feature_in_app_calls_v2,
                pricePerMinute.toStringWithSign()
            ),
            style = Design.StyleBuilder()
                .weightMedium()
                .size12()
                .setColor(Design.Colors.Text.Secondary)
                .alignLeft()
                .build()
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // The preview passes a fixed amount built with Dollar(5).
    InAppCallsTextView(Dollar(5))
}
