/*
 * Renders a tappable gray pill that holds the label and icon CountryWithIconView draws for the
 * given country code. Taps go straight to the caller's onClick, and no state is kept here.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoChipButton(
    onClick: () -> Unit,
    countryCode: String,
) {
    // Modifier order matters here. The 2.dp vertical padding comes first, so it stays outside the
    // gray fill and the touch area. Clip runs before background and clickable, so both the fill
    // and the press ripple follow the rounded shape.
    Box(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(Design.Radius.Full.dp))
            .background(Design.Colors.Fill.Gray.Light.color)
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        // This inner padding, set by the S and SM spacing tokens, sets how far the pill extends
        // around the country content.
        CountryWithIconView(
            modifier = Modifier.padding(
                vertical = Design.Spacing.S.dp,
                horizontal = Design.Spacing.SM.dp,
            ),
            countryCode = countryCode,
        )
    }
}

/**
 * Shows the chip with a fixed code and a click handler that does nothing.
 */
@Preview
@Composable
private fun BratevoChipButtonPreview() {
    BratevoChipButton(
        onClick = {},
        countryCode = "US",
    )
}
