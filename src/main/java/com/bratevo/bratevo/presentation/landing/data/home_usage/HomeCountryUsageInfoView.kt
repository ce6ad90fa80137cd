/*
 * Shows a rounded card holding two side-by-side usage figures: the average cellular data used per
 * day and the total used. HomeCountryUsageInfoView turns each CellularData into text with
 * printAmount and hands it, with a localized label, to HomeUsageStat. HomeUsageStat stacks the
 * label above the amount, which is followed by a separate GB unit.
 */
package com.bratevo.bratevo.presentation.landing.data.home_usage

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
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter

import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun HomeCountryUsageInfoView(
    averageUsagePerDay: CellularData,
    totalUsage: CellularData,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the surface colour is cut to the rounded corners. Padding
    // comes after background, so the colour also fills the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both stats carry weight(1f), so they split the row's width equally once the M spacing
        // between them is taken out.
        HomeUsageStat(
            label = stringResource(R.string.data_trip_summaries_screen_usage_per_day),
            value = averageUsagePerDay.printAmount(),
            modifier = Modifier.weight(1f),
        )

        HomeUsageStat(
            label = stringResource(R.string.data_usage_screen_total_usage),
            value = totalUsage.printAmount(),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun HomeUsageStat(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The vertical padding sits on each stat's column and not on the outer row, so the card's
    // height comes from its tallest stat.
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
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both texts align by baseline, which overrides the row's Top alignment for them. The
            // 24-size amount and the 14-size unit therefore sit on one shared text line instead of
            // lining up at their tops.
            Text(
                text = value,
                modifier = Modifier.alignByBaseline(),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .size24()
                    .build(),
            )

            // This fixed unit label is correct only while printAmount formats in
            // CellularData.Unit.GB. Changing either one means changing the other.
            Text(
                text = "GB",
                modifier = Modifier.alignByBaseline(),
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

// Amount in GB without the unit suffix; the unit is drawn as a separate label.
private fun CellularData.printAmount() =
    CellularDataPrinter(this).print(CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB, false))

@Preview
@Composable
private fun HomeCountryUsageInfoView_Preview() {
    // The preview background matches the card's surface colour, so the card's edges blend into it.
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        HomeCountryUsageInfoView(
            averageUsagePerDay = CellularData(0.4),
            totalUsage = CellularData(1.2),
        )
    }
}
