/*
 * One call-rate row: country code, destination label and Dollar rate.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import com.bratevo.bratevo.domain.model.dollar.Dollar

data class CountryDetailsCallUIModel(
    val countryCode: String,
    val destination: String,
    val rate: Dollar
)
