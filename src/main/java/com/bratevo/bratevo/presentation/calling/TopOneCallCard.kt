/*
 * Draws a compact, pill-shaped card for one ongoing call, with who is on the line and the call
 * status on the left and round audio-output and hang-up buttons on the right. The composable holds
 * no state of its own: the caller passes in the contact match, the dialed number, a status string
 * and the highlight flag, and gets button presses back through two callbacks. When a contact
 * matched, its name leads the first row and the number moves to a second line. With no match, the
 * number fills the name slot and the second line is left out.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.ui.theme.Design
import org.linphone.core.AudioDevice

/**
 * The preview passes a matched contact, so it shows both the name row and the separate number
 * line, and its null device selects the speaker icon.
 */
@Preview
@Composable
private fun Preview() {
    TopOneCallCard(
        selectedAudioDevice = null,
        matchedContactInfo = ContactInfo(id = -1, name = "Alex Sample", label = "MOBILE"),
        bNumberPhoneNumber = "905550001234",
        status = "0:02",
        isSpeakerButtonHighlighted = false,
        onSpeakerButtonPressed = {},
        onCallEndButtonPressed = {},
    )
}

/**
 * selectedAudioDevice only picks the speaker button's icon, while isSpeakerButtonHighlighted alone
 * picks its tint. The caller's modifier is applied first, then the full width, border, background
 * and padding are added to it.
 */
@Composable
fun TopOneCallCard(
    selectedAudioDevice: AudioDevice?,
    matchedContactInfo: ContactInfo?,
    bNumberPhoneNumber: String,
    status: String,
    isSpeakerButtonHighlighted: Boolean,
    onSpeakerButtonPressed: () -> Unit,
    onCallEndButtonPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border and the white background use the same full-radius shape, so the stroke follows
    // the fill. Padding is applied last, so it insets the content but not the border or
    // background.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .border(
                    Design.Stroke.Default.dp,
                    Design.Colors.Stroke.Gray.Light.color,
                    RoundedCornerShape(Design.Radius.Full.dp),
                )
                .background(Color.White, RoundedCornerShape(Design.Radius.Full.dp))
                .padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.SM.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the buttons leave, so the two buttons
        // keep their place at the right edge however long the text is.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no matched contact, the withPlus form of the dialed number takes the name's
                // place in this row.
                val name = matchedContactInfo?.name ?: bNumberPhoneNumber.withPlus()
                Text(
                    text = name,
                    style =
                        Design.StyleBuilder()
                            .weightRegular()
                            .heightSmall()
                            .setColor(Design.Colors.Text.Tertiary)
                            .size14()
                            .alignCenter()
                            .build(),
                )
                // A middle-dot separator between the name and the status, in the same tertiary
                // style as the name.
                Text(
                    text = "·",
                    style =
                        Design.StyleBuilder()
                            .weightRegular()
                            .heightSmall()
                            .setColor(Design.Colors.Text.Tertiary)
                            .size14()
                            .alignCenter()
                            .build(),
                )
                // The status is bold and in the primary colour, unlike the tertiary name, so it
                // stands out in the row.
                Text(
                    text = status,
                    style =
                        Design.StyleBuilder()
                            .weightBold()
                            .heightSmall()
                            .setColor(Design.Colors.Text.Primary)
                            .size14()
                            .alignCenter()
                            .build(),
                )
            }

            // The number gets its own line only when a contact matched. Otherwise it is already in
            // the name slot, and showing it here would repeat it.
            if (matchedContactInfo != null) {
                Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))
                Text(
                    text = bNumberPhoneNumber.withPlus(),
                    style =
                        Design.StyleBuilder()
                            .weightMedium()
                            .heightSmall()
                            .setColor(Design.Colors.Text.Primary)
                            .size14()
                            .alignCenter()
                            .build(),
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FloatingActionButton(
                onClick = onSpeakerButtonPressed,
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                containerColor = Design.Colors.Fill.Gray.Light.color,
                contentColor =
                    if (isSpeakerButtonHighlighted) {
                        Design.Colors.Icon.Accents.Accent.color
                    } else {
                        Design.Colors.Icon.Secondary.color
                    },
                elevation =
                    FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                    ),
            ) {
                // Only a Bluetooth device type swaps the icon. A null device or any other type
                // shows the speaker icon. The content description stays "Speaker" in both cases.
                val icon =
                    when (selectedAudioDevice?.type) {
                        AudioDevice.Type.Bluetooth -> painterResource(R.drawable.bluetooth_audio)
                        else -> painterResource(R.drawable.speaker_v3)
                    }
                Icon(
                    painter = icon,
                    contentDescription = "Speaker",
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
            }
            // Hang-up button, the same 40 dp flat circle as the speaker button but with the high
            // error fill.
            FloatingActionButton(
                onClick = onCallEndButtonPressed,
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                containerColor = Design.Colors.Fill.Semantics.Error.High.color,
                contentColor = Design.Colors.Naturals.White.color,
                elevation =
                    FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                    ),
            ) {
                // The tint is set to white explicitly, and the icon uses the small size, smaller
                // than the speaker icon's medium size.
                Icon(
                    painter = painterResource(R.drawable.circle_xmark),
                    contentDescription = "End call",
                    tint = Design.Colors.Naturals.White.color,
                    modifier = Modifier.size(Design.IconSize.Small.dp),
                )
            }
        }
    }
}
