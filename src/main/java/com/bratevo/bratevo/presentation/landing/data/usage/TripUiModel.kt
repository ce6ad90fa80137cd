/*
 * Holds one trip's usage, cost and period for display. startDate is nullable, so code reading it
 * must handle a missing start.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDate

data class TripUiModel(
    val countryCode: String,
    val startDate: LocalDate?,
    val periodDays: Int,
    val usage: CellularData,
    val cost: Dollar,
    val isCurrentTrip: Boolean
)
