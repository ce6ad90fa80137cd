/*
 * Maps the decoded sessions reply to the domain model by passing payload.tokenList through
 * unchanged, discarding the top-level message.
 */
@file:JvmName("GetActiveSessionsResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.active_sessions

import com.bratevo.bratevo.domain.model.ActiveSessionsResponse

/**
 * Top-level function that maps [GetActiveSessionsResponseDto]
 * to [ActiveSessionsResponse].
 */
fun GetActiveSessionsResponseDto.toActiveSessionsResponse(): ActiveSessionsResponse {
    return ActiveSessionsResponse(
        payload.tokenList
    )
}
