/*
 * Holds an error string and integer status; payload defaults to null when omitted.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.data.remote.dto.PayloadErrorDto

data class ErrorResponse(
    val error: String,
    val status: Int,
    val payload: PayloadErrorDto? = null
)
