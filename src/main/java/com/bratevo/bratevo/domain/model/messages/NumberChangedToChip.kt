package com.bratevo.bratevo.domain.model.messages

/**
 * Chip shown where the user's sending number changes, naming the new number.
 */
data class NumberChangedToChip(
    val phoneNumber: String
)
