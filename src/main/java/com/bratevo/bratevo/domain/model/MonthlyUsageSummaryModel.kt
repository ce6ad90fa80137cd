/*
 * Holds one month's usage totals and turns the month number into a localized name.
 */
package com.bratevo.bratevo.domain.model

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

data class MonthlyUsageSummaryModel(
    val month: Int,
    val year: Int,
    val totalAmount: Double,
    val usageGb: Double,
    val usageVoice: Double,
){
    /**
     * Month.of throws DateTimeException unless month is 1–12; for example, 3 with Locale.ENGLISH
     * gives "March".
     */
    fun getMonthName(locale: Locale): String {
        return Month.of(month).getDisplayName(TextStyle.FULL, locale)
    }
}
