/*
 * Shows a parent region as a multiline action card. The title is built from the region country's
 * ISO alpha-2 code through getCountryName. The description gives how many destinations the region
 * lists. A tap emits OnParentRegionClick carrying that same code through onIntent. The left icon
 * slot gets empty content.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.ui.component.BratevoMultilineActionCard
import com.bratevo.bratevo.ui.preview.BratevoPreview

@Composable
fun RegionCard(
    modifier: Modifier = Modifier,
    region: DestinationModel.Detail,
    onIntent: (CountryDetailsIntent) -> Unit,
) {
    val countryName = stringResource(R.string.country_details_screen_data_tab_region_item_title, region.country.isoAlpha2Code.getCountryName())
    // A null availableDestinations counts as 0, so the description still renders. For example, a
    // list of three entries is formatted as "3" into the string resource.
    val desc = stringResource(
        R.string.country_details_screen_data_tab_region_item_description_v2,
        (region.availableDestinations?.size ?: 0).toString()
    )
    // The click lambda is remembered with both region and onIntent as keys. When a different
    // region is passed, the lambda is rebuilt so it captures the new code.
    BratevoMultilineActionCard(
        modifier = modifier,
        onClick = remember(region, onIntent) {
            {
                onIntent(CountryDetailsIntent.OnParentRegionClick(region.country.isoAlpha2Code))
            }
        },
        title = countryName,
        description = desc,
        leftIconConfiguration = BratevoMultilineActionCard.LeftIconConfiguration.WithContent(
            iconContent = {}
        )
    )
}

/**
 * The preview uses previewCoverageRegion("Europe") and a no-op intent handler.
 */
@Composable
private fun RegionCardPreview() {
    BratevoPreview {
        RegionCard(
            region = previewCoverageRegion("Europe"),
            onIntent = {}
        )
    }
}
