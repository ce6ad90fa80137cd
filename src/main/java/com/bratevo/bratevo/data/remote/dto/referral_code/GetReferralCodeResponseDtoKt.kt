/*
 * Maps the parsed referral-code response to the domain model, keeping only the payload's code and
 * dropping the message.
 */
@file:JvmName("GetReferralCodeResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.referral_code

import com.bratevo.bratevo.domain.model.GetReferralCodeResponse

fun GetReferralCodeResponseDto.toGetReferralCodeResponse(): GetReferralCodeResponse {
    return GetReferralCodeResponse(
        payload.code
    )
}
