/*
 * Collects launchReview, handing each emission to a ReviewPromptCollector for this activity.
 */
package com.bratevo.bratevo

internal suspend fun MainActivity.collectInAppReviewPrompt() {
    inAppReviewManager
        .launchReview
        .collect(ReviewPromptCollector(this))
}
