/*
 * Pairs a token with a flag telling whether the account is new.
 */
package com.bratevo.bratevo.domain.model

data class SSOModel(
    val token: String,
    val isNewAccount: Boolean
)
