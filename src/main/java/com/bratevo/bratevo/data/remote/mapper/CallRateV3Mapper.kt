/*
 * Maps the list of call rates into domain models, replacing each missing text field with an empty
 * string and each missing rate with 0.0.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.CallRateV3Response
import com.bratevo.bratevo.domain.model.CallRateV3Model
import com.bratevo.bratevo.domain.model.CallRatesV3Model

fun CallRateV3Response.toModel(): CallRatesV3Model {
    return CallRatesV3Model(
        rates = this.payload?.rates?.map {
            CallRateV3Model(
                aNumber = it.aNumber ?: "",
                bNumber = it.bNumber ?: "",
                bNumberType = it.bNumberType ?: "",
                callRate = it.callRate ?: 0.0,
                smsRate = it.smsRate ?: 0.0,
                destination = it.destination ?: "",
                alpha2Code = it.alpha2Code ?: "",
                currencyCode = it.currencyCode ?: "",
                sipUserName = it.sipUserName,
                sipDomain = it.sipDomain
            )
        } ?: emptyList()
    )
}
