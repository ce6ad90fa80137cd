/*
 * Supplies the tab row's indicator slot with an indicator that follows the pager through
 * pagerTabIndicatorOffset but is drawn with no size. The tab row calls it with the tab positions
 * it has measured.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

internal class CallsTabIndicator(
  private val pagerState: PagerState,
) {
  /**
   * The pager offset is still applied, so the indicator keeps tracking page swipes even though it
   * has zero width and height.
   */
  @Composable
  operator fun invoke(tabPositions: List<TabPosition>) {
    // Zero-sized indicator: tabs show selection through their own background instead
    TabRowDefaults.Indicator(
      modifier = Modifier
        .pagerTabIndicatorOffset(pagerState, tabPositions)
        .width(0.dp)
        .height(0.dp),
    )
  }
}
