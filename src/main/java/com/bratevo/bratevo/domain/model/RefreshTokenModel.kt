package com.bratevo.bratevo.domain.model

/**
 * The new access token from a refresh; empty when the response carried none.
 */
data class RefreshTokenModel(
    val token: String
)
