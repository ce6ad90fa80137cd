/*
 * Holds a message string with an optional payload that defaults to null.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.data.remote.dto.PayloadDto

data class SuccessResponse(
    val message: String,
    val payload: PayloadDto? = null
)
