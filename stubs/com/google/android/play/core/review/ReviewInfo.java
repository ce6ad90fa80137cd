// Stand-in for Play In-App Review: a one-time handle for launching the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    boolean used;

    ReviewInfo() {}
}
