/*
 * Renders a two-part card for a pay-as-you-go data offer. The header shows the product label, the
 * country, and a cost-to-data pair. Below it, a rate strip shows the current per-GB rate and a
 * tappable link to see all rates. CellularDataCard turns the domain values into display strings up
 * front, using placeholder string resources when data or rate is null, and passes only strings to
 * the two private composables. The header rounds only its top corners and the rate strip only its
 * bottom corners, so the two sit flush in one Column and read as a single card.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.icons.ChevronRight
import com.bratevo.bratevo.ui.icons.PayGOutline
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * The modifier is applied only to the outer Column, so a caller's size or padding affects the
 * whole card, while both inner parts always fill its width.
 */
@Composable
fun CellularDataCard(
    countryName: String,
    cost: Dollar,
    data: CellularData?,
    currentRate: Dollar?,
    onSeeAllRatesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Cost is a required parameter, so unlike data and rate it has no placeholder path.
    val costText: String = cost.toStringWithSign()
    // A present value is formatted by CellularDataPrinter, and null shows the no-data placeholder
    // string instead.
    val dataText: String = data?.let {
        CellularDataPrinter(it).print()
    } ?: stringResource(R.string.data_tab_payg_no_data_placeholder)
    // The signed dollar text gets a "/GB" suffix, so whatever the rate prints as is followed by
    // "/GB". A null rate falls back to the no-rate placeholder.
    val rateText: String = currentRate?.let {
        "${it.toStringWithSign()}/GB"
    } ?: stringResource(R.string.data_tab_payg_no_rate_placeholder)

    // No spacing between children keeps the header and the rate strip flush, so their
    // complementary corner shapes join into one outline.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DataCardHeader(
            countryName = countryName,
            cost = costText,
            data = dataText,
        )

        DataCardRate(
            currentRate = rateText,
            onSeeAllRatesClick = onSeeAllRatesClick
        )
    }
}

/**
 * Takes preformatted strings only and does no null handling of its own.
 */
@Composable
private fun DataCardHeader(
    countryName: String,
    cost: String,
    data: String,
) {
    // Clipping before the background makes the fill follow the rounded top corners. Padding after
    // the background keeps the padded area coloured.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = Design.Radius.Large.dp,
                    topEnd = Design.Radius.Large.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                )
            )
            .background(color = Design.Colors.Surface.Contrast.Light.color)
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.SM.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this group all the width the cost/data group does not use. A long
        // country name is then shortened here instead of pushing the right-hand values off the
        // card.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping to CircleShape before the background gives a filled circle at the Large
            // icon size, with the Regular-size icon centred inside.
            Box(
                modifier = Modifier
                    .size(size = Design.IconSize.Large.dp)
                    .clip(CircleShape)
                    .background(color = Design.Colors.Subbrands.PayG.color),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    imageVector = Icons.PayGOutline,
                    contentDescription = null,
                    modifier = Modifier.size(size = Design.IconSize.Regular.dp),
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.X2S.dp)
            ) {
                // The label is uppercased at runtime with Kotlin's uppercase(), which does not
                // depend on the device locale.
                Text(
                    text = stringResource(R.string.product_pay_as_you_go).uppercase(),
                    style = Design.StyleBuilder()
                        .weightMedium()
                        .heightXSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size12()
                        .build(),
                )
                // Limited to one line with an ellipsis; together with the weighted parent, this
                // keeps the header a fixed shape for any country name length.
                Text(
                    text = countryName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Secondary)
                        .size14()
                        .build(),
                )
            }
        }
        // This group is unweighted, so it is measured at its natural width first and the cost,
        // arrow and data are never truncated.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = cost,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build(),
            )
            // A literal arrow between cost and data, reading as "cost → data".
            Text(
                text = "→",
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size14()
                    .build(),
            )
            Text(
                text = data,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build(),
            )
        }
    }
}

/**
 * The outer box uses the same contrast colour as the header. An inner lighter pill is inset by XS
 * padding, so a contrast-coloured frame shows around it.
 */
@Composable
private fun DataCardRate(
    currentRate: String,
    onSeeAllRatesClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = Design.Radius.Large.dp,
                    bottomStart = Design.Radius.Large.dp,
                )
            )
            .background(color = Design.Colors.Surface.Contrast.Light.color)
            .padding(all = Design.Spacing.XS.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The height is fixed from the spacing scale. SpaceBetween puts the rate group at the
        // start and the link group at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = Design.Spacing.X3L.dp)
                .clip(RoundedCornerShape(size = Design.Radius.Medium.dp))
                .background(color = Design.Colors.Surface.Regular.color)
                .padding(
                    horizontal = Design.Spacing.SM.dp,
                    vertical = 0.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.home_card_current_rate),
                    style = Design.StyleBuilder()
                        .weightMedium()
                        .heightXSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size12()
                        .build(),
                )
                // Receives either the "/GB" rate text or the placeholder, with the same styling in
                // both cases.
                Text(
                    text = currentRate,
                    style = Design.StyleBuilder()
                        .weightMedium()
                        .heightXSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .size12()
                        .build(),
                )
            }
            // Only this group is clickable, so tapping the rate label does not call
            // onSeeAllRatesClick. The click area covers both the link text and the chevron.
            Row(
                modifier = Modifier.clickable(onClick = onSeeAllRatesClick),
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.X2S.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.home_card_see_all_rates),
                    style = Design.StyleBuilder()
                        .weightMedium()
                        .heightXSmall()
                        .setColor(color = Design.Colors.Text.Link.Link_2)
                        .size12()
                        .build(),
                )
                // Tinted with the same link colour as the text so the two read as one link.
                Icon(
                    imageVector = Icons.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(size = Design.IconSize.XSmall.dp),
                    tint = Design.Colors.Text.Link.Link_2.color,
                )
            }
        }
    }
}

/**
 * Preview composable used only for design-time rendering of the card with sample values.
 */
@BratevoPreview
@Composable
private fun CellularDataCard_Preview() {
    // The preview background uses the same surface colour as the inner rate pill.
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        // Every argument is non-null here, so the preview shows the formatted data and rate paths
        // rather than the placeholders.
        CellularDataCard(
            countryName = "Australia",
            currentRate = Dollar(18),
            onSeeAllRatesClick = { },
            cost = Dollar(18),
            data = CellularData(18.0, CellularData.Unit.MB),
        )
    }
}
