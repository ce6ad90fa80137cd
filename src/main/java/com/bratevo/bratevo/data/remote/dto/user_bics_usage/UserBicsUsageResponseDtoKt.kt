/*
 * Flattens the parsed response into the domain UserBicsUsageResponse; JvmName fixes the class name
 * that Java callers see for this top-level function.
 */
@file:JvmName("UserBicsUsageResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.user_bics_usage

import com.bratevo.bratevo.domain.model.UserBicsUsageResponse

fun UserBicsUsageResponseDto.toUserBicsUsage(): UserBicsUsageResponse {
    // Arguments go in by position, and most are Strings, so a reordered constructor would still
    // compile but swap values; message is not carried over.
    return UserBicsUsageResponse(
        this.payload.balance,
        this.payload.totalUsage,
        this.payload.totalVolume,
        this.payload.todayUsage,
        this.payload.todayVolume,
        this.payload.lastSevenDaysUsage,
        this.payload.lastSevenDaysVolume,
        this.payload.thisMonthUsage,
        this.payload.thisMonthVolume,
        this.payload.lastMonthUsage,
        this.payload.lastMonthVolume
    )
}
