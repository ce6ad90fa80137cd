/*
 * Builds the "last trip" section of the data usage screen: a section header with a see-all action,
 * then either a card for the given trip or an empty-state card when there is none. Both cards
 * share the same pieces: a rounded shell, a header row with leading and trailing slots, an inset
 * info tile, and a fixed-width column for usage and cost. In a trip card, the country code drives
 * the flag and the title, the start date and period fill the info text, usage and cost fill the
 * data column, and isCurrentTrip adds a badge. Nothing is remembered between compositions; every
 * value comes from the parameters and LocalLocale.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Width of the usage and cost column in both cards; the printed data value and the cost must fit
 * inside it.
 */
private val DataColumnWidth = 72.dp
/**
 * Diameter of the status dot drawn in the current-usage badge.
 */
private val StatusDotSize = 6.dp

@Composable
fun LastTripContainer(
    trip: TripUiModel?,
    onSeeAllTripsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
    ) {
        // The header is shown whether or not there is a trip, and the see-all click is passed
        // through unchanged.
        UsageSectionHeader(
            stringResource(R.string.data_usage_screen_last_trip_title),
            stringResource(R.string.ui2_used_data_see_all_trips_button),
            onSeeAllTripsClick,
        )

        // A null trip is the only case that selects the empty card.
        if (trip != null) {
            TripUsageCard(trip = trip)
        } else {
            TripUsageEmptyCard()
        }
    }
}

@Composable
fun TripUsageCard(
    trip: TripUiModel,
    modifier: Modifier = Modifier,
) {
    // The locale is read from the LocalLocale composition local, so the month name in the start
    // date follows that locale.
    val locale = LocalLocale.current
    TripCardShell(modifier = modifier) {
        TripCardHeader(
            countryName = trip.countryCode.getCountryName(),
            leading = {
                FlagIcon(
                    countryCode = trip.countryCode,
                    size = Design.IconSize.Medium,
                )
            },
            trailing = {
                if (trip.isCurrentTrip) {
                    // The trailing slot composes nothing for past trips, so the header title keeps
                    // all the width the leading flag leaves.
                    CurrentUsageBadge()
                }
            }
        )

        TripCardInfoTile {
            // weight(1f) lets this text column take whatever width the fixed-width data column
            // leaves in the tile row.
            Column(
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                modifier = Modifier.weight(1f),
            ) {
                // The pattern gives an unpadded day, the full month name in the given locale and a
                // four-digit year; a null start date gives an empty string instead of the "from"
                // text.
                Text(
                    text = trip.startDate?.let { date ->
                        val formatted = date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", locale))
                        stringResource(R.string.data_usage_screen_trip_from, formatted)
                    } ?: "",
                    style = infoTextStyle(),
                )
                // periodDays is passed twice: the first chooses the plural form and the second
                // fills the number placeholder, so 5 picks the form for 5 in the current language
                // and shows 5.
                Text(
                    text = pluralStringResource(
                        R.plurals.ui2_used_data_period,
                        trip.periodDays,
                        trip.periodDays
                    ),
                    style = infoTextStyle(),
                )
            }

            TripUsageDataColumn(
                usage = trip.usage,
                cost = trip.cost,
            )
        }
    }
}

@Composable
private fun TripUsageEmptyCard(modifier: Modifier = Modifier) {
    // The empty card reuses the same shell, header and tile as the trip card, so both states have
    // the same structure.
    TripCardShell(modifier = modifier) {
        TripCardHeader(
            countryName = stringResource(id = R.string.data_usage_screen_no_trips_title),
            leading = {
                Icon(
                    painter = painterResource(R.drawable.info_circle_custom_solid),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Regular.dp),
                    tint = Design.Colors.Icon.Tertiary.color,
                )
            },
            trailing = {},
        )
        // The description takes the width left after the usage column, which shows zero data and
        // zero dollars.
        TripCardInfoTile {
            Text(
                text = stringResource(id = R.string.data_usage_screen_no_trips_description),
                modifier = Modifier.weight(1f),
                style = infoTextStyle(),
            )
            TripUsageDataColumn(usage = CellularData.EMPTY, cost = Dollar(0))
        }
    }
}

/**
 * The clip comes before the background, so the surface colour is drawn only inside the rounded
 * corners; the ColumnScope receiver lets the card contents use Column modifiers.
 */
@Composable
private fun TripCardShell(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color),
        content = content,
    )
}

/**
 * The leading and trailing slots keep their own sizes, while the title takes the width left
 * between them and is cut to one line with an ellipsis, so a long country name cannot push the
 * badge off the row.
 */
@Composable
private fun TripCardHeader(
    countryName: String,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Design.Spacing.SM.dp,
                vertical = Design.Spacing.M.dp,
            ),
    ) {
        leading()
        Text(
            text = countryName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f),
            style = Design.StyleBuilder()
                .weightBold()
                .size16()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        trailing()
    }
}

@Composable
private fun TripCardInfoTile(content: @Composable RowScope.() -> Unit) {
    // The outer Box adds an XS inset on every side, so the tile sits inside the card edges.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(Design.Spacing.XS.dp)
    ) {
        // Modifier order matters here: clip, then background, then the minimum height, then
        // padding. This puts the padding inside the coloured rounded area and keeps the tile at
        // least X3L tall even when its texts are short. The RowScope receiver lets callers give
        // their children weights.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Medium.dp))
                .background(Design.Colors.Surface.Contrast.Light.color)
                .heightIn(min = Design.Spacing.X3L.dp)
                .padding(Design.Spacing.SM.dp),
            content = content,
        )
    }
}

@Composable
private fun TripUsageDataColumn(
    usage: CellularData,
    cost: Dollar,
) {
    // The column has a fixed width instead of sizing to its text, so the text beside it always
    // gets the same share of the row.
    Column(
        modifier = Modifier.width(DataColumnWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The usage value is printed in the fixed GB mode of CellularDataPrinter, whatever
            // unit the CellularData was created with.
            Text(
                text = CellularDataPrinter(usage).print(CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB, false)),
                modifier = Modifier.alignByBaseline(),
                style = Design.StyleBuilder()
                    .weightBold()
                    .size18()
                    .heightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            // The unit label is a separate Text so it can use a smaller style. alignByBaseline on
            // both Texts overrides the Row's Alignment.Top and puts the smaller label on the
            // number's baseline. The literal must be kept in step with the unit passed to the
            // printer above.
            Text(
                text = "GB",
                modifier = Modifier.alignByBaseline(),
                style = Design.StyleBuilder()
                    .weightBold()
                    .size14()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
        // The cost line uses toStringWithSign and the tertiary text colour beneath the data value.
        Text(
            text = cost.toStringWithSign(),
            style = Design.StyleBuilder()
                .weightRegular()
                .size14()
                .heightSmall()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
    }
}

@Composable
private fun CurrentUsageBadge() {
    // The badge is a small success-coloured dot, clipped to a circle, followed by the
    // current-usage label.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
    ) {
        Box(
            modifier = Modifier
                .size(StatusDotSize)
                .clip(CircleShape)
                .background(Design.Colors.Fill.Semantics.Success.High.color)
        )
        Text(
            text = stringResource(R.string.data_usage_screen_current_usage),
            style = Design.StyleBuilder()
                .weightBold()
                .size12()
                .heightXSmall()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

@Composable
private fun infoTextStyle(): TextStyle =
    Design.StyleBuilder()
        .weightRegular()
        .size14()
        .heightSmall()
        .setColor(Design.Colors.Text.Secondary)
        .build()

/**
 * A past trip: isCurrentTrip is false, so no badge appears in the header.
 */
@Preview("LastTripContainer")
@Composable
private fun LastTripContainer_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        LastTripContainer(
            trip = TripUiModel(
                countryCode = "US",
                startDate = LocalDate.of(2026, 1, 14),
                periodDays = 5,
                usage = CellularData(480.0, CellularData.Unit.MB),
                cost = Dollar(3390),
                isCurrentTrip = false,
            ),
            onSeeAllTripsClick = {},
        )
    }
}

/**
 * The same trip data as the first preview with isCurrentTrip set to true, so the badge is the only
 * difference.
 */
@Preview("LastTripContainer (Current)")
@Composable
private fun LastTripContainerCurrent_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        LastTripContainer(
            trip = TripUiModel(
                countryCode = "US",
                startDate = LocalDate.of(2026, 1, 14),
                periodDays = 5,
                usage = CellularData(480.0, CellularData.Unit.MB),
                cost = Dollar(3390),
                isCurrentTrip = true
            ),
            onSeeAllTripsClick = {},
        )
    }
}

/**
 * A null trip, which shows the header and the empty-state card.
 */
@Preview("LastTripContainer (Empty)")
@Composable
private fun LastTripContainerEmpty_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        LastTripContainer(
            trip = null,
            onSeeAllTripsClick = {},
        )
    }
}
