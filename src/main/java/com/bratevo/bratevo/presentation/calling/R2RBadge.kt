/*
 * Draws a small rounded pill badge that holds two labels from string resources in one row. The
 * first label is bold in the negative text color, and the second is regular weight in the passive
 * color. All sizes, colors, radii and text styles come from Design tokens, so changing those
 * tokens restyles the badge.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun R2RBadge() {
    // Modifier order matters here: clip comes before background so the gray fill is cut to the
    // rounded shape, and padding comes after background so the fill spreads under the padding and
    // not only behind the text.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Design.Radius.Regular.dp))
            .background(Design.Colors.Fill.Gray.ExtraHigh.color)
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.XS.dp,
            )
            .wrapContentHeight(Alignment.CenterVertically),
        contentAlignment = Alignment.Center

    ) {
        // Both labels are centered on one vertical line, so their different font weights stay
        // aligned.
        Row (
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.calling_screen_r2r),
                style = Design.StyleBuilder()
                    .size12()
                    .weightBold()
                    .heightXSmall()
                    .alignCenter()
                    .setColor(Design.Colors.Text.Negative)
                    .build()
            )
            // The gap between the labels reuses the XS spacing token, the same value as the
            // badge's vertical padding.
            Spacer(Modifier.width(Design.Spacing.XS.dp))
            Text(
                text = stringResource(R.string.calling_screen_r2r_encrypted),
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .heightXSmall()
                    .alignCenter()
                    .setColor(Design.Colors.Text.Passive)
                    .build()
            )
        }
    }
}


/**
 * Renders the badge alone in the IDE preview; the badge takes no parameters, so the preview shows
 * it exactly as the app uses it.
 */
@Preview
@Composable
private fun Preview() {
    R2RBadge()
}
