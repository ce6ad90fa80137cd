/*
 * Shows a region information block on the country details screen, but only when the destination is
 * flagged as a region. The block has a bold title built from the country code, an explanatory
 * label, a bold destination count and a small secondary button. Taps on the button go to the
 * caller's callback. The view holds no state of its own, so it always renders exactly what its
 * parameters say.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun RegionInfoView(
    countryCode: String,
    isRegion: Boolean,
    destinationsNumberOfRegion: Int,
    onSeeAllDestinationsClicked: () -> Unit
) {

    // All content sits inside this check, so when isRegion is false nothing is emitted and the
    // block takes no space in the parent layout.
    if (isRegion) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.M.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The country name obtained from countryCode fills the title's format argument, so the
            // title follows whatever name that extension returns.
            Text(
                text = stringResource(
                    R.string.ui2_country_details_region_info_title,
                    countryCode.getCountryName(),
                ),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            // Spacing goes small after the title, medium before the count, then small again before
            // the button.
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.ui2_country_details_region_info_label),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightRegular()
                    .size14()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // The count is turned into text before formatting, so 12 reaches the string resource
            // as "12".
            Text(
                text = stringResource(
                    R.string.ui2_country_details_region_info_region_numbers,
                    destinationsNumberOfRegion.toString()
                ),
                style = Design.StyleBuilder()
                    .weightBold()
                    .size12()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // The click lambda is passed through unchanged, so the caller handles all navigation.
            BratevoButton(
                modifier = Modifier,
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.XSmall,
                onClick = onSeeAllDestinationsClicked,
                title = stringResource(R.string.ui2_country_details_region_info_button)
            )
        }
    }

}

@Preview
@Composable
private fun Preview() {
    // The preview provides LocalLocale as Locale.US, but with isRegion set to false the previewed
    // view renders empty.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        RegionInfoView(
            countryCode = "US",
            isRegion = false,
            destinationsNumberOfRegion = 0,
            onSeeAllDestinationsClicked = {}
        )
    }
}
