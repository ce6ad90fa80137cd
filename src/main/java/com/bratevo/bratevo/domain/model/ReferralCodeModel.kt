/*
 * Pairs a referral code with its earned and to-be-earned Dollar amounts.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.dollar.Dollar

data class ReferralCodeModel(
    val referralCode: String,
    val totalEarning: Dollar,
    val amountToBeEarned: Dollar,
)
