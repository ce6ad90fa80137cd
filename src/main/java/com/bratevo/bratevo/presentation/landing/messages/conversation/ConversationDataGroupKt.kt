/*
 * Sorts a message timestamp into a day bucket relative to the device's current date, then renders
 * that bucket as a header string. toConversationDataGroup picks the bucket from the whole-day gap.
 * toHeaderText, called during composition, maps Today and Yesterday to string resources and
 * formats older dates with the given locale.
 */
@file:JvmName("ConversationDataGroupKt")

package com.bratevo.bratevo.presentation.landing.messages.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

fun LocalDateTime.toConversationDataGroup(): ConversationDataGroup {
    val date = this@toConversationDataGroup.toLocalDate()
    val today = LocalDate.now()
    // Whole days from the message date to today. A future date gives a negative count and falls to
    // Full. Example: a gap of 5 days gives DayOfWeek, and a gap of 7 gives Full.
    val daysSince = ChronoUnit.DAYS.between(date, today)
    return when {
        daysSince == 0L -> ConversationDataGroup.Today(sortKey = date)

        daysSince == 1L -> ConversationDataGroup.Yesterday(sortKey = date)

        daysSince >= 2L && daysSince < 7L -> ConversationDataGroup.DayOfWeek(sortKey = date)

        else -> ConversationDataGroup.Full(sortKey = date)
    }
}

/**
 * Compares calendar dates only, so times early and late on the same day still match.
 */
fun isSameDay(date1: LocalDateTime, date2: LocalDateTime): Boolean =
    date1.toLocalDate().isEqual(date2.toLocalDate())

@Composable
fun ConversationDataGroup.toHeaderText(locale: Locale): String {
    return when (this) {
        is ConversationDataGroup.Today -> stringResource(R.string.chat_message_date_chip_today)
        is ConversationDataGroup.Yesterday -> stringResource(R.string.chat_message_date_chip_yesterday)
        is ConversationDataGroup.DayOfWeek -> {
            // Full weekday name, with the first letter upper-cased for locales whose names are
            // lower-case.
            sortKey.format(DateTimeFormatter.ofPattern("EEEE", locale)).replaceFirstChar {
                it.uppercase(locale)
            }
        }

        is ConversationDataGroup.Full -> {
            // Month name, zero-padded day and four-digit year, separated by spaces with no comma.
            sortKey.format(DateTimeFormatter.ofPattern("MMMM dd yyyy", locale))
        }
    }
}
