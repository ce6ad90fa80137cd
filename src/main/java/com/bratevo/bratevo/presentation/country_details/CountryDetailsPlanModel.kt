/*
 * Immutable plan row for the country details screen: the size is text, and both prices are Dollar
 * values.
 */
package com.bratevo.bratevo.presentation.country_details

import com.bratevo.bratevo.domain.model.dollar.Dollar

data class CountryDetailsPlanModel(
    val planSize: String,
    val pricePerGB: Dollar,
    val totalPrice: Dollar,
    val countryCode: String,
    val customerType: String,
)
