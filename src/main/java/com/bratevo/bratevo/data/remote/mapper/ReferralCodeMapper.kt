/*
 * Maps a referral reply to its code and two Dollar amounts, defaulting to an empty code and zero
 * amounts.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.ReferralCodeResponse
import com.bratevo.bratevo.domain.model.ReferralCodeModel
import com.bratevo.bratevo.domain.model.dollar.Dollar

fun ReferralCodeResponse.toModel(): ReferralCodeModel {
    return ReferralCodeModel(
        referralCode = payload?.code.orEmpty(),
        totalEarning = Dollar(payload?.totalEarnings ?: 0),
        amountToBeEarned = Dollar(payload?.fixInviterAmount ?: 0)
    )
}
