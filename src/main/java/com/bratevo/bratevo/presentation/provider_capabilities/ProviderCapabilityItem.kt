/*
 * Serializable pairing of a country code with its networks, so both can be encoded and passed as
 * one value.
 */
package com.bratevo.bratevo.presentation.provider_capabilities

import com.bratevo.bratevo.domain.model.DestinationModel
import kotlinx.serialization.Serializable

@Serializable
data class ProviderCapabilityItem(
    val countryCode: String,
    val networks: List<DestinationModel.Detail.NetworkModel.Network>,
)
