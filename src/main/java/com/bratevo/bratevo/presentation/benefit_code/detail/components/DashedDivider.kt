package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Vertical dashed line joining the step icons of a step list; it is as tall as the caller's
 * modifier makes it (usually fillMaxHeight) and as wide as its stroke.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.5.dp,
    color: Color = Design.Colors.Stroke.Gray.Regular.color,
    dashHeight: Dp = 5.dp,
    gapHeight: Dp = 3.dp,
) {
    Canvas(modifier = modifier.width(thickness)) {
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashHeight.toPx(), gapHeight.toPx()),
                phase = 0f,
            ),
        )
    }
}
