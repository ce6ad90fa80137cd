/*
 * Renders one tappable row for an audio output device, with a check mark, the device name and its
 * type. The check mark's tint is worked out on each composition by comparing this device with the
 * current call's output device. Tapping only passes the device to the callback.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import org.linphone.core.AudioDevice
import org.linphone.core.Core

@Composable
fun AudioDeviceListItem(
    audioDevice: AudioDevice,
    onAudioDeviceSelected: (AudioDevice) -> Unit,
    core: Core
) {
    // This is null when there is no current call, so the type comparison fails and the icon stays
    // transparent.
    val selectedAudioDevice = core.currentCall?.outputAudioDevice

    // The check mark is visible only for the device the current call is routed to
    val checkBoxTintColor = if (selectedAudioDevice?.type == audioDevice.type) {
        // Both type and name must match, so two devices of the same type with different names
        // never both show a check.
        if (core.currentCall?.outputAudioDevice?.deviceName == audioDevice.deviceName) {
            Color.White
        } else {
            Color.Transparent
        }
    } else {
        // The icon is made transparent rather than removed, so it keeps its width and labels line
        // up across rows.
        Color.Transparent
    }

    // Padding comes before clickable, so the 10 dp vertical padding lies outside the touch area.
    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 10.dp)
            .clickable(onClick = {
                onAudioDeviceSelected(audioDevice)
            }),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            tint = checkBoxTintColor
        )

        Spacer(modifier = Modifier.width(width = 6.dp))

        // The label joins the name and the enum constant name, as in "name - TYPE".
        Text(
            text = audioDevice.deviceName + " - " + audioDevice.type.name,
            color = Color.White,
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.manrope_regular))
            )
        )
    }
}
