package com.bratevo.bratevo.data.remote.mapper.benefit_code

import com.bratevo.bratevo.data.remote.response.GetAllBenefitCodesResponse
import com.bratevo.bratevo.domain.model.benefit.BenefitCode

/**
 * Every code is tagged for the promo and referral code screen with the flag true. A null payload
 * or code list gives an empty list.
 */
fun GetAllBenefitCodesResponse.toModel(): List<BenefitCode> {
    return this.payload?.codeResponses?.map { response ->
        val model = response.toModel(
            BenefitCode.UsedPage.PromoAndReferralCodeScreen(true)
        )

        // invalid codes, and unredeemed codes that are not valid on the next purchase, are shown as expired
        val finalModel = if (
            response.valid == false || (response.redeemed == false && response.validOnYourNextPurchase == false)
        ) {
            // Only the status type changes; the expiration and submitted dates are kept.
            model.copy(
                lifeCycleStatus = BenefitCode.LifeCycleStatus.Expired(
                    model.lifeCycleStatus.expirationDate,
                    model.lifeCycleStatus.submittedDate
                )
            )
        } else {
            model
        }

        // expired codes are no longer marked as new on the used page
        if (finalModel.lifeCycleStatus is BenefitCode.LifeCycleStatus.Expired) {
            // This also clears the flag for codes that response.toModel already marked Expired.
            finalModel.copy(usedPage = BenefitCode.UsedPage.PromoAndReferralCodeScreen(false))
        } else {
            finalModel
        }
    } ?: emptyList()
}
