// Stand-in for Play In-App Review: hands out review infos and completes launches (no Play Store dialog here); counts the flows shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public class ReviewManager {
    private static final AtomicInteger launchedFlows = new AtomicInteger();

    ReviewManager() {}

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    /** Completes whether or not a dialog would show, as the Play API does; a ReviewInfo is good for one launch. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        synchronized (reviewInfo) {
            if (!reviewInfo.used) {
                reviewInfo.used = true;
                launchedFlows.incrementAndGet();
            }
        }
        return Tasks.forResult(null);
    }

    /** How many review flows were launched in this process (for tests). */
    public static int getLaunchedFlowCount() {
        return launchedFlows.get();
    }
}
