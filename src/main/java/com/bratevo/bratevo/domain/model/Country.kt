/*
 * Pairs an ISO alpha-2 country code string with a name.
 */
package com.bratevo.bratevo.domain.model

data class Country(
    val isoAlpha2Code: String,
    val name: String
)
