/*
 * Tracks a request for the user's SIP credentials: a loading flag, the response once it is set,
 * and an error message.
 */
package com.bratevo.bratevo.presentation.calling

import com.bratevo.bratevo.domain.model.GetUserSipCredentialsResponse

data class GetUserSipCredentialsState(
    val isLoading: Boolean = false,
    val getUserSipCredentialsResponse: GetUserSipCredentialsResponse? = null,
    val error: String = ""
)
