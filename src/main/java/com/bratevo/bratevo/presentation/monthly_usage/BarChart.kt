/*
 * Draws a monthly usage bar chart in Compose. It shows one column per BarMark, scaled against a
 * ceiling of 1.5 times the largest value, with a dashed average line, a right-hand axis for the
 * top, half and zero values plus the average, and first-letter month labels underneath. BarChart
 * holds all the state. The chart area size measured by onSizeChanged drives the bar widths, bar
 * heights, average line height and the width of the bottom label row, so the first frame uses a
 * zero size until layout reports back. Tapping a bar stores its index, hides the title, grows a
 * headroom spacer and opens a balloon above that bar, and dismissing the balloon reverses all
 * three.
 */
package com.bratevo.bratevo.presentation.monthly_usage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.nonScaledSp
import com.bratevo.bratevo.ui.theme.Design
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import java.text.NumberFormat
import java.util.Locale

private val BalloonHeadroom = 88.dp
private val BalloonDrop = 12.dp

/**
 * Renders the chart for barMarks, which must not be empty: maxOf throws on an empty list, and a
 * count of zero would divide the bar width and the average by zero. Bars animate only when
 * isAnimationActive is true and isComposePreviewMode is false, so in a Compose preview, where
 * LocalInspectionMode is true by default, they are drawn at their final heights.
 */
@Composable
fun BarChart(
    title: String,
    barMarks: List<BarMark>,
    modifier: Modifier = Modifier,
    isAnimationActive: Boolean = true,
    isComposePreviewMode: Boolean = LocalInspectionMode.current,
) {
    val barMarkCount = barMarks.count()
    // The ceiling is 1.5 times the tallest value, so the tallest bar reaches two thirds of the
    // chart height; a maximum of 10.2 gives chartMax 15.3 and chartHalf 7.65, which become the top
    // and middle axis labels.
    val chartMax = barMarks.maxOf { it.value } * 1.5
    val chartHalf = chartMax / 2.0

    val barColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color
    val lineColor = Color(0xFFE6E6E7)
    val chartTextColor = Design.Colors.Text.Passive.color
    val averageLineColor = Color(0xFF7248FA)
    // One stroke width shared by the chart border, the middle gridline, the selected-bar leader
    // line and the dashed average line.
    val topYOffsetHeight = 1.dp

    val canvasSize = remember { mutableStateOf(DpSize.Zero) }
    // average and averageHeight are written inside the chart Box content and read afterwards by
    // DrawRightNumbers in the same Row, so the axis label uses the values computed for the line in
    // this pass.
    val average = remember { mutableDoubleStateOf(0.0) }
    val averageHeight = remember { mutableFloatStateOf(0f) }
    // Each bar column gets an equal share of the measured width; 300 dp across 12 marks gives 25
    // dp per column.
    val barWidth = canvasSize.value.width / barMarkCount
    val density = LocalDensity.current

    // Index of the bar whose balloon is open, or null when none is; it controls title visibility,
    // the headroom spacer and the leader line drawn above the chosen bar.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }

    // Moves the spacer between zero and BalloonHeadroom whenever a selection appears or is
    // cleared.
    val heightDp = animateDpAsState(
        if (selectedIndex.value != null) BalloonHeadroom else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = "Bar chart balloon headroom",
    )

    val balloonTopYOffsetColor = Design.Colors.Stroke.Gray.Medium.color
    val topOffsetPx = with(density) { BalloonDrop.roundToPx() }

    // One balloon builder is shared by every bar. Int.MIN_VALUE is the library's wrap-content
    // value for width and height, so the balloon takes the size of its composable content.
    val builder =
        rememberBalloonBuilder {
            setArrowSize(10)
            setArrowPosition(0.5f)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setWidth(Int.MIN_VALUE)
            setHeight(Int.MIN_VALUE)
            setPadding(0)
            setMarginVertical(10)
            setCornerRadius(Design.Radius.Large.dp.value)
            setBackgroundColor(Design.Colors.Surface.Contrast.Light.color)
            setBalloonAnimation(BalloonAnimation.FADE)
            // Clearing the selection on dismiss is what brings the title back, collapses the
            // headroom and removes the leader line; without it the chart would stay in its
            // selected layout after the balloon closes.
            setOnBalloonDismissListener {
                selectedIndex.value = null
            }
        }

    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(Design.Colors.Surface.Regular.color)
                .padding(vertical = Design.Spacing.M.dp),
    ) {
        // The title is shown only while no balloon is open, which frees its space for the balloon
        // together with the spacer below.
        AnimatedVisibility(selectedIndex.value == null) {
            DrawTopTitle(title)
        }

        Spacer(modifier = Modifier.height(heightDp.value))

        // aspectRatio(1.5f) sets the chart row height to two thirds of its width, so the measured
        // canvas height depends only on the width available.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = Design.Spacing.L.dp)
                    .padding(top = Design.Spacing.S.dp)
                    .aspectRatio(1.5f),
        ) {
            // Chart
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .border(topYOffsetHeight, lineColor)
                        .onSizeChanged {
                            // Converts the pixel size to dp because bar widths and heights are
                            // applied as Dp values.
                            canvasSize.value = with(density) { DpSize(width = it.width.toDp(), height = it.height.toDp()) }
                        }.drawBehind {
                            // The middle gridline at half the height matches the chartHalf label,
                            // since heights grow in a straight line from 0 at the bottom to
                            // chartMax at the top.
                            drawLine(
                                color = lineColor,
                                start = Offset(x = 0f, y = size.height / 2f),
                                end = Offset(x = size.width, y = size.height / 2f),
                                strokeWidth = topYOffsetHeight.toPx(),
                            )

                            // For the selected bar, draws a vertical leader from the top edge down
                            // to the top of the bar, centred in its column. For index 2 of 12 in a
                            // 300 px wide box, x is 2.5 × 25 = 62.5 px; a value of 5 against
                            // chartMax 15 on a 200 px height stops at y = 200 − 66.7 ≈ 133.3.
                            selectedIndex.value?.let { index ->
                                val height = (barMarks[index].value / chartMax) * size.height
                                val removeHeight = size.height - height.toFloat()
                                val divisor = size.width / barMarkCount
                                val horizontalCoords = (index + 0.5f) * divisor
                                drawLine(
                                    color = balloonTopYOffsetColor,
                                    start = Offset(horizontalCoords, 0f),
                                    end = Offset(horizontalCoords, removeHeight),
                                    strokeWidth = topYOffsetHeight.toPx(),
                                )
                            }
                        },
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Each bar's height is its share of chartMax times the canvas height in dp;
                    // 7.5 against 15.3 in a 200 dp area gives about 98 dp.
                    barMarks.forEachIndexed { idx, bar ->
                        val barHeight = (bar.value * canvasSize.value.height.value) / chartMax

                        Box(
                            modifier =
                                Modifier
                                    .background(Color.Transparent)
                                    .width(barWidth)
                                    .fillMaxHeight()
                                    .drawBehind {
                                        // Dashed separators are drawn on the right edge of each
                                        // column except the last one, whose right side lies on the
                                        // chart border.
                                        if (idx != barMarks.lastIndex) {
                                            drawLine(
                                                color = lineColor,
                                                start = Offset(x = size.width, y = 0f),
                                                end = Offset(x = size.width, y = size.height),
                                                strokeWidth = 4f,
                                                pathEffect =
                                                    PathEffect.dashPathEffect(
                                                        intervals = floatArrayOf(10f, 15f),
                                                        phase = 0f,
                                                    ),
                                            )
                                        }
                                    },
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // On the first composition the target comes from the zero canvas
                            // height, so once the real size arrives each bar grows from zero to
                            // its height over one second; later value or size changes animate from
                            // the current height.
                            val barHeightAnim =
                                animateDpAsState(
                                    targetValue = barHeight.toFloat().dp,
                                    animationSpec = tween(durationMillis = 1000),
                                    label = "Scale Animation",
                                )

                            // Each bar is the anchor of its own Balloon, whose content shows that
                            // bar's formatted value and its monthYearLabel.
                            Balloon(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                builder = builder,
                                balloonContent = {
                                    DrawBalloonContent(
                                        usedData = formatDouble(bar.value),
                                        monthYearLabel = bar.monthYearLabel,
                                    )
                                },
                            ) { balloonWindow ->
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .height(
                                                if (isAnimationActive && !isComposePreviewMode) {
                                                    barHeightAnim.value
                                                } else {
                                                    barHeight.toFloat().dp
                                                },
                                            ).padding(horizontal = Design.Spacing.XS.dp)
                                            .clip(
                                                RoundedCornerShape(
                                                    topStart = Design.Radius.Small.dp,
                                                    topEnd = Design.Radius.Small.dp,
                                                ),
                                            ).background(barColor)
                                            .clickable {
                                                // Setting the index hides the title, grows the
                                                // headroom spacer and draws the leader line;
                                                // showAlignTop then opens this bar's balloon above
                                                // it, moved by topOffsetPx.
                                                selectedIndex.value = idx
                                                balloonWindow.showAlignTop(yOff = topOffsetPx)
                                            },
                                )
                            }
                        }
                    }
                }

                // Average line
                average.doubleValue = barMarks.sumOf { it.value } / barMarkCount.toDouble()
                // The average is the mean of all values and is placed on the same scale as the
                // bars, then converted to px for the Canvas; a mean of 7.08 against 15.3 in a 200
                // dp area lands about 92.5 dp above the bottom.
                averageHeight.floatValue =
                    with(density) {
                        (
                            (average.doubleValue * canvasSize.value.height.value) / chartMax
                        ).toFloat().dp.toPx()
                    }
                // The line is drawn by a Canvas that fills the chart Box, placed after the bar Row
                // so it is painted over the bars.
                DrawAverageLine(averageHeight.floatValue, averageLineColor, with(density) { topYOffsetHeight.toPx() })
            }

            // The axis column to the right of the chart receives the formatted average and the
            // pixel height computed above, so its label lines up with the dashed line.
            DrawRightNumbers(
                chartMax,
                chartHalf,
                textColor = chartTextColor,
                averageValue = formatDouble(average.doubleValue),
                averageHeight = averageHeight.floatValue,
                averageTextColor = Design.Colors.Text.Primary.color,
            )
        }

        // The bottom labels are given the measured chart width, so each letter sits under its bar
        // column.
        DrawBottomTitles(canvasSize.value.width, barMarks, textColor = chartTextColor)
    }
}

/**
 * Balloon body: a caption from the string resource, then the used value with a fixed GB suffix,
 * then the month-year label.
 */
@Composable
private fun DrawBalloonContent(
    usedData: String,
    monthYearLabel: String,
) {
    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
    ) {
        Text(
            text = stringResource(R.string.ui2_monthly_usage_total_usage),
            style =
                Design
                    .StyleBuilder()
                    .weightMedium()
                    .heightXSmall()
                    .size12()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.X2S.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            ) {
                // alignBy(LastBaseline) on both texts lines up the 24 sp number and the 16 sp unit
                // on their text baselines rather than on the edges of their boxes.
                Text(
                    text = usedData,
                    modifier = Modifier.alignBy(LastBaseline),
                    style =
                        Design
                            .StyleBuilder()
                            .weightBold()
                            .heightMedium()
                            .size24()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                )

                Text(
                    text = "GB",
                    modifier = Modifier.alignBy(LastBaseline),
                    style =
                        Design
                            .StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                )
            }

            Text(
                text = monthYearLabel,
                style =
                    Design
                        .StyleBuilder()
                        .weightRegular()
                        .heightSmall()
                        .size14()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build(),
            )
        }
    }
}

/**
 * Draws a dashed horizontal line at height px above the bottom of the area it fills; Canvas y
 * grows downward, so the line sits at size.height − height.
 */
@Composable
private fun DrawAverageLine(
    height: Float,
    color: Color,
    strokeWidth: Float,
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val removeHeight = size.height - height
        // Uses the same pattern of 10 px dashes and 15 px gaps as the column separators.
        val dashedLinePathEffect =
            PathEffect.dashPathEffect(
                intervals =
                    floatArrayOf(
                        10f,
                        15f,
                    ),
                phase = 0f,
            )

        drawLine(
            color = color,
            start = Offset(x = 0f, y = removeHeight),
            end = Offset(x = size.width, y = removeHeight),
            strokeWidth = strokeWidth,
            pathEffect = dashedLinePathEffect,
        )
    }
}

/**
 * Right-hand axis: three labels, each in a third of the height, for chartMax, chartHalf and
 * chartMin, plus the average value drawn averageHeight px above the bottom of the column.
 */
@Composable
private fun DrawRightNumbers(
    chartMax: Double,
    chartHalf: Double,
    chartMin: Double = 0.0,
    textColor: Color,
    averageValue: String,
    averageTextColor: Color,
    averageHeight: Float,
) {
    val textMeasurer = rememberTextMeasurer()
    val averageTextStyle = Design.StyleBuilder().weightBold().build().copy(color = averageTextColor, fontSize = 9.nonScaledSp)

    // The layout is used only to read the text height for centring, and it is measured again only
    // when averageValue changes.
    val layout =
        remember(averageValue) {
            textMeasurer.measure(
                text = averageValue,
                style = averageTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    Column(
        modifier =
            Modifier
                .padding(start = Design.Spacing.XS.dp)
                .width(30.dp)
                .fillMaxHeight()
                .drawBehind {
                    // topLeft is moved up by half the measured text height, so the average label
                    // is vertically centred on y = size.height − averageHeight, the same y as the
                    // dashed line.
                    val removeHeight = size.height - averageHeight
                    drawText(
                        textMeasurer = textMeasurer,
                        text = averageValue,
                        maxLines = 1,
                        style = averageTextStyle,
                        topLeft = Offset(0f, removeHeight - (layout.size.height / 2f)),
                        overflow = TextOverflow.Ellipsis,
                    )
                },
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Each label takes a third of the height through weight(1f) and aligns to the top, middle
        // or bottom of its third, which puts chartMax at the top edge and chartMin at the bottom.
        Text(
            text = formatDouble(chartMax),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(Alignment.Top),
            style =
                Design
                    .StyleBuilder()
                    .weightMedium()
                    .build()
                    .copy(color = textColor, fontSize = 9.nonScaledSp),
            maxLines = 1,
        )

        Text(
            text = formatDouble(chartHalf),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(Alignment.CenterVertically),
            style =
                Design
                    .StyleBuilder()
                    .weightMedium()
                    .build()
                    .copy(color = textColor, fontSize = 9.nonScaledSp),
            maxLines = 1,
        )

        // The zero label has the surface background, which paints over the average text drawn
        // behind the column when the average sits near the bottom.
        Text(
            text = formatDouble(chartMin),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(Alignment.Bottom)
                    .background(Design.Colors.Surface.Regular.color),
            style =
                Design
                    .StyleBuilder()
                    .weightMedium()
                    .build()
                    .copy(color = textColor, fontSize = 9.nonScaledSp),
            maxLines = 1,
        )
    }
}

/**
 * Lays out one label per bar in equal weighted slots across the given width, with start padding
 * matching the chart row's horizontal padding, so letters fall under the column centres;
 * monthName.first() throws if a name is empty.
 */
@Composable
private fun DrawBottomTitles(
    width: Dp,
    list: List<BarMark>,
    textColor: Color,
) {
    Row(
        modifier =
            Modifier
                .padding(start = Design.Spacing.L.dp)
                .width(width),
    ) {
        list.forEach { bar ->
            Text(
                text = bar.monthName.first().toString(),
                modifier =
                    Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                style =
                    Design
                        .StyleBuilder()
                        .weightMedium()
                        .build()
                        .copy(color = textColor, fontSize = 9.nonScaledSp),
            )
        }
    }
}

/**
 * Title line shown above the chart while no balloon is open.
 */
@Composable
private fun DrawTopTitle(
    title: String,
) {
    Text(
        modifier =
            Modifier
                .background(Design.Colors.Surface.Regular.color)
                .fillMaxWidth()
                .padding(start = Design.Spacing.L.dp),
        text = title,
        style =
            Design
                .StyleBuilder()
                .weightRegular()
                .heightXSmall()
                .size12()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
    )
}

/**
 * Formats with the default locale's grouping and at most one fraction digit, and drops trailing
 * zero fractions; 10.0 gives "10" and 1234.56 gives "1,234.6" in an English locale.
 */
private fun formatDouble(value: Double): String {
    val f = NumberFormat.getNumberInstance(Locale.getDefault())
    f.maximumFractionDigits = 1
    return f.format(value)
}

/**
 * Preview with twelve months; because LocalInspectionMode is true here, the bars are drawn at full
 * height without animation.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
private fun BarChartPreview() {
    BarChart(
        title = "Sept 2023 - Sept 2024",
        barMarks =
            listOf(
                BarMark("January", 5.8, "Jan 2024"),
                BarMark("February", 4.6, "Feb 2024"),
                BarMark("March", 6.2, "Mar 2024"),
                BarMark("April", 7.5, "Apr 2024"),
                BarMark("May", 8.1, "May 2024"),
                BarMark("June", 9.3, "Jun 2024"),
                BarMark("July", 8.9, "Jul 2024"),
                BarMark("August", 10.2, "Aug 2024"),
                BarMark("September", 7.8, "Sep 2024"),
                BarMark("October", 6.4, "Oct 2024"),
                BarMark("November", 5.1, "Nov 2024"),
                BarMark("December", 4.9, "Dec 2024"),
            ),
    )
}

/**
 * Preview of the balloon body alone, with a fixed value and label.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
private fun DrawBalloonContentPreview() {
    DrawBalloonContent("6.3", "Jul 2024")
}
