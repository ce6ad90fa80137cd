/*
 * Holds the settings for a donut chart: its center text, slices, optional legend and geometry.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * donutStrokeWidth defaults to 15% of donutSize. The default 116.dp gives a 17.4.dp stroke, and a
 * custom size scales the stroke too unless a width is passed.
 */
data class WelcomeDataUsageChartModel(
    val centerValue: String,
    val centerValueColor: Design.Colors = Design.Colors.Text.Secondary,
    val slices: List<DonutChartSlice>,
    val showLegend: Boolean = true,
    val donutSize: Dp = 116.dp,
    val donutStrokeWidth: Dp = donutSize * 0.15f,
    val startAngleDegrees: Float = -90f,
)
