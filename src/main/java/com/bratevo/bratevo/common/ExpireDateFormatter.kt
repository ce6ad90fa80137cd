package com.bratevo.bratevo.common

import android.content.Context
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/**
 * Turns expiry and event dates into short texts relative to today.
 */
object ExpireDateFormatter {

    /** Expiries at most this many days ahead are shown as "in N days", later ones as a date. */
    private const val DAYS_LEFT_LIMIT = 7L

    enum class ExpireDateFormatType { Today, Tomorrow, DaysLeft, FullDate }

    /**
     * value is the expiry time ("HH:mm") for Today and Tomorrow, the number of days for DaysLeft
     * and the date ("dd MMM yyyy") for FullDate.
     */
    data class ExpireDateFormatResult(val type: ExpireDateFormatType, val value: String)

    fun formatExpireDateRaw(
        expireDate: LocalDateTime,
        now: LocalDateTime = LocalDateTime.now()
    ): ExpireDateFormatResult {
        val daysLeft = ChronoUnit.DAYS.between(now.toLocalDate(), expireDate.toLocalDate())
        val time = expireDate.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US))
        return when {
            daysLeft == 0L -> ExpireDateFormatResult(ExpireDateFormatType.Today, time)
            daysLeft == 1L -> ExpireDateFormatResult(ExpireDateFormatType.Tomorrow, time)
            daysLeft in 2..DAYS_LEFT_LIMIT ->
                ExpireDateFormatResult(ExpireDateFormatType.DaysLeft, daysLeft.toString())

            else -> ExpireDateFormatResult(
                ExpireDateFormatType.FullDate,
                expireDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))
            )
        }
    }

    /**
     * Time for today, weekday within the last week, otherwise the date, in the default locale.
     */
    fun toSmartDateText(date: Date, context: Context): String =
        LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
            .toConversationListDate(context, Locale.getDefault())
}
