/*
 * Describes a call-to-action whose type string decides how open in CTAModelKt treats value.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class CTAModel(
    val type: String,
    val value: String,
    val buttonNameId: String
)
