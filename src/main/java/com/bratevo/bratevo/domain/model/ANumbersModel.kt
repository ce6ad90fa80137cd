package com.bratevo.bratevo.domain.model

/**
 * Holds the items as a list; an empty list is a valid value.
 */
data class ANumbersModel(
    val items: List<ANumberItemModel>,
)
