package com.bratevo.bratevo.presentation.common

import android.util.Log

internal class OnAudioDevicesAdded(private val manager: BratevoLinphoneManager) {
    suspend operator fun invoke() {
        manager.core.reloadSoundDevices()
        Log.i("BratevoLinphone", "[CUSTOM LOG][AudioDeviceCallback] reloadSoundDevices done (added)")
    }
}
