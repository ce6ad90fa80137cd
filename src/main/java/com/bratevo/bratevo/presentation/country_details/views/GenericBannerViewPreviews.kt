/*
 * Declares one private ColumnScope composable lambda whose body is empty, so it emits nothing.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private val genericBannerViewPreview1: @Composable ColumnScope.() -> Unit = {
}
