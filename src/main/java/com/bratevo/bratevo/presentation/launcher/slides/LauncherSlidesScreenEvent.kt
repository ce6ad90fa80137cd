/*
 * Navigation targets that the slides screen sets once the user leaves the slides.
 */
package com.bratevo.bratevo.presentation.launcher.slides

sealed interface LauncherSlidesScreenEvent {
    data object NavigateToESIMNotAvailableInfo : LauncherSlidesScreenEvent

    data object NavigateToLauncher : LauncherSlidesScreenEvent
}
