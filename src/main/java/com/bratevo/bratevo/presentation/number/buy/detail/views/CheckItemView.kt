/*
 * Draws one full-width row made of a small check icon, a fixed gap and a line of secondary-colour
 * text, with spacing, sizes and colours all taken from the Design theme. The single parameter is
 * the text, and a preview renders it with sample text.
 */
package com.bratevo.bratevo.presentation.number.buy.detail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller supplies only the text; the icon, colours and spacing are fixed here, so every row
 * built with it looks the same apart from its text.
 */
@Composable
fun CheckItemView(
    text: String
) {
    // fillMaxWidth with Arrangement.Start keeps the icon and text pinned to the left edge of the
    // full row rather than centred, and CenterVertically lines the icon up with the middle of the
    // text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Design.Spacing.S.dp,
                vertical = Design.Spacing.XS.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // contentDescription is null, so accessibility services treat the check as decorative and
        // announce only the text.
        Icon(
            painter = painterResource(R.drawable.check),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Small.dp),
            tint = Design.Colors.Icon.Secondary.color
        )

        // Keeps an S-sized gap between icon and text, the same size as the row's horizontal
        // padding.
        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        Text(
            text = text,
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

/**
 * showBackground with the given ARGB colour draws a fill behind the row in the preview.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun Preview() {
    CheckItemView(text = "Sample Text")
}
