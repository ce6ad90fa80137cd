/*
 * Turns a millisecond count into zero-padded minutes and seconds, and runs a one-second countdown
 * that writes the remaining time into a Compose MutableState, so observing UI recomposes on each
 * tick.
 */
package com.bratevo.bratevo.presentation.common

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit

class BratevoTimer {
    /**
     * Minutes are not wrapped into hours, and partial seconds are dropped: 3,725,000 ms gives
     * 62:05 and 90,500 ms gives 01:30.
     */
    fun formatTime(timeInMillis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun startTimer(timeInMillis: MutableState<Long>, onFinish: () -> Unit) {
        val timer = object : CountDownTimer(timeInMillis.value, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timeInMillis.value = millisUntilFinished
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        timer.start()
    }
}
