/*
 * Renders the trip history list. It is either an empty state with a title and a centred message,
 * or a lazy list with a year header before each group's trip cards and a footer showing the
 * last-updated text. TripList chooses between the two by checking whether yearGroups is empty. The
 * year groups arrive already built, and their order is shown exactly as received. TripYearHeader
 * and TripListEmpty are private pieces used only by TripList. The two previews cover the populated
 * branch and the empty branch.
 */
package com.bratevo.bratevo.presentation.landing.data.trip_summary

import java.time.LocalDate
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.data.usage.TripUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.TripUsageCard
import com.bratevo.bratevo.presentation.landing.data.usage.TripYearGroupUiModel
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Minimum height of the empty-state block, so its centred message keeps a stable area even when
 * the parent gives little room.
 */
private val EmptyStateHeight = 244.dp

@Composable
fun TripList(
    yearGroups: ImmutableList<TripYearGroupUiModel>,
    lastUpdatedText: String,
    modifier: Modifier = Modifier,
) {
    // When there are no groups, the empty layout is shown and lastUpdatedText is never displayed.
    if (yearGroups.isEmpty()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.data_usage_screen_last_trip_title),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .size16()
                    .build(),
                modifier = Modifier.padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.M.dp,
                ),
            )
            // weight(1f) makes the empty state take the Column's leftover height below the title.
            // heightIn inside TripListEmpty still keeps it at least EmptyStateHeight tall.
            TripListEmpty(modifier = Modifier.weight(1f))
        }
        // Returning early keeps the LazyColumn below from being emitted for an empty list.
        return
    }

    // Only this branch gets the outer padding. The empty branch pads its title and message one by
    // one instead.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
    ) {
        // Each group adds one header item followed by one item per trip. The list stays flat, so
        // groups are separated only by the spacing and the headers.
        yearGroups.forEachIndexed { groupIndex, group ->
            item(key = "year-${group.year}") {
                TripYearHeader(
                    year = group.year,
                    modifier = if (groupIndex == 0) {
                        Modifier
                    } else {
                        Modifier.padding(top = Design.Spacing.S.dp)
                    },
                )
            }
            itemsIndexed(
                items = group.trips,
                key = { index, _ -> "trip-${group.year}-$index" },
            ) { _, item ->
                TripUsageCard(item)
            }
        }

        // The footer is always the last item, after every group, so it scrolls with the list
        // rather than staying fixed.
        item(key = "last-updated") {
            Text(
                text = lastUpdatedText,
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size12()
                    .build(),
                modifier = Modifier.padding(top = Design.Spacing.S.dp),
            )
        }
    }
}

/**
 * Shows the year as plain digits, with the small tertiary style that the footer also uses. The
 * caller supplies the padding through modifier.
 */
@Composable
private fun TripYearHeader(
    year: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = year.toString(),
        style = Design.StyleBuilder()
            .weightRegular()
            .heightXSmall()
            .setColor(Design.Colors.Text.Tertiary)
            .size12()
            .build(),
        modifier = modifier,
    )
}

/**
 * Empty-state message block. Its size comes from the caller's modifier plus the minimum height,
 * and the horizontal padding keeps long translated text off the edges.
 */
@Composable
private fun TripListEmpty(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = EmptyStateHeight)
            .padding(horizontal = Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.data_usage_screen_no_trips_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .setColor(Design.Colors.Text.Primary)
                .size20()
                .alignCenter()
                .build(),
        )
        Text(
            text = stringResource(R.string.data_usage_screen_no_trips_description),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .size16()
                .alignCenter()
                .build(),
        )
    }
}

/**
 * Sample with two groups, 2025 holding two trips and 2024 one. It yields six list items:
 * year-2025, trip-2025-0, trip-2025-1, year-2024, trip-2024-0 and last-updated.
 */
@Preview
@Composable
private fun TripList_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
        content = {
            TripList(
                yearGroups = persistentListOf(
                    TripYearGroupUiModel(
                        year = 2025,
                        trips = persistentListOf(
                            TripUiModel(
                                countryCode = "BR",
                                startDate = LocalDate.of(2025, 5, 2),
                                periodDays = 7,
                                usage = CellularData(4.5),
                                cost = Dollar(45.00),
                                isCurrentTrip = false,
                            ),
                            TripUiModel(
                                countryCode = "JP",
                                startDate = LocalDate.of(2025, 5, 2),
                                periodDays = 7,
                                usage = CellularData(8.0),
                                cost = Dollar(90.00),
                                isCurrentTrip = false,
                            ),
                        ),
                    ),
                    TripYearGroupUiModel(
                        year = 2024,
                        trips = persistentListOf(
                            TripUiModel(
                                countryCode = "PT",
                                startDate = LocalDate.of(2024, 5, 2),
                                periodDays = 7,
                                usage = CellularData(3.2),
                                cost = Dollar(28.00),
                                isCurrentTrip = false,
                            ),
                        ),
                    ),
                ),
                lastUpdatedText = "1/5/2024 at 12:00 PM",
            )
        },
    )
}

@Preview
@Composable
private fun TripListEmpty_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
        content = {
            TripList(
                yearGroups = persistentListOf(),
                lastUpdatedText = "",
            )
        },
    )
}
