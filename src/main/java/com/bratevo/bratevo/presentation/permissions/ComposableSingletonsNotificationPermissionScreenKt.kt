/*
 * Holds one composable lambda that lays out the notification permission explanation. It stacks a
 * NotificationListVisualization, a bold title, a body label and a smaller note in a full-size,
 * scrollable, horizontally centered column. The padding it is given is applied inside the regular
 * surface background, so the colour spans the whole area while the content stays inset.
 */
package com.bratevo.bratevo.presentation.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletonsNotificationPermissionScreenKt {
    /**
     * Modifiers run in this order: background, then padding(innerPadding), then verticalScroll.
     * The colour is therefore drawn edge to edge, and only the inset content scrolls.
     */
    internal val `lambda$1853117327`: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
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
            // No spacer follows the visualization, so the title sits directly beneath it. This
            // differs from the location and microphone layouts, which put a spacer before their
            // titles.
            NotificationListVisualization()
            Text(
                text = stringResource(R.string.ui2_notification_permission_info_title),
                style = Design.StyleBuilder().weightBold().heightLarge().size28().setColor(Design.Colors.Text.Secondary).alignCenter().build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // The body label gets X2L horizontal padding, which narrows the width its centered
            // text wraps within.
            Text(
                text = stringResource(R.string.ui2_notification_permission_info_label),
                modifier = Modifier.padding(horizontal = Design.Spacing.X2L.dp),
                style = Design.StyleBuilder().weightRegular().heightRegular().size16().setColor(Design.Colors.Text.Tertiary).alignCenter().build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // The note uses size14 with the Passive text colour, making it the smallest and
            // faintest text in this column.
            Text(
                text = stringResource(R.string.ui2_notification_permission_info_mini_label),
                style = Design.StyleBuilder().weightRegular().heightRegular().size14().setColor(Design.Colors.Text.Passive).alignCenter().build()
            )

            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}
