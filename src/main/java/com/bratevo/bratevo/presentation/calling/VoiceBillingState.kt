/*
 * Tracks a voice billing request: a loading flag, the success body, an error text and a nullable
 * numeric error status that defaults to -1.
 */
package com.bratevo.bratevo.presentation.calling

import com.bratevo.bratevo.domain.model.SuccessResponse

data class VoiceBillingState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1,
)
