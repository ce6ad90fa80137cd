/*
 * Holds the shown slide index plus a pending navigation event, which clearEvent resets.
 */
package com.bratevo.bratevo.presentation.launcher.slides

data class LauncherSlidesScreenState(
    val currentSlideIndex: Int = 0,
    val event: LauncherSlidesScreenEvent? = null,
)
