/*
 * Renders an error-styled eSIM notice card for the purchase summary: a bordered, tinted row with
 * an alert icon beside a column of title, message and a small secondary button. The view keeps no
 * state of its own and shows fixed string resources. Its only output is the button click, which
 * passes the localized compatible-devices page title to the caller-supplied callback.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ESIMErrorView(onCheckCompatibleDevicesClick: (String) -> Unit) {
    // Resolved here rather than inside the click lambda, because stringResource is composable and
    // cannot be called from the onClick callback.
    val title = stringResource(R.string.ui2_general_compatible_devices_page_title)
    // Padding comes first, so the horizontal margin sits outside the border. The clip comes before
    // the background, so the error fill is cut to the same rounded shape that the border draws.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Regular.dp))
            .border(
                Design.Stroke.Default.dp,
                Design.Colors.Stroke.Semantics.Error.Regular.color,
                RoundedCornerShape(Design.Radius.Regular.dp),
            )
            .fillMaxWidth()
            .background(Design.Colors.Fill.Semantics.Error.Light.color),
    ) {
        // The icon has no content description because the title text beside it carries the
        // meaning. It is padded only at start and top, so with the Row's top alignment it lines up
        // with the Column's M padding around the title.
        Icon(
            painter = painterResource(R.drawable.alert_circle_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Design.Spacing.M.dp, top = Design.Spacing.M.dp)
                .size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Semantics.Sensitive.color,
        )
        Column(
            modifier = Modifier
                .padding(Design.Spacing.M.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.ui2_purchase_summary_esim_info_title),
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            // The XS gap separates only the title from the message; the button follows the message
            // directly.
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Text(
                text = stringResource(R.string.ui2_purchase_summary_esim_info_message),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            // Remembering on title and the callback keeps one lambda instance across
            // recompositions until either of them changes.
            BratevoButton(
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.XSmall,
                title = stringResource(R.string.ui2_purchase_summary_esim_info_button),
                onClick = remember(title, onCheckCompatibleDevicesClick) { { onCheckCompatibleDevicesClick(title) } },
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // A no-op callback is enough here, since the preview only renders the layout.
    ESIMErrorView(onCheckCompatibleDevicesClick = {})
}
