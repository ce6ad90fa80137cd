/*
 * Renders the bottom strip of a pay-as-you-go home card: the current per-GB rate on the left and a
 * tappable see-all-rates link with a chevron on the right. The outer row pushes the two groups to
 * opposite edges and centres them vertically. The rate comes from the PayG source model, and taps
 * go back to the caller through onSeeAllRatesClick, so the view keeps no state of its own.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PayGBottomView(
    source: HomeCardUiModel.Source.PayG,
    onSeeAllRatesClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.home_card_current_rate),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
            Spacer(modifier = Modifier.width(Design.Spacing.M.dp))
            // The rate is formatted by toStringWithSign, and the "/GB" suffix is appended as a
            // fixed literal rather than taken from string resources.
            Text(
                "${source.currentRate.toStringWithSign()}/GB",
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
        }
        // The click handler is on this inner row, so both the label and the chevron respond to
        // taps while the rate group on the left does not.
        Row(
            modifier = Modifier.clickable { onSeeAllRatesClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.home_card_see_all_rates),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Link.Link)
                    .build(),
            )
            Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))
            // The null contentDescription makes accessibility services treat the chevron as
            // decoration, since the link text beside it already gives the meaning.
            Icon(
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Button.Text.Idle.Icon.color,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PayGBottomViewPreview() {
    // The preview adds a white background because the component draws none of its own.
    Box(modifier = Modifier.background(Color.White)) {
        PayGBottomView(source = PreviewSamples.sourcePayG, onSeeAllRatesClick = {})
    }
}
