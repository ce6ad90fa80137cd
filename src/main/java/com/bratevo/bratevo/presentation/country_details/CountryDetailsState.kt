/*
 * Immutable state for a country or region details screen: a loading flag and an optional error sit
 * beside an optional Success payload, while selected and popular plan indices, the selected tab
 * index and a bottom-sheet flag are kept as plain values.
 */
package com.bratevo.bratevo.presentation.country_details

import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.content_engine.DestinationSpecificBannerModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel

/**
 * isRegion has no default, so every construction must supply it; selectedTabIndex starts at 1
 * rather than 0, while both plan indices start at 0.
 */
data class CountryDetailsState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val successModel: Success? = null,
    val selectedPlanIndex: Int = 0,
    val popularPlanIndex: Int = 0,
    val isRegion: Boolean,
    val isLoggedIn: Boolean = false,
    val isPLanPayGComparisonBottomSheetOpen: Boolean = false,
    val selectedTabIndex: Int = 1,
) {
    /**
     * Loaded data bundling prices, plans, coverage and the user's balance; banner is the only
     * nullable member.
     */
    data class Success(
        val callPrice: Dollar,
        val cellularPrice: Dollar,
        val cellularDataPlans: List<CountryDetailsPlanModel>,
        val banner: DestinationSpecificBannerModel?,
        val destinationsOfRegion: List<String>,
        val isDataAvailable: Boolean,
        val isBannedDestination: Boolean,
        val coverageRegions: List<DestinationModel.Detail>,
        val possibleData: CellularData,
        val userBalance: Dollar
    )
}
