/*
 * Pairs a country code string with the remaining text of a destination.
 */
package com.bratevo.bratevo.domain.model

data class Destination(
    val alpha2Code: String,
    val remainingText: String
)
