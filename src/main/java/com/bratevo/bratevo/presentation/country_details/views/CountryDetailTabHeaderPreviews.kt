/*
 * Holds one private ColumnScope composable lambda that calls CountryDetailTabHeader with no banner
 * model, the VOICE customer type, data unavailable and a no-op onIntent.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.CustomerType

private val countryDetailTabHeaderPreview1: @Composable ColumnScope.() -> Unit = {
    CountryDetailTabHeader(
        bannerModel = null,
        customerType = CustomerType.VOICE,
        isDataAvailable = false,
        onIntent = {}
    )
}
