package com.bratevo.bratevo.presentation.common

import android.app.Activity

/**
 * Abstraction for launching an in-app review, called from a coroutine.
 */
interface ReviewFlowClient {
    suspend fun launchReviewFlow(activity: Activity)
}
