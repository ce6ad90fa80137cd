/*
 * Draws a pill-shaped row of tabs, one per label in `pages`, whose selection follows
 * `pagerState.currentPage`. Clicks only pass the tapped index to `onTabClick`. The row never moves
 * the pager itself, so the caller must scroll the pager for the selection to change. Each tab
 * keeps its own remembered color animation that fades its background between a gray fill and the
 * primary button fill as it gains or loses selection. The Material indicator and divider slots are
 * left empty, so this animated background is the only selection cue apart from the text color.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.animation.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.nonScaledSp
import com.bratevo.bratevo.presentation.common.NoRippleInteractionSource
import com.bratevo.bratevo.presentation.landing.calls.AutoResizeText
import com.bratevo.bratevo.presentation.landing.calls.FontSizeRange
import com.bratevo.bratevo.ui.theme.Design

/**
 * The index given to `onTabClick` is the label's position in `pages`, so labels and pager pages
 * must be in the same order.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun CallsTabRow(
    pages: List<String>,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit
) {
    // The background is set before `padding`, so it fills the full width while the border and clip
    // apply only inside the horizontal inset. The empty `indicator` and `divider` lambdas remove
    // Material's underline and bottom line.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .height(Design.Spacing.X2L.dp)
            .padding(
                vertical = 0.dp,
                horizontal = Design.Spacing.M.dp
            )
            .border(
                width = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color,
                shape = RoundedCornerShape(Design.Radius.Full.dp)
            )
            .clip(RoundedCornerShape(Design.Radius.Full.dp)),
        backgroundColor = Design.Colors.Fill.Gray.Light.color,
        indicator = { tabPositions -> },
        divider = {}
    ) {
        // Each tab keeps its own animation state, remembered by position in this loop.
        pages.forEachIndexed { i, s ->

            val indicatorColor = remember {
                // Every tab starts at the unselected gray. On first composition the effect below
                // runs once and animates the selected tab to the primary color, so the initial
                // selection fades in.
                Animatable(Design.Colors.Fill.Gray.Light.color)
            }

            // The key is a Boolean, so the effect restarts only when this tab's selected state
            // flips, not on every page change. A restart cancels any running animation, and the
            // new one starts from the current color.
            LaunchedEffect(pagerState.currentPage == i) {
                indicatorColor.animateTo(
                    targetValue = if (pagerState.currentPage == i) Design.Colors.Button.Primary.Idle.Fill.color else Design.Colors.Fill.Gray.Light.color
                )
            }

            // The first tab gets a start inset and the last gets an end inset, while inner edges
            // get none, so neighboring tabs touch. With a single page the `i == 0` branch wins, so
            // it gets no end inset. Labels containing a space may wrap to two lines, others stay
            // on one. The text size may shrink to half of S12. Text color switches at once, while
            // the background fades.
            Tab(
                selected = pagerState.currentPage == i,
                onClick = { onTabClick(i) },
                modifier = Modifier
                    .padding(
                        if (i == 0) PaddingValues(
                            start = Design.Spacing.X2S.dp,
                            top = Design.Spacing.X2S.dp,
                            end = 0.dp,
                            bottom = Design.Spacing.X2S.dp
                        ) else if (i == pages.size - 1) PaddingValues(
                            start = 0.dp,
                            top = Design.Spacing.X2S.dp,
                            end = Design.Spacing.X2S.dp,
                            bottom = Design.Spacing.X2S.dp
                        ) else PaddingValues(
                            start = 0.dp,
                            top = Design.Spacing.X2S.dp,
                            end = 0.dp,
                            bottom = Design.Spacing.X2S.dp
                        )
                    )
                    .background(
                        color = indicatorColor.value,
                        shape = RoundedCornerShape(Design.Radius.Full.dp)
                    ),
                interactionSource = remember {
                    NoRippleInteractionSource()
                },
                text = {
                    AutoResizeText(
                        text = s,
                        fontSizeRange = FontSizeRange(
                            (Design.Font.Size.S12.unit / 2).nonScaledSp,
                            Design.Font.Size.S12.unit.nonScaledSp
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = if (s.contains(" ")) 2 else 1,
                        overflow = TextOverflow.Ellipsis,
                        style = Design
                            .StyleBuilder()
                            .size12()
                            .weightMedium()
                            .alignCenter()
                            .setColor(if (pagerState.currentPage == i) Design.Colors.Text.Negative else Design.Colors.Text.Secondary)
                            .build()
                    )
                }
            )
        }
    }
}

/**
 * Preview of the row with four localized labels and no click handling.
 */
@Preview
@Composable
fun CallsTabRowPreview() {
    // These four labels match the pager count of 4 on the next line.
    val pages = listOf(stringResource(R.string.calls_tab_favorites), stringResource(R.string.calls_tab_recents), stringResource(R.string.calls_tab_contacts),stringResource(R.string.calls_tab_keypad))
    // `onTabClick` is a no-op here, so tapping a tab in the preview never changes the selected
    // tab.
    val pagerState = rememberPagerState { 4 }
    CallsTabRow(pages = pages, pagerState = pagerState, onTabClick = {})
}
