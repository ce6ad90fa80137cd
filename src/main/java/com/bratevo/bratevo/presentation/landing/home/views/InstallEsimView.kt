/*
 * Renders a rounded card that prompts the user to install an eSIM. The title and subtitle strings
 * depend on whether a reward amount is supplied, and when it is, that amount is inserted with its
 * sign into both. The caller owns all state: isLoading only adds a shimmer effect over the whole
 * card, and the two buttons just pass taps to onInstallClick and onDismissClick. Two previews
 * render the with-reward and without-reward variants.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun InstallEsimView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    reward: Dollar?,
    onInstallClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // Modifier order matters here: clipping before the background makes the surface colour follow
    // the rounded corners, and padding after the background keeps the padding inside the coloured
    // area. Bottom padding uses the smaller S value while the other three sides use M.
    var definedModifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(Design.Radius.Large.dp))
        .background(Design.Colors.Surface.Contrast.Light.color)
        .padding(
            start = Design.Spacing.M.dp,
            top = Design.Spacing.M.dp,
            end = Design.Spacing.M.dp,
            bottom = Design.Spacing.S.dp,
        )

    // The shimmer is added last, so it covers the whole clipped, padded card. The content still
    // renders while loading, and nothing here disables the buttons, so they stay clickable during
    // the shimmer.
    if (isLoading) {
        definedModifier = definedModifier
            .shimmer()
    }

    Column(
        modifier = definedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.info_circle_custom_solid),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Regular.dp),
                tint = Design.Colors.Icon.Tertiary.color,
            )

            Spacer(
                modifier = Modifier
                    .size(Design.Spacing.SM.dp)
            )

            // When reward is non-null, its signed text fills the format argument of the
            // reward-exists title resource. When it is null, a different resource with no
            // arguments is used, so no amount appears.
            Text(
                text = if (reward != null) {
                    stringResource(
                        id = R.string.install_esim_view_reward_exist_title,
                        reward.toStringWithSign(),
                    )
                } else {
                    stringResource(
                        id = R.string.install_esim_view_reward_not_exist_title,
                    )
                },
                style = Design.StyleBuilder()
                    .size14()
                    .weightBold()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        Spacer(
            modifier = Modifier
                .height(Design.Spacing.X2S.dp),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The XL and XS spacers together push the subtitle to the right, past the icon column
            // of the title row, so it sits under the title text rather than under the icon.
            Spacer(
                modifier = Modifier
                    .width(Design.Spacing.XL.dp),
            )

            Spacer(
                modifier = Modifier
                    .width(Design.Spacing.XS.dp),
            )

            // The subtitle goes through annotatedStringResource, so it yields annotated text
            // rather than a plain String. It follows the same reward-or-not choice as the title,
            // passing the same signed amount.
            Text(
                text = if (reward != null) {
                    annotatedStringResource(
                        id = R.string.install_esim_view_reward_exist_sub_title,
                        reward.toStringWithSign(),
                    )
                } else {
                    annotatedStringResource(
                        id = R.string.install_esim_view_reward_not_exist_sub_title,
                    )
                },
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        Spacer(
            modifier = Modifier
                .height(
                    Design.Spacing.S.dp,
                ),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This row is indented by the XL spacer alone, without the extra XS used above the
            // subtitle. The buttons therefore start slightly to the left of the subtitle text.
            Spacer(
                modifier = Modifier
                    .width(Design.Spacing.XL.dp)
            )

            // The install label comes from the ui2_used_data_success_esim_button resource, and a
            // tap goes straight to onInstallClick with no handling in this view.
            BratevoButton(
                size = BratevoButton.Size.XSmall,
                title = stringResource(id = R.string.ui2_used_data_success_esim_button),
                onClick = onInstallClick,
            )

            Spacer(
                modifier = Modifier
                    .size(Design.Spacing.SM.dp)
            )

            BratevoTextButton(
                title = stringResource(id = R.string.general_dismiss),
                size = BratevoTextButton.Size.XSmall,
                onClick = onDismissClick,
            )
        }
    }
}

@Composable
@Preview
private fun Reward_Exist_Preview() {
    // Passing Dollar(1.25) selects the reward-exists title and subtitle, showing how the signed
    // amount is inserted into both.
    InstallEsimView(
        reward = Dollar(1.25),
        isLoading = false,
        onInstallClick = {},
        onDismissClick = {},
    )
}

@Composable
@Preview
private fun Reward_Not_Exist_Preview() {
    // A null reward selects the fallback strings, which take no format arguments.
    InstallEsimView(
        reward = null,
        isLoading = false,
        onInstallClick = {},
        onDismissClick = {},
    )
}
