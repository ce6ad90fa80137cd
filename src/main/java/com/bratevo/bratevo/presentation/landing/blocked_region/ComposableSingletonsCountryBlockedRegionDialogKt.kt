/*
 * Holds one shared composable lambda that renders CountryBlockedRegionDialog with the fixed
 * argument "US".
 */
package com.bratevo.bratevo.presentation.landing.blocked_region

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCountryBlockedRegionDialogKt {
    val lambda: @Composable () -> Unit = {
        CountryBlockedRegionDialog("US")
    }
}
