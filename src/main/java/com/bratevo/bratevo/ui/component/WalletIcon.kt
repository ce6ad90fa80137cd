/*
 * Draws a wallet glyph centred in a clipped, coloured container, which is a 40 dp circle by
 * default. Callers can change the shape, the colours and both sizes, and can choose the filled or
 * outline drawable. A private preview shows a rounded-square accent variant.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * circleSize and iconSize are independent, so a Medium icon sits inside whatever container size is
 * given. CircleShape is itself a RoundedCornerShape, which lets it be the default for this
 * parameter type.
 */
@Composable
fun WalletIcon(
    modifier: Modifier = Modifier,
    circleSize: Dp = 40.dp,
    shape: RoundedCornerShape = CircleShape,
    backgroundColor: Color = Design.Colors.Fill.Gray.Medium.color,
    tintColor: Color = Design.Colors.Icon.Secondary.color,
    isFilled: Boolean = false,
    iconSize: Design.IconSize = Design.IconSize.Medium
) {
    // Caller modifiers apply first, then size, clip and background. Clipping before background
    // keeps the fill inside the shape rather than a square.
    Box(
        modifier = modifier
            .size(circleSize)
            .clip(shape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = if (isFilled) painterResource(R.drawable.wallet_03_filled) else painterResource(
                R.drawable.wallet_03
            ),
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = tintColor,
        )
    }
}

@BratevoPreview
@Composable
private fun Preview() {
    WalletIcon(
        shape = RoundedCornerShape(Design.Radius.Regular.dp),
        backgroundColor = Design.Colors.Fill.Accents.Purple.ExtraLight.color,
        tintColor = Design.Colors.Icon.Accents.Accent.color,
        isFilled = true,
    )
}
