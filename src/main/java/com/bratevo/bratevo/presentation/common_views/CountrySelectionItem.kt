/*
 * Pairs a country's display name with its two-letter code for selection lists.
 */
package com.bratevo.bratevo.presentation.common_views

data class CountrySelectionItem(
    val countryName: String,
    val alpha2code: String,
)
