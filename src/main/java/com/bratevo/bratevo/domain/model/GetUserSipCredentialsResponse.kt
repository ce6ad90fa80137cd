/*
 * Groups username, password and domain strings into one immutable value.
 */
package com.bratevo.bratevo.domain.model

data class GetUserSipCredentialsResponse (
    val username: String,
    val password: String,
    val domain: String
)
