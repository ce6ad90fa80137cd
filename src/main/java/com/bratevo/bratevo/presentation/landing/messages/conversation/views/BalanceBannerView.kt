package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoBannerNotification

/**
 * A composable function that displays a balance banner in the conversation screen.
 *
 * @param type The type of balance banner to display. It can be either [BalanceBanner.Type.Low] for a low balance warning
 * or [BalanceBanner.Type.RunOut] for a run out balance error.
 * @param onClick The callback to be invoked when the banner button is clicked.
 */
@Composable
fun BalanceBannerView(
    type: BalanceBanner.Type,
    onClick: () -> Unit
) {
    // Declared without values so that the exhaustive when must assign all three in every branch. A
    // new Type will not compile until it is mapped here.
    val title: String
    val icon: Int
    val status: BratevoBannerNotification.Status
    when (type) {
        BalanceBanner.Type.Low -> {
            title = stringResource(R.string.balance_banner_view_type_low_title)
            icon = R.drawable.alert_triangle_warning
            status = BratevoBannerNotification.Status.Warning
        }

        BalanceBanner.Type.RunOut -> {
            title = stringResource(R.string.balance_banner_view_type_run_out_title)
            icon = R.drawable.alert_circle_filled
            status = BratevoBannerNotification.Status.Error
        }
    }
    // Both types share one button label and one callback. Only the title, icon and status differ.
    BratevoBannerNotification(
        status = status,
        message = BratevoBannerNotification.Message.Default(title),
        rightSideConfiguration = BratevoBannerNotification.RightSideConfiguration.Button(
            title = stringResource(R.string.balance_banner_view_button),
            onClick = onClick
        ),
        iconConfiguration = BratevoBannerNotification.IconConfiguration.Drawable(icon),
    )
}

/**
 * Each preview renders at the default size and across the standard screen sizes.
 */
@[Preview PreviewScreenSizes]
@Composable
private fun Low_Preview() {
    BalanceBannerView(
        type = BalanceBanner.Type.Low,
        onClick = {}
    )
}

@[Preview PreviewScreenSizes]
@Composable
private fun RunOut_Preview() {
    BalanceBannerView(
        type = BalanceBanner.Type.RunOut,
        onClick = {}
    )
}
