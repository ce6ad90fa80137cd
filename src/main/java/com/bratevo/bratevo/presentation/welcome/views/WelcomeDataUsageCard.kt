/*
 * Renders the welcome screen's data card. It shows a title, an optional donut chart with a legend,
 * a description and an optional total section, and when sources exist it adds a horizontal pager
 * of source views with dot indicators. The chart and the pager are linked through one selection
 * state. Tapping a slice or a legend entry stores that slice's index, and a LaunchedEffect maps
 * the slice to a matching source and scrolls the pager to it. The upper block squares off its
 * bottom corners when the pager follows, so the two parts read as one surface.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.component.DashedHorizontalDivider
import com.bratevo.bratevo.ui.component.home_card.HomeCardTotalExpandableView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.SourceView
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@Composable
fun WelcomeDataUsageCard(
    model: WelcomeDataUsageCardModel,
    modifier: Modifier = Modifier,
    onAddCreditClick: () -> Unit = {},
    onGetAPlanClick: () -> Unit = {},
    onPlanClick: (HomeCardUiModel.Source.Plan) -> Unit = {},
    onRewardClick: (HomeCardUiModel.Source.Reward) -> Unit = {},
    onSeeAllRatesClick: () -> Unit = {},
){
    val chart = model.chart
    // False when sources are null or empty, and also when the total reports NoAvailableData. For
    // example, two sources with NoAvailableData still hide the divider, the pager and the dots.
    val hasSources = !model.sources.isNullOrEmpty() && model.totalExpandable !is HomeCardUiModel.TotalExpandable.NoAvailableData
    // Zero-valued slices are dropped, and this same list is passed to the chart, the legend and
    // the effect. Every selection index therefore points into this filtered list, not into
    // chart.slices. The list is recomputed only when the slices list changes.
    val filteredChartSlices = remember(chart?.slices) {
        chart?.slices?.filter { it.value != 0f } ?: emptyList()
    }
    // Null means no slice is selected. Only the chart and legend callbacks set it, and nothing
    // here clears it.
    val selectionState = remember { mutableStateOf<Int?>(null) }
    // The page count is read through the lambda, so it follows the current size of model.sources.
    // Null sources give zero pages.
    val pagerState = rememberPagerState( initialPage = 0) {
        model.sources?.size ?: 0
    }

    // Scrolls the pager to the source that matches the selected chart slice.
    LaunchedEffect(selectionState.value) {
        // Each early return skips the scroll: no selection, an index outside the filtered slices,
        // or null sources.
        val selectedIndex = selectionState.value ?: return@LaunchedEffect
        val selectedSlice = filteredChartSlices.getOrNull(selectedIndex) ?: return@LaunchedEffect
        val sources = model.sources ?: return@LaunchedEffect
        // A Reward slice matches the first Reward source of any subclass, while other slices need
        // a source of exactly the same runtime class. For example, with slices [Plan, Reward] and
        // sources [Reward, Plan], selecting index 0 scrolls to page 1.
        val targetIndex = if (selectedSlice.type is HomeCardUiModel.Source.Reward) {
            sources.indexOfFirst { it is HomeCardUiModel.Source.Reward }
        } else {
            sources.indexOfFirst { it::class.java == selectedSlice.type::class.java }
        }
        // indexOfFirst gives -1 when no source matches, so nothing scrolls. Re-selecting the page
        // already shown is also skipped.
        if (targetIndex >= 0 && targetIndex != pagerState.currentPage) {
            pagerState.animateScrollToPage(targetIndex)
        }
    }

    Column(
        modifier = modifier
    ) {
        // The padding before the background insets the surface from the card edges, and the
        // padding after it spaces the content inside. When the pager follows, the bottom corners
        // are square so the divider sits flush underneath.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp)
                .background(Design.Colors.Surface.Regular.color, RoundedCornerShape(
                    topStart = Design.Radius.Large.dp,
                    topEnd = Design.Radius.Large.dp,
                    bottomStart = if (hasSources) 0.dp else Design.Radius.Large.dp,
                    bottomEnd =  if (hasSources) 0.dp else Design.Radius.Large.dp
                ))
                .padding(Design.Spacing.L.dp)
        ) {
            Text(
                text = stringResource(R.string.welcome_screen_data_card_title),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .size20()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            chart?.let {
                // The chart appears only with more than one source. With zero or one source it is
                // skipped even if model.chart is set.
                if ((model.sources?.size ?: 0) > 1) {
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The chart reports taps by index into filteredChartSlices, and that index
                        // feeds the scroll effect above.
                        DataUsageDonutChart(
                            centerValueColor =  it.centerValueColor,
                            chartSize = it.donutSize,
                            strokeWidth = it.donutStrokeWidth,
                            startAngleDegrees = it.startAngleDegrees,
                            centerValue = it.centerValue,
                            slices = filteredChartSlices,
                            selectedSliceIndex = selectionState.value,
                            onSliceSelected = { selectionState.value = it },
                        )
                        // The legend shares the slice list and the selection with the chart, so a
                        // pick in either one highlights in both.
                        if (it.showLegend) {
                            Spacer(modifier = Modifier.width(Design.Spacing.ML.dp))
                            DataUsageDonutLegend(
                                slices = filteredChartSlices,
                                selectedSliceIndex = selectionState.value,
                                onSliceSelected = { selectionState.value = it }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                }
            }
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            Text(
                text = annotatedStringResource(R.string.welcome_screen_data_card_description),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightSmall()
                    .size14()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )

            // The total section gets its own light contrast background, clipped to the same medium
            // radius, and passes that color through customBackgroundColor.
            model.totalExpandable?.let { totalExpandableValue ->
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                HomeCardTotalExpandableView(
                    modifier = Modifier
                        .background(
                            color = Design.Colors.Surface.Contrast.Light.color,
                            shape = RoundedCornerShape(Design.Radius.Medium.dp)
                        )
                        .clip(RoundedCornerShape(Design.Radius.Medium.dp)),
                    model = totalExpandableValue,
                    onAddCreditClick = onAddCreditClick,
                    onGetAPlanClick = onGetAPlanClick,
                    useDashedDivider = false,
                    customBackgroundColor = Design.Colors.Surface.Contrast.Light
                )
            }

        }



        if (hasSources) {
            DashedHorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.M.dp)

            )

            // Pages are indexed like model.sources. getOrNull hands SourceView a null source
            // instead of throwing when a page index has no entry.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = Design.Spacing.S.dp),
                state = pagerState
            ) { page ->
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.S.dp),
                   contentAlignment = Alignment.TopStart) {
                    // The fixed 148dp height keeps every page the same height while swiping.
                    SourceView(
                        modifier = Modifier
                            .height(148.dp),
                        false,
                        source = model.sources?.getOrNull(page),
                        onPlanClick = onPlanClick,
                        onRewardClick = onRewardClick,
                        onSeeAllRatesClick = onSeeAllRatesClick,
                    )
               }
            }

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // currentPage changes both on a swipe and on the animated scroll started by a chart
            // selection, so the dots track both.
            PagerDots(
                count = model.sources?.size ?: 0,
                selectedIndex = pagerState.currentPage
            )
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        }

    }

}

@Composable
private fun PagerDots(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier
) {
    // Zero or one page shows no dots.
    if (count <= 1) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            val isSelected = index == selectedIndex
            // Each dot is 6dp wide with 3dp of padding on either side, so it takes 12dp. Three
            // dots need 36dp, centered in the row. The selected dot uses the extra-high gray and
            // the others use medium gray.
            Box(
                modifier = Modifier
                    .padding(horizontal = 3.dp)
                    .size(6.dp)
                    .background(
                        color = if (isSelected) Design.Colors.Fill.Gray.ExtraHigh.color else Design.Colors.Fill.Gray.Medium.color,
                        shape = CircleShape
                    )
            )
        }
    }
}

@Composable
@Suppress("Unused")
private fun Preview(
    @PreviewParameter(WelcomeDataUsageCardPreviewProvider::class)
    model: WelcomeDataUsageCardModel,
) {
    BratevoPreview {
        // Provides Locale.US through LocalLocale so that any text depending on that local renders
        // the same in every preview.
        CompositionLocalProvider(
            LocalLocale provides Locale.US
        ) {
            // The Scaffold's inner padding is applied to the card so it stays within the content
            // area.
            Scaffold(
                containerColor = Design.Colors.Surface.Contrast.Light.color
            ) {
                WelcomeDataUsageCard(
                    model = model,
                    modifier = Modifier
                        .padding(it)
                )
            }
        }
    }
}
