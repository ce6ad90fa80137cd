/*
 * Receives each list of available audio devices from a flow and mirrors the chosen output device
 * into the calling part of the view model's UI state. It picks one device, then writes that device
 * and the speaker-button highlight in one state update.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.linphone.core.AudioDevice

class AudioDevicesCollector(
    private val viewModel: CallsV3ViewModel,
): FlowCollector<List<AudioDevice>> {
    override suspend fun emit(value: List<AudioDevice>) {
        // Prefer a connected Bluetooth/headset device, otherwise fall back to the current output device
        val connectedDevice = value.firstOrNull {
            it.type == AudioDevice.Type.Bluetooth || it.type == AudioDevice.Type.Headset
        } ?: viewModel.linphoneManager.core.currentCall?.outputAudioDevice ?: viewModel.linphoneManager.core.outputAudioDevice
        // Example: a Bluetooth device gives true, while an earpiece or a null device gives false.
        val audioOn = connectedDevice?.type == AudioDevice.Type.Speaker || connectedDevice?.type == AudioDevice.Type.Bluetooth || connectedDevice?.type == AudioDevice.Type.Headset
        (viewModel.uiState as MutableStateFlow<CallsTabState>).update {
            it.copy(
                callingState = it.callingState.copy(
                    isSpeakerButtonHighlighted = audioOn,
                    selectedAudioDevice = connectedDevice,
                )
            )
        }
    }
}
