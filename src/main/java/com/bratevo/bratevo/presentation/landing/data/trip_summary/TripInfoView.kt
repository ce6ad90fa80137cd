/*
 * Renders a rounded summary card that shows three trip averages side by side: data used per trip,
 * data used per day, and days per trip. TripInfoView builds the card row and passes each value as
 * ready-made text to TripInfoStat. TripInfoStat stacks a small label above a bold value and its
 * unit. The two data amounts are turned into text by printAmount, which asks CellularDataPrinter
 * for a fixed gigabyte unit, matching the literal "GB" labels beside them.
 */
package com.bratevo.bratevo.presentation.landing.data.trip_summary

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
fun TripInfoView(
    averageUsagePerTrip: CellularData,
    averageUsagePerDay: CellularData,
    averageDaysPerTrip: Int,
    modifier: Modifier = Modifier
) {
    // Clip is applied before background so the fill follows the rounded corners. Padding here is
    // horizontal only; each stat adds its own vertical padding.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every stat gets weight 1F, so the three columns split the row width equally whatever the
        // length of their text.
        TripInfoStat(
            label = stringResource(R.string.data_trip_summaries_screen_usage_per_trip),
            value = averageUsagePerTrip.printAmount(),
            metric = "GB",
            modifier = Modifier.weight(1F)
        )
        TripInfoStat(
            label = stringResource(R.string.data_trip_summaries_screen_usage_per_day),
            value = averageUsagePerDay.printAmount(),
            metric = "GB",
            modifier = Modifier.weight(1F)
        )
        // The day count is shown as a plain integer, and its unit comes from string resources
        // rather than a literal.
        TripInfoStat(
            label = stringResource(R.string.data_trip_summaries_screen_days_per_trip),
            value = averageDaysPerTrip.toString(),
            metric = stringResource(R.string.data_usage_screen_days_unit),
            modifier = Modifier.weight(1F)
        )
    }
}

@Composable
private fun TripInfoStat(
    label: String,
    value: String,
    metric: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.Start,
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
        // Both texts in this row use alignByBaseline, so the 24-size value and the 14-size unit
        // sit on one text baseline instead of being top-aligned.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp)
        ) {
            // softWrap false with maxLines 1 keeps a long number on a single line inside its
            // equal-width column.
            Text(
                text = value,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .size24()
                    .build(),
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.alignByBaseline()
            )
            Text(
                text = metric,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build(),
                modifier = Modifier.alignByBaseline()
            )
        }
    }
}

/**
 * Fixed mode pins the output unit to GB, so an amount given in MB, such as 2034 MB, is printed as
 * a GB figure to match the "GB" label.
 */
private fun CellularData.printAmount(): String = CellularDataPrinter(
    data = this
).print(
    mode = CellularDataPrinter.DisplayMode.Fixed(
        unit = CellularData.Unit.GB,
    )
)

@BratevoPreview
@Composable
private fun TripInfoView_Preview() = BratevoPreview(
    backgroundColor = Design.Colors.Surface.Regular.color
) {
    // Both data stats get the same 2034 MB sample, so the preview shows how an MB input reads in
    // the fixed GB display.
    TripInfoView(
        averageUsagePerTrip = CellularData(2034.0, CellularData.Unit.MB),
        averageUsagePerDay = CellularData(2034.0, CellularData.Unit.MB),
        averageDaysPerTrip = 5
    )
}
