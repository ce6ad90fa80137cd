/*
 * Holds two private ColumnScope composable lambdas that call PlanView for country DE. Both pass
 * the same three CountryDetailsPlanModel entries, built with positional arguments, and no-op
 * callbacks, and they differ only in isUserLogin. Both select index 0 and pass -1 as
 * popularPlanIndex, a value that no index of the three-item list takes.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.country_details.CountryDetailsPlanModel

/**
 * Logged-in case. The three plans are labelled 10, 20 and 30 GB and all share the first Dollar
 * value of 1. The last two also share a second Dollar value of 29.95, and every entry carries the
 * same two trailing strings.
 */
private val planViewPreview1: @Composable ColumnScope.() -> Unit = {
    PlanView(
        countryCode = "DE",
        isUserLogin = true,
        plans = listOf(
            CountryDetailsPlanModel(
                "10 GB",
                Dollar(1),
                Dollar(19.95),
                "de",
                "RW5"
            ),
            CountryDetailsPlanModel(
                "20 GB", Dollar(1), Dollar(29.95),
                "de", "RW5"
            ),
            CountryDetailsPlanModel(
                "30 GB", Dollar(1), Dollar(29.95),
                "de", "RW5"
            ),

        ),
        selectedPlanIndex = 0,
        onPlanSelected = {},
        onMoreDetailsClick = {},
        onBuyPlanClick = {},
        onSeeValidDestinationsClicked = {},
        isRegion = false,
        popularPlanIndex = -1,
        destinationsOfRegion = emptyList()
    )
}

/**
 * Logged-out case. Apart from isUserLogin, every argument matches the previous lambda, including
 * isRegion false and an empty destinationsOfRegion list.
 */
private val planViewPreview2: @Composable ColumnScope.() -> Unit = {
    PlanView(
        countryCode = "DE",
        isUserLogin = false,
        plans = listOf(
            CountryDetailsPlanModel(
                "10 GB",
                Dollar(1),
                Dollar(19.95),
                "de",
                "RW5"
            ),
            CountryDetailsPlanModel(
                "20 GB", Dollar(1), Dollar(29.95),
                "de", "RW5"
            ),
            CountryDetailsPlanModel(
                "30 GB", Dollar(1), Dollar(29.95),
                "de", "RW5"
            ),

            ),
        selectedPlanIndex = 0,
        onPlanSelected = {},
        onMoreDetailsClick = {},
        onBuyPlanClick = {},
        onSeeValidDestinationsClicked = {},
        isRegion = false,
        popularPlanIndex = -1,
        destinationsOfRegion = emptyList()
    )
}
