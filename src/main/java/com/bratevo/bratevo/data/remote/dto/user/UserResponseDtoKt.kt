/*
 * Converts a user response into a database UserEntity by copying the payload fields and taking the
 * first identifier's value as the primary identifier.
 */
@file:JvmName("UserResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.user

import com.bratevo.bratevo.data.database.entities.UserEntity

fun UserResponseDto.toUserEntity(): UserEntity {
    // If userIdentifierList is empty, the non-null assertion throws a NullPointerException.
    return UserEntity(
        firstName = this.payload.firstName,
        lastName = this.payload.lastName,
        homeCountryCode = this.payload.homeCountryCode,
        primaryIdentifier = this.payload.userIdentifierList.firstOrNull()!!.identifierValue,
        trackerId = this.payload.trackerId
    )
}
