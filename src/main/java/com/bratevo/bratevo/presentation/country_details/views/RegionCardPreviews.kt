/*
 * Holds two private ColumnScope composable lambdas. One draws a ProductIcon of the solid plan
 * type, and the other calls RegionCard with the europe sample region.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.preview.PreviewSamples

private val regionCardPreview1: @Composable ColumnScope.() -> Unit = {
    ProductIcon(
        type = ProductIconType.Plan.Solid
    )
}

/**
 * The europe sample is read into a local and then passed as the region along with a no-op
 * onIntent.
 */
private val regionCardPreview2: @Composable ColumnScope.() -> Unit = {
    val data = PreviewSamples.europeRegion
    RegionCard(
        region = data,
        onIntent = {}
    )
}
