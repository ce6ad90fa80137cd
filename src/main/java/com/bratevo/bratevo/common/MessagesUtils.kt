/*
 * Helpers for messaging: extracting a number from a <tel:…> string, deciding which of the user's
 * numbers can send and which to preselect, formatting message times, and creating message ids.
 * Number selection works only on HasNumber entries and drops suspended Bratevo numbers before it
 * picks one.
 */
package com.bratevo.bratevo.common

import android.content.Context
import android.text.format.DateFormat
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.messages.ChatMessageSnapshot
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID

private val TEL_NUMBER_REGEX = "<tel:([^>]+)>".toRegex()

/**
 * Returns the text between "tel:" and ">"; for example, "<tel:+15550100>" gives "+15550100". Null
 * input or no match gives an empty string.
 */
fun String?.extractTelNumber(): String {
    return TEL_NUMBER_REGEX.find(this ?: "")
        ?.groupValues
        ?.getOrNull(1)
        .orEmpty()
}

fun isMessagingEnabled(numbers: List<UserNumbersModel>): Boolean {
    return numbers.getAvailableNumbers().isNotEmpty()
}

fun List<UserNumbersModel>.onlyNumbers() = filterIsInstance<UserNumbersModel.HasNumber>()

/**
 * Bratevo numbers with Suspended status are dropped; Verified numbers are always kept.
 */
fun List<UserNumbersModel>.getAvailableNumbers(): List<UserNumbersModel.HasNumber> {
    return onlyNumbers().mapNotNull {
        when (it) {
            is UserNumbersModel.BratevoNumber -> {
                when (it.purchasedNumber.status) {
                    is PurchasedPhoneNumber.Status.Suspended -> null
                    else -> it
                }
            }

            is UserNumbersModel.Verified -> it
        }
    }
}

/**
 * An empty list gives null. In R2R mode aNumber is ignored, and the result is the first available
 * number, or the first number of any status. Otherwise the number matching aNumber wins, then the
 * first available one, then the first overall.
 */
fun findSelectedANumber(
    isR2R: Boolean,
    aNumber: String,
    userNumbers: List<UserNumbersModel.HasNumber>
): UserNumbersModel.HasNumber? {
    if (userNumbers.isEmpty()) return null

    val availableNumbers = userNumbers.getAvailableNumbers()

    if (isR2R) {
        val selectableNumber = availableNumbers.firstOrNull()
        return selectableNumber ?: userNumbers.firstOrNull()
    }

    val selectedNumber = userNumbers.firstOrNull {
        it.phoneNumber.number.toE164().isSamePhoneNumber(aNumber)
    } ?: availableNumbers.firstOrNull() ?: userNumbers.firstOrNull()

    return selectedNumber
}

fun LocalDateTime.toConversationListDate(context: Context, locale: Locale): String {
    val today = LocalDateTime.now().toLocalDate()
    val messageDate = this.toLocalDate()

    // Counts whole calendar days, not 24-hour spans. For example, a message sent Monday and viewed
    // Wednesday gives 2 and is shown as a weekday name. Future dates give a negative count and
    // fall through to the full date.
    val daysBetween = ChronoUnit.DAYS.between(messageDate, today)

    return when {
        daysBetween == 0L -> {
            // Today: show time
            val formatter = DateTimeFormatter.ofPattern(
                if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a",
                locale
            )
            this.format(formatter)
        }

        daysBetween in 1..6 -> {
            // Last 7 days: show weekday name like "Sunday"
            this.format(DateTimeFormatter.ofPattern("EEEE", locale))
        }

        else -> {
            // Older than a week: show date like "10 Oct 2025"
            this.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale))
        }
    }
}

fun LocalDateTime.formatTimeForConversationMessage(context: Context, locale: Locale): String {
    val formatter = DateTimeFormatter.ofPattern(
        if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a",
        locale
    )

    return format(formatter)
}

/**
 * The snapshot time is read as epoch seconds in the system zone.
 */
fun ChatMessageSnapshot.toLocalDateTime(): LocalDateTime {
    return Instant.ofEpochSecond(this.time)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}

fun ChatMessageState.isAnyErrorExist() =
    this == ChatMessageState.NotDelivered || this == ChatMessageState.FileTransferError

/**
 * The UUID's 32 hex digits, without dashes, are cut to the first 20.
 */
fun generateUniqueMessageId(): String {
    return UUID.randomUUID().toString()
        .replace("-", "")
        .take(20)
}
