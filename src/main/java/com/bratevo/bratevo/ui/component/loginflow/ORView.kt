/*
 * Draws a full-width row where two equal-weight divider lines flank a localized label, both sides
 * spaced alike so the label stays centered, with divider and label colors defaulting to the same
 * light gray stroke color.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Horizontal divider with centered "OR" text
 *
 * @param dividerColor The color of the divider lines
 * @param textColor The color of the "OR" text
 */
@Composable
fun ORView(
    dividerColor: Design.Colors = Design.Colors.Stroke.Gray.Light,
    textColor: Design.Colors = Design.Colors.Stroke.Gray.Light
) {
    // Vertical centering lines up the thin dividers with the middle of the taller text line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f on both dividers splits the width left after the text and spacers equally;
        // with 200dp left, each divider gets 100dp.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .height(Design.Stroke.Default.dp),
            color = dividerColor.color
        )

        // This gap must match the spacer after the text, or the label shifts off center.
        Spacer(modifier = Modifier
            .width(Design.Spacing.M.dp))

        // The label comes from a string resource, so it follows the device locale.
        Text(
            text = stringResource(R.string.ui2_login_or),
            style = Design.StyleBuilder()
                .weightRegular()
                .size12()
                .setColor(textColor)
                .build()
        )

        Spacer(modifier = Modifier
            .width(Design.Spacing.M.dp))

        // Weight, height and color must match the first divider to keep the row symmetric.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .height(Design.Stroke.Default.dp),
            color = dividerColor.color
        )
    }
}

@Preview(name= "ORView", showBackground = true)
@Composable
private fun Preview() {
    // Uses only the default colors.
    ORView()
}
