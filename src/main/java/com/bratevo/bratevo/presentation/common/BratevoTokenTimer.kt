package com.bratevo.bratevo.presentation.common

import android.os.CountDownTimer

/**
 * A countdown that can be paused and resumed, used to refresh the session token while the app is
 * in use. Subclasses get [onTimerTick] every [tickIntervalMillis] and [onTimerFinish] when the
 * whole [totalMillis] has run.
 *
 * start() runs the countdown from where it stands (the full length after creation or restart()),
 * and does nothing while it is already running. pause() stops it and keeps the time left.
 * restart() stops it and resets the time left to the full length, without starting it.
 */
abstract class BratevoTokenTimer(
    private val totalMillis: Long = DEFAULT_TOTAL_MILLIS,
    private val tickIntervalMillis: Long = DEFAULT_TICK_MILLIS,
) {
    private var timer: CountDownTimer? = null
    private var millisLeft: Long = totalMillis

    val isRunning: Boolean
        get() = timer != null

    abstract fun onTimerTick(millisUntilFinished: Long)

    abstract fun onTimerFinish()

    fun start() {
        if (timer != null) return
        // A finished countdown starts again from the full length.
        if (millisLeft <= 0L) millisLeft = totalMillis
        timer = object : CountDownTimer(millisLeft, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                millisLeft = 0L
                timer = null
                onTimerFinish()
            }
        }.start()
    }

    fun pause() {
        timer?.cancel()
        timer = null
    }

    fun restart() {
        pause()
        millisLeft = totalMillis
    }

    companion object {
        const val DEFAULT_TOTAL_MILLIS: Long = 5 * 60 * 1000L
        const val DEFAULT_TICK_MILLIS: Long = 60 * 1000L
    }
}
