/*
 * Draws a fixed chip inside MessageChipBox: a room-service icon in the primary theme colour,
 * followed by the size-12 r2r_required_chip_label text. It takes no parameters and keeps no state,
 * so every instance looks the same.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun R2RChipView() {
    MessageChipBox {
        // spacedBy adds an XS gap between the icon and the label, so no separate Spacer is needed.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BratevoIcon(
                tintColor = Design.Colors.Icon.Theme.Primary,
                resource = R.drawable.room_services
            )
            Text(
                stringResource(id = R.string.r2r_required_chip_label),
                style = Design.StyleBuilder()
                    .size12()
                    .setColor(Design.Colors.Text.Theme.Primary)
                    .build()
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    R2RChipView()
}
