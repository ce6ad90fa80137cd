/*
 * Describes the bottom sheet's state as a loading flag with an optional error and an optional
 * success payload.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class CountryDetailsBottomSheetState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val successModel: Success? = null
) {
    /**
     * Success payload: call rates split into same-country and other-country lists, one cellular
     * data model, a list of string-keyed maps of cellular data models, and two flags.
     */
    data class Success(
        val sameCountryList: List<CountryDetailsCallUIModel>,
        val otherCountriesList: List<CountryDetailsCallUIModel>,
        val cellularDataModel: CountryDetailsCellularDataUIModel,
        val cellularDataModelsOfRegion: List<Map<String, CountryDetailsCellularDataUIModel>>,
        val isRegion: Boolean,
        val isDataAvailable: Boolean
    )
}
