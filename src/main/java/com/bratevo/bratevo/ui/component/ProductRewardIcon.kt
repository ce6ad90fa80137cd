/*
 * Draws the reward product badge: a filled gift icon, tinted with the negative icon color, on a
 * circle in the reward subbrand color. The caller's modifier comes before the size, clip and
 * background.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ProductRewardIcon(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(Design.IconSize.Medium.dp)
            .clip(CircleShape)
            .background(Design.Colors.Subbrands.Reward.color),
    ) {
        Icon(
            painter = painterResource(R.drawable.gift_01_filled),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Large.dp)
                .padding(Design.Spacing.XS.dp),
            tint = Design.Colors.Icon.Negative.color,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ProductRewardIcon()
}
