/*
 * One-off effects for the plan detail screen: navigating up, or opening a bottom sheet listing a
 * region's destinations or a destination's provider capability items.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem

sealed class PlanDetailEvent {
  data object NavigateUp : PlanDetailEvent()

  data class RegionDestinationsBottomSheet(
    val destinationCode: String,
    val destinationsOfRegion: List<String>,
  ) : PlanDetailEvent()

  data class ProviderCapabilitiesBottomSheet(
    val destinationCode: String,
    val items: List<ProviderCapabilityItem>,
  ) : PlanDetailEvent()
}
