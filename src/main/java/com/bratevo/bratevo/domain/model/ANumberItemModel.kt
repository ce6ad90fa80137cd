package com.bratevo.bratevo.domain.model

/**
 * alpha2Code may be null; type and value are always present.
 */
data class ANumberItemModel(
    val type: NumberType,
    val value: String,
    val alpha2Code: String?,
)
