/*
 * Carries whether authorization failed, as published by AuthorizationListener.
 */
package com.bratevo.bratevo.common

data class AuthorizationStatus(val authorizationFailed: Boolean)
