package com.bratevo.bratevo.domain.model.benefit

import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val moneyAmount: String,
    val expirationDate: String,
    val destination: Destination,
    val createdAt: String,
    val deletedAt: String?,
) {
    /**
     * Subtypes are encoded with their qualified class name as discriminator, so renaming or moving
     * one changes the serialized form.
     */
    @Serializable
    sealed interface Destination {

        @Serializable
        data object Global : Destination

        @Serializable
        data class Single(val countryCode: String) : Destination

        @Serializable
        data class Multiple(
            val countryCodes: List<String>,
            val label: String,
        ) : Destination
    }
}
