/*
 * Converts the parsed early sign-up banner reply into its domain model, keeping only
 * payload.showEarlySignupBanner and discarding message.
 */
@file:JvmName("GetEarlySignUpBannerResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.early_sign_up_banner

import com.bratevo.bratevo.domain.model.GetEarlySignUpBannerResponse

fun GetEarlySignUpBannerResponseDto.toGetEarlySignUpBannerResponse(): GetEarlySignUpBannerResponse {
    return GetEarlySignUpBannerResponse(
        payload.showEarlySignupBanner
    )
}
