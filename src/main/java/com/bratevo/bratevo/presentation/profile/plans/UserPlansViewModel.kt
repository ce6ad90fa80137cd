/*
 * Holds the state for a screen of the user's plans, split into a current tab and an expired tab,
 * plus a separate country-details bottom sheet. The UI sends intents to onIntent, and Init starts
 * collecting userPlansUseCase. Each emitted result is kept whole in rawItems, and items holds only
 * the list for the selected tab, so switching tabs re-reads rawItems without loading again.
 * Navigation requests are stored as an event in the UI state until clearEvent sets it back to
 * null. The bottom-sheet state has its own flow, fed by getCountryDetails.
 */
package com.bratevo.bratevo.presentation.profile.plans

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.destinations.CountryDetailsBottomSheetUseCase
import com.bratevo.bratevo.domain.usecase.user_plans.UserPlansUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsBottomSheetState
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
class UserPlansViewModel @Inject constructor(
    private val userPlansUseCase: UserPlansUseCase,
    private val countryDetailsBottomSheetUseCase: CountryDetailsBottomSheetUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(UserPlansState())
    val uiState: StateFlow<UserPlansState> = _uiState

    private val _countryDetailsState = MutableStateFlow(CountryDetailsBottomSheetState())
    val countryDetailsState: StateFlow<CountryDetailsBottomSheetState> = _countryDetailsState


    /**
     * Turns each UI intent into a state update; only Init starts loading.
     */
    fun onIntent(intent: UserPlansIntent) {
        when (intent) {
            UserPlansIntent.Init -> {
                getUserPlans()
            }

            UserPlansIntent.OnCloseClick -> _uiState.update { it.copy(event = UserPlansEvent.NavigateUp) }

            is UserPlansIntent.OnTabChanged -> {
                _uiState.update { s ->

                    val newVisibility = if (intent.index == 0) {
                        s.rawItems.currentPlans
                    } else {
                        s.rawItems.expiredPlans
                    }


                    s.copy(
                        selectedTabIndex = intent.index,
                        items = newVisibility
                    )
                }
            }

            is UserPlansIntent.OnDetailClick -> _uiState.update {
                it.copy(event = UserPlansEvent.NavigateToDetail(intent.item))
            }
        }
    }

    /**
     * Collects in viewModelScope, so collection stops when the view model is cleared.
     */
    private fun getUserPlans() {
        userPlansUseCase().onStart {
            _uiState.update {
                it.copy(isLoading = true)
            }
        }.onCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }.catch { throwable ->
            _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(throwable)) }
        }.onEach { data ->
            _uiState.update { currentState ->
                // Show the plans that belong to the currently selected tab
                val currentTab = currentState.selectedTabIndex
                // The tab is read inside update, so a tab chosen while loading still decides which
                // list is shown when data arrives.
                val initialList = if (currentTab == 0) data.currentPlans else data.expiredPlans

                currentState.copy(
                    rawItems = data,
                    items = initialList
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The flow steps mirror getUserPlans, but they write to the bottom-sheet state instead.
     */
    fun getCountryDetails(countryCode: String, searchQuery: String) {
        countryDetailsBottomSheetUseCase(countryCode,searchQuery)
            .onStart {
                _countryDetailsState.update { it.copy(isLoading = true)  }
            }.onCompletion {
                _countryDetailsState.update { it.copy(isLoading = false)  }
            }.catch {
                // A failure sets errorModel and leaves any earlier successModel in place.
                _countryDetailsState.update { s -> s.copy(errorModel = ThrowableResolver.resolve(it)) }
            }.onEach {
                _countryDetailsState.update { s -> s.copy(successModel = it) }
            }.launchIn(viewModelScope)

    }

    /**
     * Resetting the event stops the same navigation from being handled again when the state is
     * collected again.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
