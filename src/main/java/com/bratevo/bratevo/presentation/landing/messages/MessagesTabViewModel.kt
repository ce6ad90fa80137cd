/*
 * Holds the messages tab state and turns user intents into state changes. Init picks the list or
 * welcome screen. Each click intent stores an event that stays in state until clearEvent sets it
 * back to null. Every change goes through MutableStateFlow.update, so it is applied atomically to
 * the latest state.
 */
package com.bratevo.bratevo.presentation.landing.messages

import com.bratevo.bratevo.common.isMessagingEnabled
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MessagesTabViewModel @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {
    private val _uiState = MutableStateFlow(MessagesTabState())
    /**
     * Read-only view of _uiState; only onIntent and clearEvent change it.
     */
    val uiState: StateFlow<MessagesTabState> get() = _uiState

    fun onIntent(intent: MessagesTabIntent) {
        when (intent) {
            MessagesTabIntent.Init -> {
                // The chat rooms and user numbers are read synchronously inside update, so the
                // choice reflects their values at the moment Init runs.
                _uiState.update {
                    // The welcome screen is shown only when there are no chats and messaging is not enabled
                    val screen = when {
                        linphoneManager.core.chatRooms.isEmpty().not() ||
                            isMessagingEnabled(userStateManager.user.userNumbersList)
                            -> MessagesTabScreens.LIST

                        else -> MessagesTabScreens.WELCOME
                    }
                    // Only the screen changes; any pending event is kept.
                    it.copy(screen = screen)
                }
            }

            MessagesTabIntent.NavigateUp -> {
                // The click and navigation intents only record an event and leave the screen
                // unchanged.
                _uiState.update { it.copy(event = MessagesTabEvent.NavigateUp) }
            }

            MessagesTabIntent.OnVerifyMyNumberClick -> {
                _uiState.update { it.copy(event = MessagesTabEvent.VerifyMyNumber) }
            }

            MessagesTabIntent.OnGetABratevoNumberClick -> {
                _uiState.update { it.copy(event = MessagesTabEvent.Destinations) }
            }

            MessagesTabIntent.OnLearnMoreClick -> {
                _uiState.update { it.copy(event = MessagesTabEvent.WaysToMessage) }
            }
        }
    }

    /**
     * Resetting to null lets the same event be set again later; without it, a repeated identical
     * event would give an equal state and StateFlow would not emit it.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
