/*
 * Holds one composable lambda that lays out the microphone and Bluetooth permission explanation.
 * From top to bottom it shows a phone icon, a bold title, a body label, a smaller note, and then
 * two PermissionInformationRow entries, one for each permission. Everything sits in a full-size,
 * scrollable, horizontally centered column on the regular surface colour, with the given padding
 * applied inside that background. Text gets smaller and fainter down the stack: primary for the
 * title, secondary for the label, tertiary for the note.
 */
package com.bratevo.bratevo.presentation.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.icons.Phone
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletonsMicAndBTPermissionScreenKt {
    /**
     * Background is set before padding(innerPadding), so the surface colour covers the whole area.
     * verticalScroll follows the padding, so scrolling happens only within the inset region.
     */
    internal val `lambda$247666081`: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Regular.color)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(Design.Spacing.X3L.dp))
            // With contentDescription set to null, screen readers treat the phone icon as
            // decorative and skip it.
            Image(
                imageVector = Icons.Phone,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.XLarge.dp)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
            Text(
                text = stringResource(R.string.ui2_mic_and_bt_permission_info_title),
                style = Design.StyleBuilder().weightBold().heightLarge().size28().setColor(Design.Colors.Text.Primary).alignCenter().build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.ui2_mic_and_bt_permission_info_label),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                style = Design.StyleBuilder().weightRegular().heightRegular().size16().setColor(Design.Colors.Text.Secondary).alignCenter().build()
            )

            // The mini label uses size14 and the tertiary colour, one step smaller and fainter
            // than the size16 body label above it.
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            Text(
                text = stringResource(R.string.ui2_mic_and_bt_permission_info_mini_label),
                style = Design.StyleBuilder().weightRegular().heightRegular().size14().setColor(Design.Colors.Text.Tertiary).alignCenter().build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
            // This inner column fills the width and switches to start alignment, so the two
            // permission rows line up on their leading edge instead of being centered like the
            // text above them.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Arguments are positional: the painter first, then the title, then the label. The
                // microphone row is placed above the Bluetooth row, and both take their icon and
                // text from resources.
                PermissionInformationRow(
                    painterResource(R.drawable.ui2_mic_logo),
                    stringResource(R.string.ui2_mic_and_bt_permission_mic_permission_info_title),
                    stringResource(R.string.ui2_mic_and_bt_permission_mic_permission_info_label)
                )
                PermissionInformationRow(
                    painterResource(R.drawable.ui2_bluetooth_logo),
                    stringResource(R.string.ui2_mic_and_bt_permission_bt_permission_info_title),
                    stringResource(R.string.ui2_mic_and_bt_permission_bt_permission_info_label)
                )
            }
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}
