/*
 * A global call-to-action entry with an id and a URL, whose CTAModel may be null.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class GlobalCTAModel(
    val id: String,
    val url: String,
    val ctaModel: CTAModel?
)
