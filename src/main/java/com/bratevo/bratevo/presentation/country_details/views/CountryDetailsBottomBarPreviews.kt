/*
 * Holds one private ColumnScope composable lambda that calls CountryDetailsBottomBar for a
 * logged-in user with a no-op onIntent.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private val countryDetailsBottomBarPreview1: @Composable ColumnScope.() -> Unit = {
    CountryDetailsBottomBar(
        isUserLogin = true,
        onIntent = {}
    )
}
