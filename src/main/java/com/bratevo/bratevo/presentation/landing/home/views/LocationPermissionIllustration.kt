/*
 * Draws a static mock-up of the home screen for a location permission screen: an outline traced
 * with a vertical gradient sits behind a column holding a total card and a pay-as-you-go source
 * card filled with fixed sample values. The Box stacks the Canvas and the Column from its
 * top-start corner, and the Canvas takes its size from the Box rather than setting it. Every click
 * handler is empty, so tapping the cards does nothing. A preview renders it under a US locale
 * supplied through LocalLocale.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.SourceView
import com.bratevo.bratevo.ui.component.home_card.TotalView
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@Composable
fun LocationPermissionIllustration(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize keeps the Canvas from adding to the Box's size, so the outline spans
        // whatever size the Column and the caller's modifier give the Box, inset horizontally by
        // the medium spacing.
        Canvas(modifier = Modifier.matchParentSize().padding(horizontal = Design.Spacing.M.dp)) {
            val strokeWidth = 6.dp.toPx()
            val cornerRadiusPx = 36.dp.toPx()

            // The gradient runs from the canvas top to its full height, so the outline's colour
            // shifts down the sides while the top edge stays near the first colour.
            val strokeColor = Brush.verticalGradient(
                colors = listOf(Design.Colors.Stroke.Gray.Regular.color, Color(0x666666)),
                startY = .0f,
                endY = size.height,
            )

            // Outline with rounded top corners and square bottom corners
            val path = Path().apply {
                // Each edge is inset by half the stroke width because a stroke is centred on its
                // path; with a 6dp stroke the rectangle starts 3dp in, so the whole line stays
                // inside the canvas instead of being half clipped.
                addRoundRect(
                    RoundRect(
                        left = strokeWidth / 2,
                        top = strokeWidth / 2,
                        right = size.width - strokeWidth / 2,
                        bottom = size.height - strokeWidth / 2,
                        topLeftCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        topRightCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        bottomRightCornerRadius = CornerRadius.Zero,
                        bottomLeftCornerRadius = CornerRadius.Zero
                    )
                )
            }

            // Stroke style draws only the outline, and since the Canvas comes before the Column in
            // the Box, the cards are drawn over it.
            drawPath(
                path = path,
                brush = strokeColor,
                style = Stroke(width = strokeWidth)
            )
        }
        // The large top padding starts the cards below the outline's rounded top edge, leaving
        // that space empty inside the frame.
        Column(
            modifier = Modifier.padding(top = Design.Spacing.X5L.dp),
            content = {
                TotalView(
                    modifier = Modifier.background(
                        color = Design.Colors.Surface.Regular.color,
                        shape = RoundedCornerShape(Design.Radius.Large.dp)
                    ),
                    countryCode = "IT",
                    total = CellularData(24.54),
                    onClick = {}
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                SourceView(
                    modifier = Modifier,
                    source = HomeCardUiModel.Source.PayG(
                        isInUse = true,
                        credit = Dollar(5),
                        data = CellularData(4.80),
                        currentRate = Dollar(2.45)
                    ),
                    creditHorizontalPadding = Design.Spacing.XL,
                    onPlanClick = {},
                    onRewardClick = {},
                    onSeeAllRatesClick = {}
                )
            }
        )
    }
}

@Preview
@Composable
fun PreviewLocationPermissionIllustration() {
    // Everything composed inside this block reads Locale.US from LocalLocale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        LocationPermissionIllustration()
    }
}
