/*
 * Immutable screen snapshot with a loading flag, an optional error and the submitted, redeemed and
 * expired code lists, all defaulting to false, null or empty.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class PromoReferralCodesState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val submitted: List<BenefitCode> = emptyList(),
    val redeemed: List<BenefitCode> = emptyList(),
    val expired: List<BenefitCode> = emptyList(),
)
