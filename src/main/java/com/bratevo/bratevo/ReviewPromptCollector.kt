package com.bratevo.bratevo

import kotlinx.coroutines.flow.FlowCollector

// Launches the in-app review flow each time a review prompt is emitted.
internal class ReviewPromptCollector(private val activity: MainActivity) : FlowCollector<Unit> {
    /**
     * The value carries no data; every emission, repeats included, starts another review flow.
     */
    override suspend fun emit(value: Unit) {
        activity.reviewFlowClient.launchReviewFlow(activity)
    }
}
