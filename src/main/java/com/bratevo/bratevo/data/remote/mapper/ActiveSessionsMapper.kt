/*
 * Turns the server's active-session list into display models. Missing text fields become empty
 * strings, and each session's creation time becomes a localized "time ago" label through
 * getLastTimeAgoString.
 */
package com.bratevo.bratevo.data.remote.mapper

import android.content.Context
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.response.ActiveSessionsResponse
import com.bratevo.bratevo.domain.model.ActiveSessionsModel
import com.bratevo.bratevo.domain.model.ActiveSessionsTokenModel
import com.bratevo.bratevo.domain.model.DeviceType
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

fun ActiveSessionsResponse.toModel(context: Context): ActiveSessionsModel {
    return ActiveSessionsModel(
        sessions = this.payload?.tokenList?.map {
            // A missing creation date falls back to the current time, so that session shows as
            // about 0 seconds ago.
            val creationDate = it.creationDate ?: LocalDateTime.now()
            val lastTimeActiveInfo = getLastTimeAgoString(creationDate, context)

            ActiveSessionsTokenModel(
                deviceType = DeviceType.fromServerId(it.deviceType),
                deviceId = it.deviceId ?: "",
                userAssignedDeviceName = it.userAssignedDeviceName ?: "",
                country = it.country ?: "",
                city = it.city ?: "",
                lastTimeAgoString = lastTimeActiveInfo
            )

        } ?: emptyList()
    )
}

/**
 * Picks the first unit that stays under its limit. For example, 90 seconds fails the seconds check
 * at 60 or more, and toMinutes gives 1, so the minutes string gets "1". 30 hours gives 1 day.
 */
fun getLastTimeAgoString(creationDate: LocalDateTime, context: Context): String {
    val now = LocalDateTime.now()

    val duration = Duration.between(creationDate, now)

    // The days count is the whole days elapsed, so 25 hours ago shows as 1 day.
    return when {
        // A creation date later than now gives a negative duration, which lands in this branch
        // with a negative count.
        duration.seconds < 60 -> context.getString(
            R.string.ui2_logout_dialog_seconds_ago,
            duration.seconds.toString()
        )

        duration.toMinutes() < 60 -> context.getString(
            R.string.ui2_logout_dialog_minutes_ago,
            duration.toMinutes().toString()
        )

        duration.toHours() < 24 -> context.getString(
            R.string.ui2_logout_dialog_hours_ago,
            duration.toHours().toString()
        )

        else -> context.getString(
            R.string.ui2_logout_dialog_days_ago,
            ChronoUnit.DAYS.between(creationDate, now).toInt().toString()
        )

    }
}
