/*
 * Renders one tappable row of the destinations list, with a country view built from the ISO
 * alpha-2 code on the left and an icon group on the right. Tapping anywhere on the row passes the
 * country code and the current-location flag to the caller's callback. A preview shows a sample
 * row under a US locale.
 */
package com.bratevo.bratevo.presentation.destinations.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.presentation.destinations.DestinationUI2ScreenCountryModel
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun ListItemView(
    countryUIModel: DestinationUI2ScreenCountryModel,
    onCountryDetailClick: (String, isCurrentLocation: Boolean) -> Unit,
) {
    // Because clickable comes before padding in the modifier chain, the vertical padding is part
    // of the tap target. SpaceBetween pushes the icon group to the far end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Both values are read from the model at tap time, so the callback gets the code
                // and the current-location flag as a pair.
                onCountryDetailClick(
                    countryUIModel.country.isoAlpha2Code,
                    countryUIModel.isCurrentLocation
                )
            }
            .padding(vertical = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CountryWithIconView(
            countryCode = countryUIModel.country.isoAlpha2Code,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pin and its spacer appear only for the current-location entry. Otherwise the
            // chevron stands alone.
            if (countryUIModel.isCurrentLocation) {
                // The pin is drawn at XSmall size, smaller than the chevron's Small size. It has
                // no content description.
                Icon(
                    painter = painterResource(id = R.drawable.marker_pin_01),
                    null,
                    Modifier.size(Design.IconSize.XSmall.dp),
                    tint = Design.Colors.Icon.Tertiary.color,
                )
                Spacer(modifier = Modifier.width(Design.Spacing.M.dp))
            }
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Tertiary.color,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Provides Locale.US through LocalLocale to everything in the previewed row.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Sample model for "tr" with an empty second string and both booleans false. The click
        // lambda does nothing.
        ListItemView(
            DestinationUI2ScreenCountryModel(
                Country("tr", ""),
                false,
                false,
            ),
            { _, _ ->

            })
    }
}
