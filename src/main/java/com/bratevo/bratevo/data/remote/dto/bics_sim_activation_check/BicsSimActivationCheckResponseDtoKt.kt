/*
 * Converts the parsed SIM activation check reply into its domain model, passing on only
 * payload.activationNeeded and dropping message.
 */
@file:JvmName("BicsSimActivationCheckResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.bics_sim_activation_check

import com.bratevo.bratevo.domain.model.BicsSimActivationCheckResponse

fun BicsSimActivationCheckResponseDto.toBicsSimActivationCheckResponse(): BicsSimActivationCheckResponse {
    return BicsSimActivationCheckResponse(
        payload.activationNeeded
    )
}
