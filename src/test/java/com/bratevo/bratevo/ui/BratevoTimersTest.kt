/*
 * Tests BratevoTokenTimer through a subclass that runs 3 000 ms with 1 000 ms ticks, moving
 * virtual time by idling Robolectric's main looper, so the timer's callbacks must run on that
 * looper to fire. pause keeps the remaining time, restart resets to the full length without
 * starting, and start resumes or begins counting; the tests check finishes after each step. The
 * call timer's formatTime and settleAnchor are pure functions checked with plain values.
 */
package com.bratevo.bratevo.ui

import android.app.Application
import android.os.Looper
import com.bratevo.bratevo.presentation.common.BratevoTimer
import com.bratevo.bratevo.presentation.common.BratevoTokenTimer
import com.bratevo.bratevo.ui.component.DragAnchor
import com.bratevo.bratevo.ui.component.settleAnchor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The token refresh countdown keeps its time across pause and resume and starts over after a
 * restart; the call timer text and the swipe row's settling follow their stated rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BratevoTimersTest {

    /**
     * Only counts finishes; ticks are ignored because the tests check nothing but when the
     * countdown ends.
     */
    private class RecordingTimer : BratevoTokenTimer(totalMillis = 3_000L, tickIntervalMillis = 1_000L) {
        var finishes = 0
        override fun onTimerTick(millisUntilFinished: Long) = Unit
        override fun onTimerFinish() {
            finishes++
        }
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun pausedTimerKeepsItsRemainingTime() {
        val timer = RecordingTimer()
        timer.start()
        advance(2_500L)
        timer.pause()
        // Ten paused seconds pass without a finish, so pause stops the countdown.
        advance(10_000L)
        assertEquals(0, timer.finishes)
        assertFalse(timer.isRunning)

        // About one second was left, so resuming finishes well before a full length.
        timer.start()
        // 1 500 ms covers what was left but not a fresh 3 000 ms run, so one finish here shows the
        // remaining time was kept.
        advance(1_500L)
        assertEquals(1, timer.finishes)
    }

    @Test
    fun restartResetsToTheFullLengthWithoutRunning() {
        val timer = RecordingTimer()
        timer.start()
        advance(2_000L)
        // Called partway, two seconds into the run.
        timer.restart()
        assertFalse(timer.isRunning)
        // No finish after ten seconds: restart leaves the timer stopped.
        advance(10_000L)
        assertEquals(0, timer.finishes)

        timer.start()
        assertTrue(timer.isRunning)
        // After 2 000 ms a resumed run with about 1 000 ms left would have finished; none has, so
        // restart restored the full 3 000 ms.
        advance(2_000L)
        assertEquals(0, timer.finishes)
        // 3 500 ms in total passes the full length: exactly one finish.
        advance(1_500L)
        assertEquals(1, timer.finishes)
    }

    @Test
    fun callTimerShowsMinutesPastAnHour() {
        // 3 725 000 ms is 3 725 s, or 62 minutes and 5 seconds; minutes are not folded into hours.
        assertEquals("62:05", BratevoTimer().formatTime(3_725_000L))
        // 9 999 ms is 9.999 s; the fraction is dropped, giving 00:09.
        assertEquals("00:09", BratevoTimer().formatTime(9_999L))
    }

    @Test
    fun swipeRowOpensOnlyPastHalfOfTheRevealWidth() {
        // Half of the 80 px reveal width is 40: an offset of -39 falls short and snaps back to
        // Center.
        assertEquals(DragAnchor.Center, settleAnchor(offset = -39f, revealPx = 80f))
        // Exactly -40 reaches half, so the threshold is inclusive and the row settles open at End.
        assertEquals(DragAnchor.End, settleAnchor(offset = -40f, revealPx = 80f))
        // No drag stays at Center.
        assertEquals(DragAnchor.Center, settleAnchor(offset = 0f, revealPx = 80f))
    }
}
