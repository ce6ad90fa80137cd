/*
 * Holds usage and cost totals for one month, keyed by a month and a year number.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar

data class MonthUiModel(
    val month: Int,
    val year: Int,
    val usage: CellularData,
    val cost: Dollar
)
