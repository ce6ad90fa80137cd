/*
 * Shows a home-tab banner inviting the user to upgrade their eSIM, but only for one customer type.
 * UpgradeYourESIMView picks between the banner and an empty spacer. UpgradeYourESIMContent sets an
 * icon beside a column holding a title, a label and a small secondary button. The button passes
 * clicks to a callback from the caller, and no state is kept here.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun UpgradeYourESIMView(
    customerType: CustomerType?,
    onUpgradeClick: () -> Unit
) {
    // Only BICS customers are offered the upgrade
    when (customerType) {
        // A null customerType, like any value other than BICS, falls to the else branch, which
        // emits a zero-height spacer so the banner takes no vertical space.
        CustomerType.BICS -> UpgradeYourESIMContent(onUpgradeClick = onUpgradeClick)
        else -> Spacer(modifier = Modifier.height(0.dp))
    }
}

@Composable
fun UpgradeYourESIMContent(onUpgradeClick: () -> Unit) {
    // Background and border come before padding in the modifier chain, so both cover the whole
    // padded area while the padding only insets the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Fill.Accents.Purple.ExtraLight.color)
            .border(BorderStroke(Design.Stroke.Default.dp, Design.Colors.Stroke.Accents.Purple.Light.color))
            .padding(PaddingValues(vertical = Design.Spacing.M.dp, horizontal = Design.Spacing.L.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services,
        // leaving the title text to carry the meaning.
        Icon(
            painter = painterResource(R.drawable.info_circle_custom),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Accents.Accent.color
        )
        // Horizontal gap separating the icon from the text column.
        Spacer(modifier = Modifier.width(Design.Spacing.M.dp))

        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.ui2_home_tab_upgrade_esim_title),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

            Text(
                text = stringResource(R.string.ui2_home_tab_upgrade_esim_label),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightRegular()
                    .size14()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
            // Fixed 8 dp gap between the label and the button.
            Spacer(modifier = Modifier.height(8.dp))

            // The click is forwarded straight to onUpgradeClick; this composable does nothing else
            // on click.
            BratevoButton(
                modifier = Modifier,
                size = BratevoButton.Size.XSmall,
                title = stringResource(R.string.ui2_home_tab_upgrade_esim_button),
                type = BratevoButton.Type.Secondary,
                onClick = {
                    onUpgradeClick()
                }
            )
        }
    }
}

/**
 * Calls the content directly with a no-op click, skipping the customer-type check so the banner
 * always renders in the preview.
 */
@Preview
@Composable
private fun Content() {
    UpgradeYourESIMContent {}
}
