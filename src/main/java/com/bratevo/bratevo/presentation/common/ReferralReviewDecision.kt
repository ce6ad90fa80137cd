/*
 * Outcome of a referral review check: do nothing, drop it, or fire it after a delay.
 */
package com.bratevo.bratevo.presentation.common

import kotlin.time.Duration

sealed interface ReferralReviewDecision {
    data object None : ReferralReviewDecision
    data object Discard : ReferralReviewDecision
    data class FireAfter(val delay: Duration) : ReferralReviewDecision
}
