/*
 * Keeps only a one-shot navigation event in its state. Creating the ViewModel reports the purchase
 * to InAppReviewManager. The refer-a-friend click first posts its analytics event and then sets
 * the navigation event, which the screen clears through clearEvent.
 */
package com.bratevo.bratevo.presentation.purchase.success

import androidx.lifecycle.SavedStateHandle
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.InAppReviewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Backs the purchase success screen: offers the in-app review once per successful purchase and
 * turns the refer-a-friend click into a navigation event.
 */
@HiltViewModel
class PurchaseSuccessViewModel @Inject constructor(
    appEventTracker: AppEventTracker,
    savedStateHandle: SavedStateHandle,
    private val inAppReviewManager: InAppReviewManager,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(PurchaseSuccessScreenState())
    val uiState: StateFlow<PurchaseSuccessScreenState> get() = _uiState

    init {
        // init runs once per ViewModel instance. A configuration change keeps the instance, so it
        // does not report the purchase again.
        inAppReviewManager.onPurchaseSuccess()
    }

    fun onIntent(intent: PurchaseSuccessScreenIntent) {
        when (intent) {
            PurchaseSuccessScreenIntent.OnReferAFriendClick -> {
                // The entry point parameter marks the click as coming from plan purchase, and the
                // event is posted to Mixpanel.
                sendAnalyticsEvent(
                    BratevoEventNames.MP_CLICKED_REFER_FRIEND,
                    hashMapOf(
                        BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_PLAN_PURCHASE.value
                    ),
                    EventFrequency.PostToMixpanel
                )
                _uiState.update { it.copy(event = PurchaseSuccessScreenEvent.NavigateToReferAFriend) }
            }
        }
    }

    fun clearEvent() {
        // Resetting the event to null after navigation stops it from firing again when the state
        // is collected anew.
        _uiState.update { it.copy(event = null) }
    }
}
