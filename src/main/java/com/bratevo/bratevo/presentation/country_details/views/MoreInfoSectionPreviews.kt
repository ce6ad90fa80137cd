/*
 * Holds one private ColumnScope composable lambda that calls MoreInfoSection with a no-op onIntent
 * handler.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private val moreInfoSectionPreview1: @Composable ColumnScope.() -> Unit = {
    MoreInfoSection(
        onIntent = {}
    )
}
