/*
 * Bundles per-month usage summaries with monthly total and average usage figures.
 */
package com.bratevo.bratevo.domain.model

data class TripDataAllMonthsModel(
    val monthlyUsageSummary: List<MonthlyUsageSummaryModel>,
    val totalUsageMonthly: Double,
    val averageUsageMonthly: Double,
)
