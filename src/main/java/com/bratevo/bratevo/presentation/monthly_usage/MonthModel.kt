/*
 * Pairs one month's date and display name with its Dollar cost and numeric usage.
 */
package com.bratevo.bratevo.presentation.monthly_usage

import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDate

data class MonthModel(
    val date: LocalDate, val monthName: String, val cost: Dollar, val usageData: Double
)
