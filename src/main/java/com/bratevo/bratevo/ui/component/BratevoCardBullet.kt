/*
 * Draws one dot of a position indicator. A selected dot is a dark purple pill and an unselected
 * one a lighter purple circle of the given size. Both are clipped to CircleShape with XS padding
 * around them, and the preview places one selected dot beside two unselected ones.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoCardBullet(
    isSelected: Boolean,
    size: Dp = 8.dp,
) {
    // ExtraHigh purple marks the selected bullet and Regular purple marks the others.
    val color =
        if (isSelected) {
            Design.Colors.Fill.Accents.Purple.ExtraHigh
        } else {
            Design.Colors.Fill.Accents.Purple.Regular
        }

    // The selected bullet is drawn as a pill four times as wide as it is high
    if (isSelected) {
        // With the default size of 8 dp this gives an 8 by 32 dp box, and CircleShape rounds both
        // short ends into half circles.
        Box(
            modifier =
                Modifier
                    .padding(all = Design.Spacing.XS.dp)
                    .clip(CircleShape)
                    .background(color.color)
                    .height(size)
                    .width(size * 4f),
        )
    } else {
        // Padding comes before clip and background, so the XS space stays outside the coloured
        // shape in both branches.
        Box(
            modifier =
                Modifier
                    .padding(all = Design.Spacing.XS.dp)
                    .clip(CircleShape)
                    .background(color.color)
                    .size(size),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Row of three bullets with the first selected, as in a pager indicator.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        BratevoCardBullet(
            isSelected = true,
        )
        BratevoCardBullet(
            isSelected = false,
        )
        BratevoCardBullet(
            isSelected = false,
        )
    }
}
