package com.bratevo.bratevo.presentation.launcher.slides

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Preview content: the core slides screen on the first slide with no-op callbacks.
internal val launcherSlidesPreviewContent: @Composable ColumnScope.() -> Unit = {
    LauncherSlidesCoreScreen(
        0,
        { _: Int -> },
        {},
        {}
    )
}
