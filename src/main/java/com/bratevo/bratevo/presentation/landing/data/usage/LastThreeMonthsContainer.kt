/*
 * Renders a section that shows one card per month from the given list, beneath a header whose
 * action calls the supplied click callback. LastThreeMonthsContainer lays out the header and
 * stacks a MonthCard for each list item. Each MonthCard turns the model's month number into a
 * localized full month name and shows the year beneath it. On the right it shows the usage,
 * formatted in gigabytes next to a separate unit label, with the signed cost below. Spacing,
 * radius, colors and text styles all come from the shared Design tokens.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

import java.time.Month
import java.time.format.TextStyle

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun LastThreeMonthsContainer(
    months: ImmutableList<MonthUiModel>,
    onSeeTwelveMonthsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
    ) {
        // The header takes three positional arguments: the title text, the action label text and
        // the callback, which is passed through unchanged.
        UsageSectionHeader(
            stringResource(
                R.string.data_usage_screen_last_three_months_title,
            ),
            stringResource(R.string.data_usage_screen_see_twelve_months),
            onSeeTwelveMonthsClick,
        )

        Column(verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp)) {
            // Cards appear in list order, and this code does not limit how many there are; an
            // empty list leaves only the header, as the preview shows.
            months.forEach { month ->
                MonthCard(month = month)
            }
        }
    }
}

@Composable
private fun MonthCard(month: MonthUiModel) {
    val locale = LocalLocale.current
    // The name is recomputed only when the month number or the locale changes. Month.of throws for
    // values outside 1 to 12, so month.month must be in that range; for example, 3 with an English
    // locale gives "March".
    val monthName = remember(month.month, locale) {
        Month.of(month.month).getDisplayName(TextStyle.FULL, locale)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .heightIn(min = Design.Spacing.X3L.dp)
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.SM.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
    ) {
        // Weight 1 gives the name and year column all the row width left after the fixed-width
        // data column.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
        ) {
            Text(
                text = monthName,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build(),
            )

            Text(
                text = month.year.toString(),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Secondary)
                    .size14()
                    .build(),
            )
        }

        Column(
            modifier = Modifier.width(MonthDataColumnWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts in this row align by baseline, so the 18-size usage number and the
            // 14-size unit label sit on one text line despite their different heights.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Usage is printed in a fixed GB unit rather than one picked from the value, so it
                // matches the literal GB label that follows.
                Text(
                    text = CellularDataPrinter(month.usage).print(
                        CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB, false),
                    ),
                    modifier = Modifier.alignByBaseline(),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .setColor(Design.Colors.Text.Primary)
                        .size18()
                        .build(),
                )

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

            // The cost is shown with its sign, in tertiary color, below the usage row.
            Text(
                text = month.cost.toStringWithSign(),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size14()
                    .build(),
            )
        }
    }
}

/**
 * Every card uses this fixed width for its usage and cost column, so those values line up
 * vertically across the stacked cards.
 */
private val MonthDataColumnWidth = 72.dp

@Preview
@Composable
private fun LastThreeMonthsContainer_Preview() {
    // The preview passes an empty list, so it renders only the header with a no-op action.
    BratevoPreview {
        LastThreeMonthsContainer(
            months = persistentListOf(),
            onSeeTwelveMonthsClick = {},
        )
    }
}
