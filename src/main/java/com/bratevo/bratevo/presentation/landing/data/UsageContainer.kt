/*
 * Renders a usage section: a header row with a title and a tappable see-all link, above two
 * equal-width cards comparing today's and yesterday's cellular data and cost. UsageContainer lays
 * these out and passes the click callback down to the private UsageHeader. Data and cost values go
 * to each UsageCard unchanged, so this code does no unit conversion or formatting of its own. A
 * preview shows the section with sample values.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * Holds no state of its own, so the caller supplies every value and the click handler, and the
 * section redraws when any of them changes.
 */
@Composable
fun UsageContainer(
    today: CellularData,
    todayCost: Dollar,
    yesterday: CellularData,
    yesterdayCost: Dollar,
    onSeeAllUsageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
    ) {

        UsageHeader(onSeeAllUsageClick = onSeeAllUsageClick)

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With weight(1f) on both cards, they split the Row's width evenly whatever their
            // content; dropping it from one card would size that card to its content instead.
            UsageCard(
                label = stringResource(R.string.data_tab_usage_today),
                data = today,
                cost = todayCost,
                modifier = Modifier.weight(1f)
            )

            UsageCard(
                label = stringResource(R.string.data_tab_usage_yesterday),
                data = yesterday,
                cost = yesterdayCost,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun UsageHeader(
    onSeeAllUsageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween puts the title at the start and the link at the end, and it needs fillMaxWidth
    // to have spare width to distribute.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.ui2_used_data_usage_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .size16()
                .build(),
        )

        // Only this link text takes clicks, not the title or the rest of the row.
        Text(
            text = stringResource(R.string.data_tab_usage_see_all_button),
            style = Design.StyleBuilder()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Text.Link.Link_2)
                .size14()
                .build(),
            modifier = Modifier.clickable(onClick = onSeeAllUsageClick)
        )
    }
}

@Preview
@Composable
private fun UsageContainer_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        // Sample inputs mix units and include a zero cost: 0.0034 GB for today and 3400 MB for
        // yesterday.
        UsageContainer(
            today = CellularData(0.0034, CellularData.Unit.GB),
            todayCost = Dollar(0.0),
            yesterday = CellularData(3400.0, CellularData.Unit.MB),
            yesterdayCost = Dollar(3.0),
            onSeeAllUsageClick = {}
        )
    }
}
