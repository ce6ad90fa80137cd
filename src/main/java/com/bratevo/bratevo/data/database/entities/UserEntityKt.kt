/*
 * Maps a user entity to a domain UserResponse by passing its fields positionally, in constructor
 * order.
 */
@file:JvmName("UserEntityKt")

package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.domain.model.UserResponse

fun UserEntity.toUserResponse(): UserResponse {
    return UserResponse(
        firstName, lastName, countryCode, emailAddress, analyticsTrackerId
    )
}
