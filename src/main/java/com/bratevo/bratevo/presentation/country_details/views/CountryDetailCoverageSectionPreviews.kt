/*
 * Holds one private ColumnScope composable lambda that calls CountryDetailCoverageSection for
 * country code tr, with the europe and global sample regions and a no-op onIntent.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.preview.PreviewSamples

private val countryDetailCoverageSectionPreview1: @Composable ColumnScope.() -> Unit = {
    CountryDetailCoverageSection(
        currentCountry = "tr",
        regions = listOf(
            PreviewSamples.europeRegion,
            PreviewSamples.globalRegion
        ),
        onIntent = {}
    )
}
