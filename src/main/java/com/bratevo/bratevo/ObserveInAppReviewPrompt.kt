package com.bratevo.bratevo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the review prompt observer, runs the referral review for an already pending
 * referral-armed timestamp, and runs it again for every timestamp armed later on.
 */
internal suspend fun CoroutineScope.observeInAppReviewPrompt(activity: MainActivity) {
    launch { activity.collectInAppReviewPrompt() }
    launch {
        activity.inAppReviewManager.pendingReferralArmedAt()?.let { armedAt ->
            activity.inAppReviewManager.runReferralReview(armedAt)
        }
    }
    launch {
        // Each armed timestamp gets its own child coroutine, so a review still running never holds
        // up collecting the next timestamp.
        activity.inAppReviewManager.referralArmed.collect { armedAt ->
            launch { activity.inAppReviewManager.runReferralReview(armedAt) }
        }
    }
}
