/*
 * Maps auto top-up settings even when the response or payload is null. toModel takes its state
 * from toState and falls back to 50 for the amount and to empty strings for the ids and codes.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.auto_top_up.AutoTopUpPayloadResponse
import com.bratevo.bratevo.data.remote.response.auto_top_up.AutoTopUpSettingsResponse
import com.bratevo.bratevo.domain.model.AutoTopUpSettingsModel
import com.bratevo.bratevo.domain.model.AutoTopUpState
import com.bratevo.bratevo.domain.model.dollar.Dollar

fun AutoTopUpSettingsResponse?.toModel(): AutoTopUpSettingsModel {
    val payload = this?.payload

    return AutoTopUpSettingsModel(
        state = payload.toState(),
        amount = Dollar(payload?.amount ?: 50),
        paymentMethodId = payload?.paymentMethodId ?: "",
        providerErrorCode = payload?.providerErrorCode ?: "",
        providerDeclineCode = payload?.providerDeclineCode ?: ""
    )
}

/**
 * Matching is case-sensitive. "FAILED" and "SUSPENDED" both become Failed, while null, lowercase
 * "on" or any other value gives Default.
 */
fun AutoTopUpPayloadResponse?.toState(): AutoTopUpState {
    return when(this?.status) {
        "ON" -> AutoTopUpState.On
        "OFF" -> AutoTopUpState.Off
        "FAILED", "SUSPENDED" -> AutoTopUpState.Failed
        else -> AutoTopUpState.Default
    }
}
