/*
 * Shows a gray, bordered notice row that offers an eSIM upgrade, with an info icon on the left and
 * a column beside it holding a bold title, a smaller description and a small secondary button. All
 * text comes from string resources, and all sizes and colours come from Design tokens except one
 * fixed gap. The view keeps no state and only passes the click on to its caller.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor

@Composable
fun UpgradeYourESIMView(onUpgradeClick: () -> Unit) {
    // The background is applied before the padding, so the gray fill and the border cover the
    // padded area. Top alignment lines the icon up with the title, not with the middle of the
    // taller column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Fill.Gray.Regular.color)
            .border(Design.Stroke.Thick.dp, Design.Colors.Stroke.Gray.Regular.color)
            .padding(PaddingValues(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.M.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read the text instead.
        Icon(
            painter = painterResource(id = R.drawable.info_circle_custom),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Secondary.color
        )

        Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The casts throw ClassCastException during composition if these colour tokens are not
            // BratevoColor instances.
            Text(
                text = stringResource(id = R.string.ui2_country_details_upgrade_esim_title),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(Design.Colors.Text.Secondary as BratevoColor)
                    .build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

            Text(
                text = stringResource(id = R.string.ui2_country_details_upgrade_esim_description),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightRegular()
                    .size14()
                    .setColor(Design.Colors.Text.Tertiary as BratevoColor)
                    .build()
            )

            // This gap is a literal 8 dp rather than a Spacing token, so it will not follow
            // changes to the token scale.
            Spacer(modifier = Modifier.height(8.dp))

            // Each tap calls onUpgradeClick once through this wrapper lambda.
            BratevoButton(
                modifier = Modifier,
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.XSmall,
                title = stringResource(R.string.ui2_country_details_upgrade_esim_button),
                onClick = { onUpgradeClick() }
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The trailing lambda is onUpgradeClick, and it is empty, so a tap in the preview does
    // nothing.
    UpgradeYourESIMView {}
}
