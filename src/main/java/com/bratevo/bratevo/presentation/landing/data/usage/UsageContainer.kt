/*
 * Renders a rounded surface card that shows three usage figures side by side: the country count,
 * the days of usage with a days unit, and total cellular data in gigabytes. UsageContainer turns
 * each input into text and passes a label, value and optional unit to the private UsageStat.
 * UsageStat stacks a small label above a large value. The preview draws the card with sample
 * numbers.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun UsageContainer(
    countries: Int,
    daysOfUsage: Int,
    totalUsage: CellularData,
    modifier: Modifier = Modifier
) {
    // Clip is applied before background so the fill is painted inside the rounded shape. Padding
    // comes after background so the fill still reaches the card edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(Design.Radius.Large.dp)
            )
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.M.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The countries stat takes only its own width plus end padding. The two weighted stats
        // below split the remaining width equally.
        UsageStat(
            label = stringResource(R.string.data_usage_screen_countries),
            value = "$countries",
            unit = null,
            modifier = Modifier
                .padding(end = Design.Spacing.XL.dp)
        )
        UsageStat(
            label = stringResource(R.string.data_usage_screen_days_of_usage),
            value = "$daysOfUsage",
            unit = stringResource(R.string.data_usage_screen_days_unit),
            modifier = Modifier.weight(1f)
        )
        // The printer is asked for a fixed GB display so the number matches the literal "GB" unit
        // text beside it, rather than a unit picked by the printer.
        UsageStat(
            label = stringResource(R.string.data_usage_screen_total_usage),
            value = CellularDataPrinter(totalUsage).print(
                mode = CellularDataPrinter.DisplayMode.Fixed(
                    unit = CellularData.Unit.GB,
                )
            ),
            unit = "GB",
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun UsageStat(
    label: String,
    value: String,
    unit: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = Design.StyleBuilder()
                .weightRegular()
                .heightXSmall()
                .setColor(Design.Colors.Text.Tertiary)
                .size12()
                .build()
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.Top
        ) {
            // alignByBaseline on both the value and the unit text lines up the smaller unit's
            // baseline with the large value's baseline. This takes precedence over the row's Top
            // alignment for these two children.
            Text(
                text = value,
                modifier = Modifier.alignByBaseline(),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .size24()
                    .build()
            )
            // A null unit, as for the countries stat, leaves the value text alone in the row with
            // no unit label.
            unit?.let {
                Text(
                    text = it,
                    modifier = Modifier.alignByBaseline(),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .size14()
                        .build()
                )
            }
        }
    }
}

/**
 * The sample has 3 countries, 12 days and 2.5 GB, drawn on the same surface color as the card.
 */
@Composable
private fun UsageContainer_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
        content = {
            UsageContainer(
                countries = 3,
                daysOfUsage = 12,
                totalUsage = CellularData(2.5, CellularData.Unit.GB)
            )
        }
    )
}
