@file:JvmName("InAppReviewManagerKt")

package com.bratevo.bratevo.presentation.common

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

const val REVIEW_PROMPT_MAX_ATTEMPTS_PER_YEAR = 3

val REVIEW_PROMPT_COOLDOWN = 90.days

/** How long after arming a referral review we wait before actually asking. */
val REFERRAL_REVIEW_DELAY = 30.seconds

/**
 * If the pending referral review is not run within this window after sharing,
 * it is considered stale and discarded.
 */
val REFERRAL_REVIEW_WINDOW = 30.minutes

/**
 * Pure 3/year + 90-day cooldown decision. The current year is passed in by the caller.
 */
fun canAttempt(
    lastAttemptMillis: Long?,
    attemptCount: Int,
    attemptYear: Int,
    nowMillis: Long,
    nowYear: Int,
): Boolean {
    // The test is strict, so exactly 90 days since the last attempt still blocks. Null means no
    // attempt was ever recorded.
    val cooldownElapsed = lastAttemptMillis == null ||
            nowMillis - lastAttemptMillis > REVIEW_PROMPT_COOLDOWN.inWholeMilliseconds
    // A count from an earlier year reads as 0, but the cooldown still applies across the year
    // change.
    val countThisYear = if (attemptYear == nowYear) attemptCount else 0
    val quotaOk = countThisYear < REVIEW_PROMPT_MAX_ATTEMPTS_PER_YEAR
    return cooldownElapsed && quotaOk
}

/**
 * Decides what to do with the armed-at timestamp [armedAt] given the current time
 * [nowMillis]. Pure (no IO, no Android). The caller is responsible for actually
 * performing the delay + canAttempt check + launch.
 */
fun referralDecision(armedAt: Long?, nowMillis: Long): ReferralReviewDecision {
    if (armedAt == null) return ReferralReviewDecision.None
    val age = nowMillis - armedAt
    // An age of exactly 30 minutes still fires. A negative age, from a clock set back, never
    // discards.
    if (age > REFERRAL_REVIEW_WINDOW.inWholeMilliseconds) {
        return ReferralReviewDecision.Discard
    }
    // Example: an age of 10 s gives 20 s, an age of 45 s gives 0, and an age of -5 s gives 35 s,
    // clamped to 30 s.
    val remainingMs = (REFERRAL_REVIEW_DELAY.inWholeMilliseconds - age).coerceIn(
        0,
        REFERRAL_REVIEW_DELAY.inWholeMilliseconds,
    )
    return ReferralReviewDecision.FireAfter(remainingMs.milliseconds)
}
