package com.bratevo.bratevo.presentation.number.buy.detail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bratevo.bratevo.ui.theme.Design

/**
 * A single character or short symbol (for example "$") centred in a small round badge, used as
 * the leading icon of an action card.
 */
@Composable
fun AlphabetBadgeView(symbol: String) {
    Box(
        modifier = Modifier
            .size(Design.IconSize.Small.dp)
            .clip(CircleShape)
            .background(Design.Colors.Surface.Regular.color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = symbol,
            style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Text.Primary).build()
        )
    }
}
