/*
 * Turns the screen off while the proximity sensor is covered, using one PROXIMITY_SCREEN_OFF wake
 * lock that is created lazily on first use. On devices without that wake lock level, acquire and
 * release do nothing.
 */
package com.bratevo.bratevo.presentation.common

import android.content.Context
import android.os.PowerManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProximityManager @Inject constructor(context: Context) {
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    
    private val proximityWakeLock: PowerManager.WakeLock? by lazy {
        if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            powerManager.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                "${context.packageName};proximity_sensor"
            )
        } else {
            null
        }
    }
    
    fun acquire() {
        proximityWakeLock?.let {
            // Wake locks are reference counted, so checking isHeld keeps at most one hold and lets
            // a single release free it.
            if (!it.isHeld) {
                it.acquire()
            }
        }
    }
    
    fun release() {
        proximityWakeLock?.let {
            if (it.isHeld) {
                // Flag 1 is RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY, so the screen stays off until the
                // sensor is uncovered.
                it.release(1)
            }
        }
    }
}
