/*
 * Immutable UI state for the referral code request: a loading flag, the response once received,
 * and an error message.
 */
package com.bratevo.bratevo.presentation.invite_friends

import com.bratevo.bratevo.domain.model.GetReferralCodeResponse

data class GetReferralCodeState(
    val isLoading: Boolean = false,
    val getReferralCodeResponse: GetReferralCodeResponse? = null,
    val error: String = ""
)
