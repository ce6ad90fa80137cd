/*
 * Holds one private ColumnScope composable lambda that calls CountryDetailsTopBar for country code
 * gb with a no-op onIntent.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private val countryDetailsTopBarPreview1: @Composable ColumnScope.() -> Unit = {
    CountryDetailsTopBar(
        countryCode = "gb",
        onIntent = {}
    )
}
