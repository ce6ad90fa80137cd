/*
 * User actions sent to the slides view model; clicks carry a Context so navigation can check
 * whether the device supports eSIM.
 */
package com.bratevo.bratevo.presentation.launcher.slides

import android.content.Context

sealed interface LauncherSlidesScreenIntent {
    data class OnNextClick(val context: Context) : LauncherSlidesScreenIntent
    data class OnSkipClick(val context: Context) : LauncherSlidesScreenIntent
    data class OnPageChanged(val index: Int) : LauncherSlidesScreenIntent
}
