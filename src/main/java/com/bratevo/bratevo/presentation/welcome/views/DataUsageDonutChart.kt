/*
 * Draws a ring chart whose arcs are sized in proportion to each slice's value, with negative
 * values counted as zero, and stacks a label and a value in the middle. The composable sums the
 * clamped values once and precomputes a start and sweep angle for each slice for tap lookup. The
 * arcs are drawn against one shared animation that grows from 0 to 360 degrees whenever the slice
 * list changes. A tap on the ring becomes an angle, is matched to a slice and is reported through
 * onSliceSelected. The caller must pass the chosen index back as selectedSliceIndex, which widens
 * that slice and dims the others.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Length of the sweep-in animation that reveals the ring.
 */
private const val ANIMATION_DURATION_MS = 600
/**
 * Opacity given to every slice except the selected one while a selection exists.
 */
private const val UNSELECTED_SLICE_ALPHA = 0.4f
/**
 * With the default 116dp chart the stroke is 17.4dp, so the selected slice is drawn about 19.1dp
 * thick.
 */
private const val SELECTED_STROKE_SCALE = 1.1f

/**
 * The arc and tap geometry both assume a square canvas, which the fixed size(chartSize) on the
 * Canvas provides.
 */
@Composable
fun DataUsageDonutChart(
    modifier: Modifier = Modifier,
    centerLabel: String = stringResource(R.string.welcome_screen_chart_total),
    centerLabelColor: Design.Colors = Design.Colors.Text.Tertiary,
    centerValueColor: Design.Colors = Design.Colors.Text.Secondary,
    chartSize: Dp = 116.dp,
    strokeWidth: Dp = chartSize * 0.15f,
    startAngleDegrees: Float = -90f,
    centerValue: String,
    slices: List<DonutChartSlice>,
    selectedSliceIndex: Int? = null,
    onSliceSelected: ((Int?) -> Unit)? = null
) {
    // Negative values count as zero, so values 2, -1 and 3 give a total of 5, and the negative
    // slice gets no arc.
    val totalUsage = slices.sumOf { it.value.coerceAtLeast(0f).toDouble() }.toFloat()

    // The animation is kept across recompositions, and its value is read inside the draw block, so
    // each frame redraws the arcs.
    val animatedDegrees = remember { Animatable(0f) }
    LaunchedEffect(slices) {
        // Snapping back to 0 makes a new slice list replay the reveal from empty, even if an
        // earlier animation stopped partway.
        animatedDegrees.snapTo(0f)
        animatedDegrees.animateTo(
            targetValue = 360f,
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION_MS,
                easing = EaseInOutCubic
            )
        )
    }

    // Precompute each slice's start angle and sweep in degrees so the
    // tap handler can do a plain angular lookup without re-running the math.
    val sliceAngles = remember(slices, totalUsage) {
        // With nothing to draw the list is empty, so indexOfFirst yields -1 and every tap clears
        // the selection; this also avoids dividing by zero.
        if (totalUsage <= 0f) return@remember emptyList<Pair<Float, Float>>()
        var offset = 0f
        slices.map { slice ->
            val value = slice.value.coerceAtLeast(0f)
            // Values 1, 1 and 2 give sweeps of 90, 90 and 180 with starts at 0, 90 and 180,
            // measured from startAngleDegrees.
            val fraction = if (value > 0f) value / totalUsage else 0f
            val sweep = 360f * fraction
            val start = offset
            offset += sweep
            start to sweep
        }
    }

    Box(
        modifier = modifier.size(chartSize),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .size(chartSize)
                .pointerInput(sliceAngles, onSliceSelected, selectedSliceIndex) {
                    // Without a callback no tap detector is installed, so the chart ignores
                    // touches; the block is keyed on selectedSliceIndex because the toggle below
                    // reads it.
                    val callback = onSliceSelected ?: return@pointerInput
                    detectTapGestures { tap ->
                        val cx = size.width / 2f
                        val cy = size.height / 2f
                        val dx = tap.x - cx
                        val dy = tap.y - cy
                        val distance = sqrt(dx * dx + dy * dy)
                        val outerRadius = size.width / 2f
                        // The hit band uses the base stroke, not the wider stroke of a selected
                        // slice.
                        val innerRadius = outerRadius - strokeWidth.toPx()
                        // Taps in the center hole or outside the ring clear the selection.
                        if (distance !in innerRadius..outerRadius) {
                            callback(null)
                            return@detectTapGestures
                        }
                        // atan2 is measured from +x and increases clockwise on
                        // screen (because y points down); subtract the chart's
                        // start angle so 0° here matches the first slice's
                        // draw position.
                        val raw = ((atan2(dy, dx) * 180f / PI).toFloat() - startAngleDegrees)
                        // Folds the angle into [0, 360): with the default start of -90, a tap
                        // straight above the center gives -90 - (-90) = 0, and a tap to the left
                        // gives 180 + 90 = 270.
                        val normalized = ((raw % 360f) + 360f) % 360f
                        // Zero-sweep slices can never match, and the half-open range gives a
                        // shared boundary to the later slice.
                        val hit = sliceAngles.indexOfFirst { (start, sweep) ->
                            sweep > 0f && normalized >= start && normalized < start + sweep
                        }
                        if (hit < 0) {
                            callback(null)
                        } else {
                            // Tapping the slice that is already selected clears the selection
                            // instead of selecting it again.
                            callback(if (selectedSliceIndex == hit) null else hit)
                        }
                    }
                }
        ) {
            // A zero total draws no ring at all; only the center text remains.
            if (totalUsage > 0f) {
                val stroke = strokeWidth.toPx()
                var angleOffset = 0f
                slices.forEachIndexed { index, slice ->
                    val value = slice.value.coerceAtLeast(0f)
                    // Skipping here leaves angleOffset unchanged, which matches the zero sweep
                    // this slice would have had.
                    if (value <= 0f) return@forEachIndexed
                    val fraction = value / totalUsage
                    val sweepDegrees = 360f * fraction
                    // Shows only the part of the animated sweep that has passed this slice's
                    // start: at 135 degrees with sweeps 90, 90 and 180, the slices show 90, 45 and
                    // 0.
                    val visibleSweep = (animatedDegrees.value - angleOffset)
                        .coerceIn(0f, sweepDegrees)
                    if (visibleSweep > 0f) {
                        val isSelected = selectedSliceIndex != null && index == selectedSliceIndex
                        val isDimmed = selectedSliceIndex != null && !isSelected
                        val effectiveStroke = if (isSelected) stroke * SELECTED_STROKE_SCALE else stroke
                        val alpha = if (isDimmed) UNSELECTED_SLICE_ALPHA else 1f
                        // The stroke straddles the arc path, so insetting by half its width keeps
                        // the outer edge on the canvas edge, and a wider selected stroke grows
                        // inward.
                        val inset = effectiveStroke / 2f
                        drawArc(
                            color = slice.color().copy(alpha = alpha),
                            startAngle = startAngleDegrees + angleOffset,
                            sweepAngle = visibleSweep,
                            useCenter = false,
                            topLeft = Offset(inset, inset),
                            size = Size(
                                width = size.width - inset * 2,
                                height = size.height - inset * 2
                            ),
                            style = Stroke(width = effectiveStroke, cap = StrokeCap.Butt)
                        )
                    }
                    // Advancing by the full sweep, even while the slice is only partly drawn,
                    // keeps later slices at their final start angles during the animation.
                    angleOffset += sweepDegrees
                }
            }
        }

        // Drawn after the Canvas inside the centered Box, so the text sits in the middle of the
        // ring.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = centerLabel,
                style = Design.StyleBuilder()
                    .weightMedium()
                    .size10()
                    .setColor(centerLabelColor)
                    .alignCenter()
                    .build()
            )
            Text(
                text = centerValue,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(centerValueColor)
                    .alignCenter()
                    .build()
            )
        }
    }
}

/**
 * Renders the chart with three slices built from different HomeCardUiModel sources and a fixed
 * center value.
 */
@Preview(showBackground = true)
@Composable
private fun DataUsageDonutChartPreview() {
    DataUsageDonutChart(
        centerValue = "5.0 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    false,
                    "SNOW25",
                    CellularData(1.0),
                    CellularData(1.0),
                    null,
                    LocalDateTime.now(),
                    LocalDateTime.now(),
                    false,
                    null
                )
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    false,
                    CoveragePlan.Country("us"),
                    CellularData(1.0),
                    CellularData(1.0),
                    null,
                    false,
                    LocalDateTime.now(),
                    LocalDateTime.now(),
                    null
                )
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    false,
                    Dollar(2),
                    CellularData(3.0),
                    Dollar(2)
                )
            )
        )
    )
}
