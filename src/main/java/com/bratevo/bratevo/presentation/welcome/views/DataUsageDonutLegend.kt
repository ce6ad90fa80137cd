/*
 * Renders the donut chart's legend as a vertical list with one row per slice: a colored dot, the
 * slice label and its formatted value. The caller owns the selection. `selectedSliceIndex` drives
 * each row's animated scale and fade. A tap only reports the new index, or null, through
 * `onSliceSelected`, so the highlight changes only when the caller passes that value back in.
 * Without a callback the rows are not clickable.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

/**
 * A selected row is drawn 8% larger than the others.
 */
private const val LEGEND_SELECTED_SCALE = 1.08f
/**
 * This alpha replaces the alpha of the dot and both texts on every row that is not selected.
 */
private const val LEGEND_UNSELECTED_ALPHA = 0.4f
/**
 * This duration drives both the scale animation and the alpha animation.
 */
private const val LEGEND_SCALE_ANIMATION_MS = 200

@Composable
fun DataUsageDonutLegend(
    modifier: Modifier = Modifier,
    slices: List<DonutChartSlice>,
    selectedSliceIndex: Int? = null,
    onSliceSelected: ((Int?) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp)
    ) {
        // Both animations are created inside the loop, so Compose keys their state by the row's
        // position and not by the slice. If the list is reordered, each animation stays with its
        // index.
        slices.forEachIndexed { index, slice ->
            val isSelected = selectedSliceIndex != null && index == selectedSliceIndex

            // When the selection changes, the scale moves between 1 and 1.08 over 200 ms.
            val legendScale by animateFloatAsState(
                targetValue = if (isSelected) LEGEND_SELECTED_SCALE else 1f,
                animationSpec = tween(LEGEND_SCALE_ANIMATION_MS),
                label = "legendScale"
            )
            // Rows other than the selected one fade out while a selection exists
            val legendAlpha by animateFloatAsState(
                targetValue = if (selectedSliceIndex == null || isSelected) 1f else LEGEND_UNSELECTED_ALPHA,
                animationSpec = tween(LEGEND_SCALE_ANIMATION_MS),
                label = "legendAlpha"
            )

            // The row height is fixed, and `scale` is only a drawing transform. A selected row
            // therefore grows past its bounds without pushing its neighbours.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Design.Spacing.ML.dp)
                    .scale(legendScale)
                    .then(
                        if (onSliceSelected != null) {
                            // Setting `indication` to null removes the tap ripple, so scale and
                            // fade are the only feedback. The interaction source is remembered per
                            // row.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Tapping the selected row clears the selection
                                onSliceSelected(if (isSelected) null else index)
                            }
                        } else Modifier
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dot uses the slice's color with its alpha replaced by `legendAlpha`.
                Box(
                    modifier = Modifier
                        .size(Design.Spacing.SM.dp)
                        .background(slice.color().copy(alpha = legendAlpha), CircleShape)
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                // The explicit `color` argument overrides the color set in the style, so the fade
                // comes from that argument.
                Text(
                    text = slice.label(),
                    style = Design.StyleBuilder()
                        .weightMedium()
                        .heightXSmall()
                        .size12()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build(),
                    color = Design.Colors.Text.Tertiary.color.copy(alpha = legendAlpha)
                )
                // The weighted spacer takes the leftover width and pushes the value to the
                // trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = slice.value(),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightSmall()
                        .size14()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                    color = Design.Colors.Text.Primary.color.copy(alpha = legendAlpha)
                )
            }
        }
    }
}

//MARK: - Previews
@Preview
@Composable
private fun DataUsageDonutLegendPreview() {
    // Shows one slice of each source kind, with no selection and no callback, so the rows are
    // static.
    DataUsageDonutLegend(
        slices = listOf(
            DonutChartSlice(
                type = HomeCardUiModel.Source.Reward.Data(
                    isInUse = false,
                    rewardName = "SNOW25",
                    totalData = CellularData(1.0),
                    remainingData = CellularData(1.0),
                    sourceExpandable = null,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    isExpired = false,
                    coverage = null
                )
            ),
            DonutChartSlice(
                type = HomeCardUiModel.Source.Plan(
                    isInUse = false,
                    coverage = CoveragePlan.Country(destinationCode = "us"),
                    totalData = CellularData(1.0),
                    remainingData = CellularData(1.0),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                )
            ),
            DonutChartSlice(
                type = HomeCardUiModel.Source.PayG(
                    isInUse = false,
                    credit = Dollar(amount = 2),
                    data = CellularData(3.0),
                    currentRate = Dollar(amount = 2)
                )
            )
        )
    )
}
