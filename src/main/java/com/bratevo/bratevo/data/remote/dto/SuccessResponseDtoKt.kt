/*
 * Converts a parsed success DTO into the domain SuccessResponse, keeping the payload DTO as it is.
 */
@file:JvmName("SuccessResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto

import com.bratevo.bratevo.domain.model.SuccessResponse

fun SuccessResponseDto.toSuccessResponse(): SuccessResponse {
    return SuccessResponse(
        message,
        payload
    )
}
