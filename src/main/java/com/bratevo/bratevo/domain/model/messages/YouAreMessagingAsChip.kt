package com.bratevo.bratevo.domain.model.messages

/**
 * Chip naming the user's number (E.164) that this conversation sends from.
 */
data class YouAreMessagingAsChip(
    val phoneNumber: String
)
