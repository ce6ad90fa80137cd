/*
 * A home banner that pairs a URL with a required, non-null call-to-action.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class HomeBannerModel(
    val url: String,
    val ctaModel: CTAModel
)
