/*
 * Immutable plan-detail screen state; every field has a default, so the no-argument instance
 * starts with no loading, no error, no success payload and the first tab (index 0) selected.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsCellularDataUIModel

data class PaygPlanDetailState(
    val isLoading: Boolean = false,
    val countryCode: String? = null,
    val errorModel: ErrorModel? = null,
    val successModel: Success? = null,
    val selectedTabIndex: Int = 0,
    val isPayG: Boolean = false,
    val isDataAvailable: Boolean = false,
) {
    /**
     * Success pairs one main cellular data model with a list of string-keyed models, and isRegion
     * marks whether the region case applies.
     */
    data class Success(
        val cellularDataModel: CountryDetailsCellularDataUIModel,
        val cellularDataModelsOfRegion: List<Pair<String, CountryDetailsCellularDataUIModel>>,
        val isRegion: Boolean,
    )
}
