/*
 * Keeps an empty composable and a sample region-destinations sheet built with a
 * SuffixRegionDestinations title for "tr", a remembered query, and the destination codes "tr" and
 * "us".
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

object `ComposableSingletons$RegionDestinationsBottomSheetKt` {

    /**
     * The body is empty, so invoking it emits nothing.
     */
    internal val `lambda$279823582`: @Composable () -> Unit = {
    }

    /**
     * The query starts blank and both callbacks do nothing, so closing and clearing have no effect
     * here.
     */
    internal val `lambda$1366515417`: @Composable () -> Unit = {
        val title = RegionDestinationsBottomSheetTitle.SuffixRegionDestinations("tr")
        val query = remember { mutableStateOf(TextFieldValue("")) }
        RegionDestinationsCoreBottomSheet(
            title = title,
            searchQuery = query,
            destinationsOfRegion = listOf("tr", "us"),
            onDismiss = {},
            onClearClick = {},
        )
    }
}
