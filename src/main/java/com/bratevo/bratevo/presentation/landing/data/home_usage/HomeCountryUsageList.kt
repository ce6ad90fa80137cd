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
import kotlinx.datetime.LocalDate

@Composable
fun HomeCountryUsageList(
    yearGroups: ImmutableList<TripYearGroupUiModel>, lastUpdatedText: String, modifier: Modifier = Modifier
) {
    // The spacedBy gap applies between every item, including headers and the footer.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp)
    ) {
        // Groups render in the order given, since nothing here sorts them. An empty list shows
        // only the footer, and a group with no trips still shows its year header.
        yearGroups.forEachIndexed { index, group ->
            item(key = "year-${group.year}") {
                HomeUsageYearHeader(
                    year = group.year,
                    modifier = if (index > 0) {
                        Modifier.padding(top = Design.Spacing.S.dp)
                    } else Modifier
                )
            }
            // Keys use the trip's position in its year, so scroll and item state follow the slot,
            // not the trip, when trips are reordered.
            itemsIndexed(group.trips, key = { i, _ -> "trip-${group.year}-$i" }) { _, tripUi ->
                TripUsageCard(tripUi)
            }
        }

        // "Last updated ..." footer
        item(key = "last-updated") {
            // The footer is always the last item, even when there are no year groups.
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
    // Uses the same text style as the footer.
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
        HomeCountryUsageList(
            yearGroups = persistentListOf(
                TripYearGroupUiModel(
                    year = 2024,
                    trips = persistentListOf(
                        TripUiModel(
                            countryCode = "KR",
                            countryName = "South Korea",
                            flagEmoji = "KR",
                            startDate = LocalDate(2024, 3, 1),
                            endDate = LocalDate(2024, 3, 15),
                            totalDays = 15,
                            startDaysAgoText = "10 days left",
                            totalDataUsedText = "1 GB",
                            averageDataUsedText = "0.5 GB"
                        ),
                        TripUiModel(
                            countryCode = "JP",
                            countryName = "Japan",
                            flagEmoji = "JP",
                            startDate = LocalDate(2024, 3, 1),
                            endDate = LocalDate(2024, 3, 12),
                            totalDays = 12,
                            startDaysAgoText = "ended 2 days ago",
                            totalDataUsedText = "2.5 GB",
                            averageDataUsedText = "0.2 GB"
                        )
                    )
                ),
                TripYearGroupUiModel(
                    year = 2023,
                    trips = persistentListOf(
                        TripUiModel(
                            countryCode = "US",
                            countryName = "United States",
                            flagEmoji = "US",
                            startDate = LocalDate(2023, 3, 1),
                            endDate = LocalDate(2023, 3, 5),
                            totalDays = 5,
                            startDaysAgoText = "ended 1 year ago",
                            totalDataUsedText = "8 GB",
                            averageDataUsedText = "1.6 GB"
                        )
                    )
                )
            ),
            lastUpdatedText = "Last updated 17:23",
            modifier = Modifier.fillMaxSize()
        )
    }
}
