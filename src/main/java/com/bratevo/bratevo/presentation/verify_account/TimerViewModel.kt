/*
 * Counts down from 15 minutes by default, one second per tick in viewModelScope. It publishes the
 * remaining time as an mm:ss string, along with running and finished flags. pause cancels the
 * ticking job but keeps the time, while reset also restores the initial duration and clears both
 * flags.
 */
package com.bratevo.bratevo.presentation.verify_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class TimerViewModel @Inject constructor() : ViewModel() {

    private val initialDuration = Duration.ofMinutes(15)
    private val _timeLeft = MutableStateFlow(initialDuration)
    /**
     * Eagerly starts collecting at construction, so the string follows every change to the
     * remaining time even with no collectors.
     */
    val timeLeft: StateFlow<String> = _timeLeft.map { _timeLeft.value.formatDuration() }
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = initialDuration.formatDuration())

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished

    private var countdownJob: Job? = null

    fun setDuration(duration: Duration) {
        _timeLeft.value = duration
    }

    fun start() {
        // Stops a second loop being launched alongside the first, which would take two seconds off
        // per tick.
        if (_isRunning.value) return
        _isRunning.value = true

        countdownJob = viewModelScope.launch {
            // A zero duration skips the loop and finishes at once. A cancel normally surfaces as
            // an exception inside delay, so a paused job usually never reaches the flag updates
            // below.
            while (!_timeLeft.value.isZero && isActive) {
                delay(1.seconds)
                _timeLeft.value = _timeLeft.value.minusSeconds(1)
            }
            _isRunning.value = false
            _isFinished.value = true
        }
    }

    fun pause() {
        countdownJob?.cancel()
        _isRunning.value = false
    }

    fun reset() {
        countdownJob?.cancel()
        _timeLeft.value = initialDuration
        _isRunning.value = false
        _isFinished.value = false
    }

    private fun Duration.formatDuration(): String {
        // Adds the seconds to midnight and keeps only minutes and seconds, so 893 seconds gives
        // 14:53 and any hours are dropped.
        val timeAsLocalTime = LocalTime.MIDNIGHT.plusSeconds(this.seconds)
        return timeAsLocalTime.format(DateTimeFormatter.ofPattern("mm:ss"))
    }
}
