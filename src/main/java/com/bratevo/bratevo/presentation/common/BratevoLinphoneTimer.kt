package com.bratevo.bratevo.presentation.common

/**
 * The call manager's one-minute countdown, ticking every second: the call timer publishes the call
 * duration on each tick and the log timer writes logs. Both reset and start again when it
 * finishes. reset() stops it and sets it back to the full minute without starting it.
 */
abstract class BratevoLinphoneTimer : BratevoTokenTimer(
    totalMillis = 60 * 1000L,
    tickIntervalMillis = 1000L,
) {
    fun reset() = restart()
}
