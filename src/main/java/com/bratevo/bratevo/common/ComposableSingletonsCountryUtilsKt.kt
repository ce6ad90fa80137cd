/*
 * Holds three composable lambdas, each drawing CountryWithIconView on the regular surface
 * background for a fixed country code.
 */
package com.bratevo.bratevo.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import com.bratevo.bratevo.ui.theme.Design

object `ComposableSingletons$CountryUtilsKt` {
    /**
     * Uses the code "KK" without fillMaxWidth, unlike the other two.
     */
    internal val `lambda$-134256914`: @Composable () -> Unit = {
        CountryWithIconView(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            countryCode = "KK",
        )
    }

    /**
     * Fills the available width for the code "TR".
     */
    internal val `lambda$-1860323060`: @Composable () -> Unit = {
        CountryWithIconView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Design.Colors.Surface.Regular.color),
            countryCode = "TR",
        )
    }

    /**
     * Fills the width and takes its code from FakeAlpha2Codes.RegionGlobal rather than a literal.
     */
    internal val `lambda$1421562784`: @Composable () -> Unit = {
        CountryWithIconView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Design.Colors.Surface.Regular.color),
            countryCode = FakeAlpha2Codes.RegionGlobal().alpha2Code,
        )
    }
}
