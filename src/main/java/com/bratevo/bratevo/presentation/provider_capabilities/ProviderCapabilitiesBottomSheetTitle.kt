/*
 * Picks which heading the capabilities sheet shows; @Serializable lets the choice be encoded and
 * passed on as data.
 */
package com.bratevo.bratevo.presentation.provider_capabilities

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProviderCapabilitiesBottomSheetTitle {
    @Serializable
    data class SuffixNetworks(val countryCode: String) : ProviderCapabilitiesBottomSheetTitle

    @Serializable
    data object RewardDestinationsNetworks : ProviderCapabilitiesBottomSheetTitle
}
