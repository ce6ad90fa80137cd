@file:JvmName("ActivateBicsESimResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.activate_bics_esim

import com.bratevo.bratevo.domain.model.ActivateBicsESimResponse

/**
 * Top-level extension function for mapping
 * [ActivateBicsESimResponseDto] to domain [ActivateBicsESimResponse].
 */
fun ActivateBicsESimResponseDto.toActivateBicsESimResponse(): ActivateBicsESimResponse {
    // Arguments are positional, so they must stay in the constructor's order. The message is
    // dropped; only payload fields are kept.
    return ActivateBicsESimResponse(
        payload.activationCode,
        payload.iccid
    )
}
