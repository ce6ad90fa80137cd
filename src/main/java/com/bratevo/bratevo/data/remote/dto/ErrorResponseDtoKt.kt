/*
 * Converts a parsed error DTO into the domain ErrorResponse, passing the payload object straight
 * through.
 */
@file:JvmName("ErrorResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto

import com.bratevo.bratevo.domain.model.ErrorResponse

fun ErrorResponseDto.toErrorResponse(): ErrorResponse {
    return ErrorResponse(
        error,
        status,
        payload
    )
}
