/*
 * Drives the refer-a-friend screen: the UI sends intents to onIntent, which loads the referral
 * code, posts a one-shot share event or clears the error. All screen state lives in one
 * MutableStateFlow, and every change goes through update with copy, so fields not named in a
 * change are kept. Share and copy clicks each send an AppsFlyer event and then a Mixpanel event,
 * and they notify the in-app review manager. The share event stays in state until the UI calls
 * clearEvent.
 */
package com.bratevo.bratevo.presentation.refer_a_friend

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.AFKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.Keys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.Values
import com.bratevo.bratevo.domain.usecase.referral_code.GetReferralCodeUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.InAppReviewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReferAFriendUI2ViewModel @Inject constructor(
    private val getReferralCodeUseCase: GetReferralCodeUseCase,
    private val inAppReviewManager: InAppReviewManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val mutableReferAFriendState = MutableStateFlow(ReferAFriendState())
    /**
     * The getter hands out the same flow typed as StateFlow, so outside callers can only read it.
     */
    val referAFriendState: StateFlow<ReferAFriendState> get() = mutableReferAFriendState

    fun onIntent(intent: ReferAFriendIntent) {
        when (intent) {
            // Each LoadPage starts a fresh collection in viewModelScope, and nothing stops two
            // loads from running side by side.
            ReferAFriendIntent.LoadPage -> getReferralCode()
            is ReferAFriendIntent.OnInviteAFriendClick -> {
                mutableReferAFriendState.update {
                    // The share payload comes from the intent's own fields, not from the loaded
                    // successModel.
                    it.copy(event = ReferAFriendEvent.Share(intent.referralCode, intent.referralReward, intent.referralLink))
                }

                sendShareInviteEvent(intent.referralCode)
                inAppReviewManager.onReferralCodeShared()
            }
            ReferAFriendIntent.OnCopyCodeClick -> {
                sendInviteCopyCodeEvent()
                inAppReviewManager.onReferralCodeShared()
            }
            // Both dialog buttons only drop errorModel, and neither retries the load.
            ReferAFriendIntent.OnErrorDialogNegativeClick, ReferAFriendIntent.OnErrorDialogPositiveClick -> {
                mutableReferAFriendState.update { it.copy(errorModel = null) }
            }
        }
    }

    private fun getReferralCode() {
        // onStart raises isLoading before the use case runs, and onCompletion lowers it on
        // success, failure or cancellation. catch turns an upstream failure into errorModel and
        // ends the flow without emitting.
        getReferralCodeUseCase.invoke()
            .onStart { mutableReferAFriendState.update { it.copy(isLoading = true) } }
            .onCompletion { mutableReferAFriendState.update { it.copy(isLoading = false) } }
            .catch { t ->
                mutableReferAFriendState.update { it.copy(errorModel = ThrowableResolver.resolve(t)) }
            }
            .onEach { referralCode ->
                mutableReferAFriendState.update {
                    it.copy(
                        successModel = referralCode
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The UI should call this once it has acted on a Share event, or the event remains in the
     * state.
     */
    fun clearEvent() {
        mutableReferAFriendState.update { it.copy(event = null) }
    }

    private fun sendShareInviteEvent(referrerId: String) {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_SHARE_INVITE,
            values = hashMapOf(
                Keys.CAMPAIGN.key to Values.DEFAULT_IN_APP_INVITE.value,
                AFKeys.CHANNEL.key to Values.MOBILE_SHARE.value,
                Keys.REFERRER_ID.key to referrerId,
                AFKeys.SITE_ID.key to "com.bratevo.bratevo"
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
        // Copy clicks send this same event name with the copy entry point, so only the entry point
        // tells the two clicks apart.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_INVITE_FRIEND,
            values = hashMapOf(
                MPKeys.ENTRY_POINT.key to Values.MP_CTA.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    private fun sendInviteCopyCodeEvent() {
        // The AppsFlyer copy event carries no parameters.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_INVITE_COPYCODE,
            values = hashMapOf(),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )

        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_INVITE_FRIEND,
            values = hashMapOf(
                MPKeys.ENTRY_POINT.key to Values.MP_COPY.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }
}
