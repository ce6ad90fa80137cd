/*
 * Maps the Moshi onboarding response to the domain model, keeping only the payload's status and
 * dropping the message.
 */
@file:JvmName("GetOnboardingResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.update_onboarding_status

import com.bratevo.bratevo.domain.model.GetOnboardingResponse

fun GetOnboardingResponseDto.toGetOnboardingResponse(): GetOnboardingResponse {
    return GetOnboardingResponse(
        onboardingStatus = this.payload.onboardingStatus
    )
}
