/*
 * Copies the eSIM assignment payload into the domain model, using empty strings when the payload
 * or a field is missing.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.AssignESimResponse
import com.bratevo.bratevo.domain.model.AssignESimModel

fun AssignESimResponse.toModel(): AssignESimModel {
    return AssignESimModel(
        activationCode = this.payload?.activationCode ?: "",
        iccid = this.payload?.iccid ?: "",
        status = this.status
    )
}
