/*
 * Models plan coverage as either one country or a region with its country codes; both cases
 * serialize with kotlinx.serialization.
 */
package com.bratevo.bratevo.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface CoveragePlan {
    val destinationCode: String

    @Serializable
    data class Country(
        override val destinationCode: String,
    ) : CoveragePlan

    @Serializable
    data class Region(
        override val destinationCode: String,
        val countries: List<String>,
    ) : CoveragePlan
}
