/*
 * Fills a tab row's indicator slot: given the tab positions, it draws the standard indicator,
 * placed by the pager's current scroll offset. The class is itself a composable lambda over the
 * tab position list, so an instance can be passed directly as the indicator.
 */
package com.bratevo.bratevo.presentation.destinations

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

class TabIndicatorContent(private val pagerState: PagerState) : @Composable (List<TabPosition>) -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = Modifier
                .pagerTabIndicatorOffset(
                    pagerState = pagerState,
                    tabPositions = tabPositions
                )
                .width(0.dp)
                .height(0.dp)
        )
    }
}
