package com.bratevo.bratevo.domain.model.phone_number

/**
 * A state in which numbers can be bought: its code as the backend sends it and its display name.
 */
data class SellableState(
    val code: String,
    val name: String,
)
