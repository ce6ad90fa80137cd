package com.bratevo.bratevo.presentation.common

import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Decides *when* to ask for an in-app review.
 *
 * - [onPurchaseSuccess]: fires [launchReview] if the user has flex balance or a plan
 *   and the quota allows.
 * - [onReferralCodeShared]: arms a delayed review; [runReferralReview] later executes it
 *   if it is still within [REFERRAL_REVIEW_WINDOW].
 *
 * This class only emits events; launching the review flow is left to the collector.
 */
@Singleton
class InAppReviewManager @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val userStateManager: UserStateManager,
    private val timeProvider: TimeProvider,
) {

    /**
     * Conflated, so trySend never suspends or fails for lack of room, and several sends before the
     * UI collects collapse into one launch. receiveAsFlow hands each event to one collector only.
     */
    private val launchReviewChannel = Channel<Unit>(Channel.CONFLATED)

    /** Collected by the UI to launch the in-app review flow. Unit payload — no Activity here. */
    val launchReview: Flow<Unit> = launchReviewChannel.receiveAsFlow()

    /**
     * With replay 0, an emission made while nothing collects is dropped. The extra buffer slot
     * lets tryEmit succeed without suspending when a collector is slow.
     */
    private val referralArmedFlow = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 1)

    /** Emits the armed-at timestamp so the screen can arm a delayed review task. */
    val referralArmed: Flow<Long> = referralArmedFlow

    /** Call after a purchase succeeds. Eligibility gate -> quota gate -> record -> fire review. */
    fun onPurchaseSuccess() {
        // Both gates must pass before anything is recorded, so an ineligible user uses up no
        // quota.
        if (isPurchaseEligible() && canAttemptNow()) {
            // Recorded before sending, so a repeat call right away already sees the cooldown.
            recordAttempt()
            launchReviewChannel.trySend(Unit)
        }
    }

    /** Call when the user completes the share flow. Arms a delayed referral review. */
    fun onReferralCodeShared() {
        val now = timeProvider.nowMillis()
        // Saved before emitting, so a dropped emission or a restarted process can still find it
        // through pendingReferralArmedAt.
        sharedPreferencesManager.saveReviewPromptReferralArmedAt(now)
        referralArmedFlow.tryEmit(now)
    }

    /** The persisted armed-at timestamp of a pending referral review, or null if none. */
    fun pendingReferralArmedAt(): Long? = sharedPreferencesManager.getReviewPromptReferralArmedAt()

    /**
     * Executes a pending referral review armed at [armedAt]. The decision itself comes from
     * [referralDecision]; this method only supplies the current time and translates the
     * decision into side effects (delay + SharedPreferences mutation + channel emission).
     */
    suspend fun runReferralReview(armedAt: Long) {
        // The decision uses the time at entry. A later call with the same armedAt gets only the
        // delay still remaining.
        val decision = referralDecision(armedAt, timeProvider.nowMillis())
        when (decision) {
            ReferralReviewDecision.None -> return
            ReferralReviewDecision.Discard -> {
                sharedPreferencesManager.clearReviewPromptReferralArmedAt()
                return
            }
            is ReferralReviewDecision.FireAfter -> delay(decision.delay)
        }
        // Cleared only after the delay. If the coroutine is cancelled while waiting, the timestamp
        // stays, and a later run can pick it up again.
        sharedPreferencesManager.clearReviewPromptReferralArmedAt()
        // The quota is checked again after the delay, since another prompt may have fired in the
        // meantime.
        if (canAttemptNow()) {
            recordAttempt()
            launchReviewChannel.trySend(Unit)
        }
    }

    /** Eligible when the user has a positive flex balance or a non-empty plan. */
    private fun isPurchaseEligible(): Boolean {
        val esimInfo = userStateManager.getUser().esimInfo
        // Flex balance must be strictly above zero. A zero balance with no plan is not eligible.
        return esimInfo.flexBalance > Dollar(0) || esimInfo.totalPlanSize > 0
    }

    private fun canAttemptNow(): Boolean {
        val now = timeProvider.nowMillis()
        return canAttempt(
            lastAttemptMillis = sharedPreferencesManager.getReviewPromptLastAttemptMillis(),
            attemptCount = sharedPreferencesManager.getReviewPromptAttemptCount(),
            attemptYear = sharedPreferencesManager.getReviewPromptAttemptYear(),
            nowMillis = now,
            nowYear = yearOf(now),
        )
    }

    private fun recordAttempt() {
        val now = timeProvider.nowMillis()
        val year = yearOf(now)
        // A stored year other than the current one starts the count again from 1.
        val sameYear = sharedPreferencesManager.getReviewPromptAttemptYear() == year
        val priorCount = if (sameYear) sharedPreferencesManager.getReviewPromptAttemptCount() else 0
        sharedPreferencesManager.saveReviewPromptLastAttemptMillis(now)
        sharedPreferencesManager.saveReviewPromptAttemptYear(year)
        sharedPreferencesManager.saveReviewPromptAttemptCount(priorCount + 1)
    }

    private fun yearOf(millis: Long): Int {
        // Uses the device's default time zone, so the yearly reset follows local New Year.
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        return cal.get(Calendar.YEAR)
    }
}
