/*
 * Holds three private composable lambdas. One has a RowScope receiver and draws ProductPayGIcon.
 * The other two have a ColumnScope receiver and call PayGView with the same prices, the same
 * country, isRegion true and no-op callbacks.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.ProductPayGIcon

/**
 * The RowScope receiver means this lambda can only be invoked inside a row's content.
 */
private val payGViewPreview1: @Composable RowScope.() -> Unit = {
    ProductPayGIcon()
}

/**
 * Data-unavailable case for a logged-in user, with Dollar(5) as the data price and Dollar(2.4) as
 * the call price.
 */
private val payGViewPreview2: @Composable ColumnScope.() -> Unit = {
    PayGView(
        isDataAvailable = false,
        isUserLogin = true,
        isRegion = true,
        onMoreDetailsClick = {},
        cellularDataPrice = Dollar(5),
        callPrice = Dollar(2.4),
        currentCountry = Country("pr", "X"),
        onSeeAllRatesClick = {},
        onAddCreditsClick = {}
    )
}

/**
 * Every argument matches the previous lambda except isDataAvailable, which is true here.
 */
private val payGViewPreview3: @Composable ColumnScope.() -> Unit = {
    PayGView(
        isDataAvailable = true,
        isUserLogin = true,
        isRegion = true,
        onMoreDetailsClick = {},
        cellularDataPrice = Dollar(5),
        callPrice = Dollar(2.4),
        currentCountry = Country("pr", "X"),
        onSeeAllRatesClick = {},
        onAddCreditsClick = {}
    )
}
