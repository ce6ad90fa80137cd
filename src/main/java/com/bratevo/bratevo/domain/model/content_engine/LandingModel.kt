/*
 * Holds a landing page's id, url, code and call-to-action, plus optional partner, campaign and
 * country analytics.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class LandingModel(
    val id: String,
    val url: String,
    val code: String,
    val ctaModel: CTAModel,
    val analyticsModel: AnalyticsModel?
) {
    data class AnalyticsModel(
        val partner: String,
        val campaign: String,
        val country: String,
    )
}
