/*
 * Holds a single image URL for the activation-restriction content item.
 */
package com.bratevo.bratevo.domain.model.content_engine

data class ActivationRestrictionModel(
    val imageUrl: String
)
