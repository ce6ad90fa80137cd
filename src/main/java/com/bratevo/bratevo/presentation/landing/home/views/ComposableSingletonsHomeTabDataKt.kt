/*
 * Holds two fixed composable lambdas built from preview samples. The first lays out HomeTabData in
 * a Column with a "TR" location and a trimmed sample card. The second shows RateIsNotAvailableView
 * for the same code.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.preview.PreviewSamples

internal object `ComposableSingletons$HomeTabDataKt` {
    // Home data tab with an almost-used-up sample card whose cellular data is emptied.
    internal val `lambda$1668457073`: @Composable () -> Unit = {
        Column {
            val location = UserCurrentLocation.Location("TR")
            // copy keeps the rest of the shared sample and clears only cellular data, plan and
            // reward.
            val model = PreviewSamples.homeCardUiModelAlmostOutOfData.copy(
                cellularData = CellularData.EMPTY,
                plan = null,
                reward = null
            )
            // Arguments are positional after false, and all eight trailing lambdas do nothing, so
            // callbacks have no effect here.
            HomeTabData(
                false,
                location,
                model,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    }

    /**
     * Uses the same "TR" code as the card above.
     */
    internal val `lambda$1360944357`: @Composable () -> Unit = {
        RateIsNotAvailableView("TR")
    }
}
