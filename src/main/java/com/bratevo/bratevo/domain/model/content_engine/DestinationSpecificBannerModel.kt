/*
 * A banner tied to one country code, with a URL and a required call-to-action.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class DestinationSpecificBannerModel(
    val url: String,
    val countryCode: String,
    val ctaModel: CTAModel
)
