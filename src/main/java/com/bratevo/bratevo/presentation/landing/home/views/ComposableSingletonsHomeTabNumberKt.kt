/*
 * Holds one fixed composable lambda that lays out HomeTabNumber in a Column. It passes the
 * no-total expandable sample card, the persistent sample list of user numbers, false, a "DE"
 * location and four callbacks that do nothing.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.ui.preview.PreviewSamples

internal object `ComposableSingletons$HomeTabNumberKt` {
    internal val `lambda$915732689`: @Composable () -> Unit = {
        Column {
            val homeCardUiModel = PreviewSamples.homeCardUiModelNoTotalExpandable
            val userNumbers = PreviewSamples.userNumbersPersistentList
            val location = UserCurrentLocation.Location("DE")
            // Arguments are positional, so their order must match HomeTabNumber's parameters.
            HomeTabNumber(
                homeCardUiModel,
                userNumbers,
                false,
                location,
                {},
                {},
                {},
                {}
            )
        }
    }
}
