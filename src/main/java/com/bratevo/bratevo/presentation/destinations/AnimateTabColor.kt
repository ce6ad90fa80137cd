/*
 * Suspends while animating a tab chip's colour toward the primary colour if its index is the
 * pager's current page, and toward the chip background colour otherwise.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.PagerState
import com.bratevo.bratevo.ui.theme.chipTabBackgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

suspend fun animateTabColor(color: Animatable<Color, AnimationVector4D>, pagerState: PagerState, index: Int) {
    val targetColor = when (pagerState.currentPage == index) {
        true -> bratevoPrimaryColor
        false -> chipTabBackgroundColor
    }

    // Suspends until the animation finishes or the calling coroutine is cancelled, so callers
    // should run it in its own launched coroutine.
    color.animateTo(
        targetValue = targetColor
    )
}
