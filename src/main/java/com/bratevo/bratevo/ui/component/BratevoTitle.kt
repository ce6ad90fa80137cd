/*
 * Draws a full-width heading in bold size 28 and the primary text color, with fixed spacing tokens
 * on all four sides.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller's modifier comes first in the chain, so a background or click area set by the caller
 * also covers this padding.
 */
@Composable
fun BratevoTitle(
    modifier: Modifier = Modifier,
    title: String,
) {

    Text(
        text = title,
        modifier = modifier
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.XS.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.SM.dp
            )
            .fillMaxWidth(),
        style = Design.StyleBuilder()
            .size28()
            .weightBold()
            .setColor(color = Design.Colors.Text.Primary)
            .build()
    )
}

/**
 * Renders in both the light and the dark theme.
 */
@PreviewLightDark
@Composable
private fun BratevoTitlePreview() {
    BratevoTitle(
        title = "Title",
    )
}
