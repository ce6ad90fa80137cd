/*
 * Copies the call rate payload, using 0.0 and an empty string when either the payload or a field
 * is absent.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.CallRateResponse
import com.bratevo.bratevo.domain.model.CallRateModel

fun CallRateResponse.toModel(): CallRateModel {
    return CallRateModel(
        rate = this.payload?.rate ?: 0.0,
        destination = this.payload?.destination ?: "",
    )
}
