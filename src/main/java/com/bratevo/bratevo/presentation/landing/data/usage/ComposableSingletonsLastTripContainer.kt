/*
 * Previews LastTripContainer in three states: a current trip, a finished trip and null. It also
 * defines the parts that tripCardShellPreview passes into TripCardHeader and TripCardInfoTile to
 * build a card reading "no trips". Because tripCardShellPreview reads tripCardIcon,
 * tripCardTrailing and tripCardInfoTile, those values must keep the slot types that the header and
 * tile expect.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDate

// Preview content and the card parts shown when there are no trips.
internal object ComposableSingletonsLastTripContainer {

    /**
     * Uses the same TR trip, with 0.83 GB and 1.62 dollars, that the full screen preview marks as
     * current.
     */
    @Suppress("MaxLineLength", "LongMethod")
    val lastTripPreview: @Composable ColumnScope.() -> Unit = {
        val model = TripUiModel(
            countryCode = "TR",
            startDate = LocalDate.of(2026, 6, 1),
            periodDays = 3,
            tripTotalDataGB = CellularData(0.83),
            tripTotalSpend = Dollar(1.62),
            isCurrentTrip = true,
        )
        LastTripContainer(model, {})
    }

    /**
     * Matches lastTripPreview except that isCurrentTrip is false, so the two previews differ only
     * in that flag and the trip data.
     */
    @Suppress("LongMethod", "MaxLineLength")
    val otherTripPreview: @Composable ColumnScope.() -> Unit = {
        val model = TripUiModel(
            countryCode = "DE",
            startDate = LocalDate.of(2025, 9, 17),
            periodDays = 3,
            tripTotalDataGB = CellularData(5.1),
            tripTotalSpend = Dollar(12.48),
            isCurrentTrip = false,
        )
        LastTripContainer(model, {})
    }

    /**
     * Passes null for the trip, which is the input LastTripContainer receives when no trip exists.
     */
    @Suppress("LongMethod")
    val emptyTripPreview: @Composable ColumnScope.() -> Unit = {
        LastTripContainer(null, {})
    }

    /**
     * Passed as the header's icon slot; the null contentDescription leaves the icon without a
     * spoken label.
     */
    val tripCardIcon = @Composable {
        Icon(
            painter = painterResource(R.drawable.info_circle_custom_solid),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Regular.dp),
            tint = Design.Colors.Icon.Tertiary.color,
        )
    }

    /**
     * An empty composable, so the header's trailing slot draws nothing.
     */
    val tripCardTrailing = @Composable {}

    /**
     * The weight of 1f lets the description take all the row width left after TripUsageDataColumn.
     * The column shows CellularData.EMPTY and zero dollars.
     */
    val tripCardInfoTile: @Composable RowScope.() -> Unit = {
        val noTripDescriptionBuffer = Modifier
            .weight(1f)

        Text(
            text = stringResource(id = R.string.data_usage_screen_no_trips_description),
            modifier = noTripDescriptionBuffer,
            style = infoTextStyle(),
        )
        TripUsageDataColumn(
            totalDataSpentGB = CellularData.EMPTY,
            moneySpent = Dollar(0)
        )
    }

    /**
     * Uses the title string paired with the no-trips description, so the header and the info row
     * describe the same empty state.
     */
    @Suppress("MaxLineLength", "LongMethod")
    val tripCardShellPreview: @Composable ColumnScope.() -> Unit = {
        TripCardHeader(
            title = stringResource(id = R.string.data_usage_screen_no_trips_title),
            icon = tripCardIcon,
            trailing = tripCardTrailing,
        )
        TripCardInfoTile(
            content = tripCardInfoTile,
        )
    }
}
