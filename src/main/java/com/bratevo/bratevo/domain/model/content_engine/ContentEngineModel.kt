/*
 * Bundles all content engine items. Each single item is nullable, and home banners come as a list
 * that may be empty.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class ContentEngineModel(
    val globalCTA: GlobalCTAModel?,
    val homeBanners: List<HomeBannerModel>,
    val destinationSpecificBanner: DestinationSpecificBannerModel?,
    val landing: LandingModel?,
    val activationRestriction: ActivationRestrictionModel?
)
