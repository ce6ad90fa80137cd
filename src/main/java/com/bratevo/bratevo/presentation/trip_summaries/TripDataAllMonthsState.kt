/*
 * Holds the trip-summaries screen state for all months: a loading flag, an optional error and the
 * optional loaded model.
 */
package com.bratevo.bratevo.presentation.trip_summaries

import com.bratevo.bratevo.domain.model.TripDataAllMonthsModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class TripDataAllMonthsState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val tripDataAllMonthsModel: TripDataAllMonthsModel? = null
)
