/*
 * Converts a payment response into a PayModel. Each missing field becomes a zero dollar amount, an
 * empty string or null, so callers never walk the nullable payload themselves.
 */
package com.bratevo.bratevo.data.remote.mapper.payment

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toModel
import com.bratevo.bratevo.data.remote.response.payment.PayResponse
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PayModel

fun PayResponse.toModel(): PayModel =
    PayModel(
        chargedAmount = Dollar(payload?.chargedAmount ?: 0),
        discountAmount = Dollar(payload?.validatePromoCodeResponse?.discountAmount ?: 0),
        paymentIntentId = payload?.paymentIntentId ?: "",
        benefitCode = payload?.validatePromoCodeResponse?.codeResponse?.toModel(),
        stripeClientSecret = if (payload?.paymentSecurity != null && payload.paymentSecurity?.authRequired == true) {
            payload.paymentSecurity?.paymentClientSecret ?: ""
        } else "",
        makeATestCallReward = payload?.freeTrialNumber?.amount?.let {
            // The test-call reward needs two things: an amount present and rewardExist set to
            // true. Otherwise it is null.
            if (payload.freeTrialNumber?.rewardExist == true) {
                Dollar(it)
            } else null
        }
    )
