package com.bratevo.bratevo.presentation.common

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo

/**
 * Abstraction for launching an in-app review, called from a coroutine.
 */
interface ReviewFlowClient {
    suspend fun launchReviewFlow(activity: Activity)

    /** Requests the review info ahead of launching, reporting a failure instead of throwing. */
    suspend fun getReviewFlow(activity: Activity): Result<ReviewInfo>
}
