/*
 * Counts a java.time Duration down one second at a time inside a Compose effect and draws no UI.
 * It reports each remaining value as mm:ss text through onTimeUpdate and calls onFinish once the
 * count reaches zero.
 */
package com.bratevo.bratevo.presentation.verify_account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@Composable
fun MinutesTimer(
    totalTime: Duration,
    onTimeUpdate: (String) -> Unit,
    onFinish: () -> Unit = {}
) {
    // Not keyed on totalTime, so a new totalTime passed on recomposition does not restart the
    // count.
    var currentTime by remember { mutableStateOf(totalTime) }
    var isTimerRunning by remember { mutableStateOf(true) }

    // Restarts on every tick, so each run counts down one second
    LaunchedEffect(currentTime, isTimerRunning) {
        if (currentTime.seconds > 0 && isTimerRunning) {
            delay(1.seconds)
            currentTime = currentTime.minusSeconds(1)

            // Zero goes to onFinish instead of onTimeUpdate, so "00:00" is never reported; from 2
            // seconds the caller gets "00:01", then onFinish.
            if (currentTime.isZero) {
                isTimerRunning = false
                onFinish()
            }
            else {
                onTimeUpdate(currentTime.formatTime())
            }
        }
    }
}

private fun Duration.formatTime(): String {
    val formatter = DateTimeFormatter.ofPattern("mm:ss")
    // Adding the seconds to midnight makes the pattern print minutes and seconds, but hours are
    // dropped: 3725 seconds formats as "02:05".
    return LocalTime.MIDNIGHT.plusSeconds(this.seconds).format(formatter)
}
