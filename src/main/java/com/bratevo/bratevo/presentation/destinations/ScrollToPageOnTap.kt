/*
 * Click handler for one tab: it launches an animated pager scroll to the tab's fixed index, so a
 * tap moves the pager to that page.
 */
package com.bratevo.bratevo.presentation.destinations

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageOnTap(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
