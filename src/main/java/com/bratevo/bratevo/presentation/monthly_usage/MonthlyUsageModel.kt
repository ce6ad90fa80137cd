/*
 * Bundles preformatted summary strings, months grouped in pairs keyed by an Int, and bar chart
 * title and bars.
 */
package com.bratevo.bratevo.presentation.monthly_usage

data class MonthlyUsageModel(
    val monthlyAverage: String,
    val totalUsage: String,
    val months: List<Pair<Int, List<MonthModel>>>,
    val barChartTitle: String,
    val barMarks: List<BarMark>,
)
