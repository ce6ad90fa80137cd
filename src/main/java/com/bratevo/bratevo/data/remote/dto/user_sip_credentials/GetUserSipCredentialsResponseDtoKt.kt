/*
 * Flattens the parsed response into the domain model. Username, password and domain are passed by
 * position from the payload, and the message is dropped.
 */
@file:JvmName("GetUserSipCredentialsResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.user_sip_credentials

import com.bratevo.bratevo.domain.model.GetUserSipCredentialsResponse

fun GetUserSipCredentialsResponseDto.toGetUserSipCredentialsResponse(): GetUserSipCredentialsResponse {
    return GetUserSipCredentialsResponse(
        payload.username,
        payload.password,
        payload.domain
    )
}
