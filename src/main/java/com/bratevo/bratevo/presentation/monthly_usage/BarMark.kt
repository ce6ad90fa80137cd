/*
 * Holds one chart bar: its month name, numeric value and month-year label.
 */
package com.bratevo.bratevo.presentation.monthly_usage

data class BarMark(
    val monthName: String, val value: Double, val monthYearLabel: String
)
