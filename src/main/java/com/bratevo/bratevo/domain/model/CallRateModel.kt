/*
 * Holds one call rate as a number paired with a destination string.
 */
package com.bratevo.bratevo.domain.model

data class CallRateModel(
    val rate: Double,
    val destination: String
)
