/*
 * Shows a home usage section as a vertical column: a header carrying a title, a see-all action and
 * its click callback, then a usage card for one trip. The container keeps no state, and the trip
 * and the callback come from the caller. A preview renders it with a sample trip.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import java.time.LocalDate

@Composable
fun HomeUsageContainer(
    trip: TripUiModel,
    onSeeAllHomeUsageClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Full width and padding are appended to the caller's modifier, so they always apply. The
    // children share the same spacing and align to the start.
    Column(
        modifier = modifier.fillMaxWidth().padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        horizontalAlignment = Alignment.Start
    ) {
        UsageSectionHeader(
            title = stringResource(R.string.data_usage_screen_home_usage_title),
            actionText = stringResource(R.string.data_usage_screen_see_all_home_usage),
            onActionClick = onSeeAllHomeUsageClick
        )
        TripUsageCard(trip)
    }
}

@Preview
@Composable
private fun HomeUsageContainer_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color
    ) {
        // The sample trip gets a no-op click handler, so nothing in the preview reacts to the
        // see-all action.
        HomeUsageContainer(
            trip = TripUiModel(
                countryCode = "BR",
                startDate = LocalDate.of(2026, 5, 12),
                periodDays = 5,
                usage = CellularData(500.0),
                cost = Dollar(20.80),
                isCurrentTrip = false
            ),
            onSeeAllHomeUsageClick = {}
        )
    }
}
