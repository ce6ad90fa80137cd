/*
 * Groups the sellable states listed under one country code.
 */
package com.bratevo.bratevo.domain.model.phone_number

data class SellableCountryStates(
    val countryCode: String,
    val states: List<SellableState>
)
