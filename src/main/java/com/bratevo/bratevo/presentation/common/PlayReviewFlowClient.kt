/*
 * Wraps the Play in-app review API behind ReviewFlowClient. A lazily created ReviewManager
 * requests a ReviewInfo, then launches the review with it on the given activity. A failed launch
 * is only logged, while getReviewFlow returns its failure inside a Result.
 */
package com.bratevo.bratevo.presentation.common

import android.app.Activity
import android.content.Context
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

class PlayReviewFlowClient(
    private val context: Context
) : ReviewFlowClient {
    /**
     * Built on first use, so constructing the client does not touch Play services.
     */
    private val reviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    override suspend fun launchReviewFlow(activity: Activity) {
        try {
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(activity, reviewInfo)
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "In-app review flow could not be shown")
        }
    }

    override suspend fun getReviewFlow(activity: Activity): Result<ReviewInfo> =
        runCatching { reviewManager.requestReview() }
}
