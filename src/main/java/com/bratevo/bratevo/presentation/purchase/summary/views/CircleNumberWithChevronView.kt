/*
 * Draws a row with a positive count inside a filled rounded badge, followed by a right-pointing
 * chevron icon. When the count is zero or negative, the row shows only the chevron. The badge and
 * the spacer after it are added or left out together, so the chevron stays flush left when there
 * is no badge.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CircleNumberWithChevronView(number: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Zero and negative values both hide the badge: 0 gives only the chevron, while 10 gives
        // "10" and then the chevron.
        if (number > 0) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Design.Colors.Subbrands.Reward.color),
                contentAlignment = Alignment.Center
            ) {
                // The padding is on the text inside the clipped box, so the shape grows with the
                // digit count. A two-digit number gives a pill wider than it is tall, not a true
                // circle.
                Text(
                    modifier = Modifier.padding(
                        horizontal = Design.Spacing.SM.dp,
                        vertical = Design.Spacing.XS.dp
                    ),
                    text = number.toString(),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Negative)
                        .build()
                )
            }

            Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
        }

        // With contentDescription set to null, accessibility services do not announce the chevron.
        Icon(
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = Design.Colors.Icon.Tertiary.color,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    CircleNumberWithChevronView(10)
}
