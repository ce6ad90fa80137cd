/*
 * Shows a scrolling list of trip usage grouped by year, followed by a "last updated" footer. Each
 * group in `yearGroups` adds a year header item and then one `TripUsageCard` per trip, in list
 * order, and the footer always comes last. Every item gets a string key built from the year, so
 * the year values across groups must be distinct. If two groups share a year, `LazyColumn`
 * receives duplicate keys. The preview feeds in two sample year groups to exercise this layout.
 */
package com.bratevo.bratevo.presentation.landing.data.home_usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.presentation.landing.data.usage.TripUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.TripUsageCard
import com.bratevo.bratevo.presentation.landing.data.usage.TripYearGroupUiModel
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDate

@Composable
fun HomeCountryUsageList(
    yearGroups: ImmutableList<TripYearGroupUiModel>, lastUpdatedText: String, modifier: Modifier = Modifier
) {
    // The outer padding and the `SM` spacing apply between every item, headers and cards alike.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp)
    ) {
        // The groups are walked eagerly while the lazy content is declared. The index is used only
        // to tell the first header apart from the others.
        yearGroups.forEachIndexed { index, group ->
            item(key = "year-${group.year}") {
                HomeUsageYearHeader(
                    year = group.year,
                    modifier = if (index > 0) {
                        Modifier.padding(top = Design.Spacing.S.dp)
                    } else Modifier
                )
            }
            // Trip keys combine the year with the trip's position in its group, for example
            // "trip-2024-1" for the second 2024 trip. Item state therefore follows position rather
            // than trip identity when a group's order changes.
            itemsIndexed(group.trips, key = { i, _ -> "trip-${group.year}-$i" }) { _, tripUi ->
                TripUsageCard(tripUi)
            }
        }

        // "Last updated ..." footer
        item(key = "last-updated") {
            // Uses the same text style as the year headers, so the footer reads as secondary text.
            Text(
                text = lastUpdatedText,
                modifier = Modifier.padding(top = Design.Spacing.S.dp),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size12()
                    .build()
            )
        }
    }
}

@Composable
private fun HomeUsageYearHeader(year: Int, modifier: Modifier = Modifier) {
    // Renders the year as plain digits, for example 2024 becomes "2024".
    Text(
        text = year.toString(),
        modifier = modifier,
        style = Design.StyleBuilder()
            .weightRegular()
            .heightXSmall()
            .setColor(Design.Colors.Text.Tertiary)
            .size12()
            .build()
    )
}

@PreviewLightDark
@Composable
private fun HomeCountryUsageList_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        // The sample data produces the keys year-2024, trip-2024-0, trip-2024-1, year-2023,
        // trip-2023-0 and last-updated, in that order.
        HomeCountryUsageList(
            yearGroups = persistentListOf(
                TripYearGroupUiModel(
                    year = 2024,
                    trips = persistentListOf(
                        TripUiModel(
                            countryCode = "KR",
                            startDate = LocalDate.of(2024, 3, 1),
                            periodDays = 15,
                            usage = CellularData(1.0),
                            cost = Dollar(0),
                            isCurrentTrip = false
                        ),
                        TripUiModel(
                            countryCode = "JP",
                            startDate = LocalDate.of(2024, 3, 1),
                            periodDays = 12,
                            usage = CellularData(2.5),
                            cost = Dollar(0),
                            isCurrentTrip = false
                        )
                    )
                ),
                TripYearGroupUiModel(
                    year = 2023,
                    trips = persistentListOf(
                        TripUiModel(
                            countryCode = "US",
                            startDate = LocalDate.of(2023, 3, 1),
                            periodDays = 5,
                            usage = CellularData(8.0),
                            cost = Dollar(0),
                            isCurrentTrip = false
                        )
                    )
                )
            ),
            lastUpdatedText = "Last updated 17:23",
            modifier = Modifier.fillMaxSize()
        )
    }
}
