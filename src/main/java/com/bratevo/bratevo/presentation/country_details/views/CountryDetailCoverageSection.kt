/*
 * Builds the coverage block of the country details screen: a bold title, a description that names
 * the current country, and a horizontally scrolling row with one region card per list entry. These
 * pieces are emitted directly, without a container of their own, so the caller's layout decides
 * how they stack. User actions from any card go out through the same intent callback that the
 * caller passes in.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.preview.StatusBarPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CountryDetailCoverageSection(
    currentCountry: String,
    regions: List<DestinationModel.Detail>,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    Text(
        text = stringResource(R.string.country_details_screen_data_tab_coverage_section_title_v2),
        style = Design.StyleBuilder().size18().weightBold().setColor(Design.Colors.Text.Primary).build()
    )
    Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
    // The country code is turned into a display name before it is formatted into the description
    // string, as with "us" in the preview.
    Text(
        text = stringResource(
            R.string.country_details_screen_data_tab_coverage_section_description,
            currentCountry.getCountryName(
            )
        ),
        style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build()
    )

    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp)
    ) {
        // Cards follow the list's order, and an empty list leaves the row blank.
        items(regions.size) { index ->
            val region = regions[index]
            // Each card gets the shared callback, so the caller receives intents from all regions
            // in one place.
            RegionCard(
                modifier = Modifier,
                region = region,
                onIntent = onIntent
            )
        }
    }
}

@StatusBarPreview
@Composable
private fun CountryDetailCoverageSectionPreview() {
    // Shows two sample regions, one of them with a nested name string, so that the row's spacing
    // can be checked.
    BratevoPreview {
        CountryDetailCoverageSection(
            currentCountry = "us",
            regions = listOf(
                previewCoverageRegion("United States"),
                previewCoverageRegion("United States > California")
            ),
            onIntent = {}
        )
    }
}
