package com.bratevo.bratevo.presentation.add_funds

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

/**
 * A Pager Tab Indicator.
 *
 * @param pagerState The state of the pager.
 * @param tabPositions The list of tab positions.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun PagerTabIndicator(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    // A zero width and height keep the indicator invisible, although pagerTabIndicatorOffset still
    // positions it from the pager's current page, scroll offset and tabPositions.
    TabRowDefaults.Indicator(
        modifier = Modifier
            .pagerTabIndicatorOffset(pagerState, tabPositions)
            .width(0.dp)
            .height(0.dp)
    )
}
