/*
 * Wraps one DestinationModel network detail as a cellular data row.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import com.bratevo.bratevo.domain.model.DestinationModel

data class CountryDetailsCellularDataUIModel(
    val network: DestinationModel.Detail.NetworkModel
)
