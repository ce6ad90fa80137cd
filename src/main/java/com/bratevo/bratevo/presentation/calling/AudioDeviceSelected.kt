/*
 * Switches call audio to the given device through the linphone manager, then sets audioClicked to
 * false.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.runtime.MutableState
import org.linphone.core.AudioDevice

suspend fun audioDeviceSelected(viewModel: CallsViewModel, audioDevice: AudioDevice, audioClicked: MutableState<Boolean>){
    viewModel.linphoneManager.setAudioDevice (audioDevice)
    audioClicked.value = false
}
