/*
 * Shows a modal list of audio devices and reports the one the user taps. Each device becomes one
 * row in a black rounded surface, with dividers between rows and a check on the row matching the
 * selected device. The dialog keeps no state and does not close itself on selection, so the caller
 * must pass the current device back in and call dismiss through the callbacks.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

import org.linphone.core.AudioDevice

@Composable
fun AudioDeviceListV3Dialog(
    onDismiss: () -> Unit,
    selectedAudioDevice: AudioDevice,
    onAudioDeviceSelected: (AudioDevice) -> Unit,
    audioDeviceList: List<AudioDevice>
) {
    // The Dialog calls onDismissRequest on a back press or a tap outside, and only onDismiss
    // reacts to it.
    Dialog(onDismissRequest = { onDismiss() }) {
        Surface(
            shape = RoundedCornerShape(Design.Spacing.S.dp),
            color = Color.Black
        ) {
            Box(contentAlignment = Alignment.Center) {
                LazyColumn(
                    modifier = Modifier.padding(Design.Spacing.L.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The index is used only to decide whether a divider follows the row.
                    itemsIndexed(audioDeviceList) { index, audioDevice ->
                        AudioDeviceListV3Item(
                            audioDevice = audioDevice ,
                            onAudioDeviceSelected = { clickedAudioDevice ->
                                onAudioDeviceSelected(clickedAudioDevice)
                            },
                            selectedAudioDevice = selectedAudioDevice
                        )
                        // Dividers go only between rows: with three devices, rows 0 and 1 get one
                        // and row 2 does not, and an empty list shows an empty dialog.
                        if (index < audioDeviceList.lastIndex) {
                            HorizontalDivider(
                                thickness = Design.Stroke.Default.dp,
                                color = Design.Colors.Stroke.Gray.Light.color
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * A tap anywhere on the full-width row hands this row's device to the callback.
 */
@Composable
fun AudioDeviceListV3Item(
    audioDevice: AudioDevice,
    onAudioDeviceSelected: (AudioDevice) -> Unit,
    selectedAudioDevice: AudioDevice
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.SM.dp)
            .clickable { onAudioDeviceSelected(audioDevice) },
        verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(Design.IconSize.Large.dp), contentAlignment = Alignment.Center) {
            // The icon is always laid out but left transparent when unselected, so labels stay
            // aligned. A row counts as selected when both type and deviceName match, so two
            // devices sharing both would both show a check.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = if (audioDevice.type == selectedAudioDevice.type && audioDevice.deviceName == selectedAudioDevice.deviceName) Color.White else Color.Transparent
            )
        }
        //스피커 폰 블루투스
        val name = when (audioDevice.type) {
            // Earpiece and Speaker get localized labels; any other type shows the device name plus
            // the enum constant's name, so a Bluetooth device named Buds reads "Buds - Bluetooth".
            AudioDevice.Type.Earpiece -> stringResource(R.string.audio_device_phone)
            AudioDevice.Type.Speaker -> stringResource(R.string.audio_device_speaker)
            //bluetooth -> else로 처리
            else -> audioDevice.deviceName + " - " + audioDevice.type.name
        }
        // Weight 1 lets the label take the width left after the fixed-size icon box.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = Design.StyleBuilder().size20().weightRegular().build()
        )
    }
}
