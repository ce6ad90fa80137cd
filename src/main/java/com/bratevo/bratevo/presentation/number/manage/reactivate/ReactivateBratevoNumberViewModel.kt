/*
 * Holds the reactivation screen's state in a single StateFlow, seeded with the route's number and
 * due amount read from SavedStateHandle. The screen sends intents to onIntent. The reactivate
 * intent runs the use case, and its start, completion, error and emission each update that same
 * state. Navigation travels as an event field inside the state, so the screen must call clearEvent
 * after acting on it, or the event stays set. The remove and dismiss intents only toggle the
 * feedback sheet flag.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.bratevo.bratevo.DollarNavType
import com.bratevo.bratevo.PurchasedPhoneNumberNavType
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.number.ReactivateBratevoNumberUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.Screens
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Reactivates the number carried by the [Screens.ReactivateBratevoNumber] route and, once the
 * backend confirms, sends the user back to that number's detail screen.
 */
@HiltViewModel
class ReactivateBratevoNumberViewModel @Inject constructor(
    private val reactivateBratevoNumberUseCase: ReactivateBratevoNumberUseCase,
    appEventTracker: AppEventTracker,
    savedStateHandle: SavedStateHandle,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * typeMap supplies the NavTypes that toRoute needs to rebuild the route's PurchasedPhoneNumber
     * and Dollar fields from the saved arguments.
     */
    private val route = savedStateHandle.toRoute<Screens.ReactivateBratevoNumber>(typeMap)

    private val _uiState = MutableStateFlow(
        ReactivateBratevoNumberState(
            purchasedPhoneNumber = route.purchasedPhoneNumber,
            dueAmount = route.dueAmount,
        )
    )
    val uiState: StateFlow<ReactivateBratevoNumberState> = _uiState

    fun onIntent(intent: ReactivateBratevoNumberIntent) {
        when (intent) {
            ReactivateBratevoNumberIntent.ReactivateBratevoNumber -> {
                // Nothing happens when the state holds no number. Each call otherwise starts its
                // own collection of the use case.
                _uiState.value.purchasedPhoneNumber?.let { reactivateNumber(it) }
            }
            ReactivateBratevoNumberIntent.OnRemoveNumberClick -> {
                _uiState.update { it.copy(isFeedbackBottomSheetVisible = true) }
            }
            ReactivateBratevoNumberIntent.OnFeedbackBottomSheetDismiss -> {
                _uiState.update { it.copy(isFeedbackBottomSheetVisible = false) }
            }
            ReactivateBratevoNumberIntent.OnCloseClick -> {
                _uiState.update {
                    // Closing takes the id from the route rather than from the state, so it does
                    // not depend on the state's number being present.
                    it.copy(event = ReactivateBratevoNumberEvent.NavigateBackToDetail(route.purchasedPhoneNumber.id))
                }
            }
        }
    }

    /**
     * The flow steps run in a set order. onStart turns on loading and clears any old error before
     * the request. onCompletion turns loading off after success, failure or cancellation. catch
     * turns a failure into an errorModel through ThrowableResolver and ends the flow without
     * navigating. Every emitted value, whatever it holds, sets the navigate-back event for this
     * number's id.
     */
    private fun reactivateNumber(purchasedPhoneNumber: PurchasedPhoneNumber) {
        reactivateBratevoNumberUseCase(purchasedPhoneNumber.id).onStart {
            _uiState.update { it.copy(isLoading = true, errorModel = null) }
        }.onCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }.catch { e ->
            _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(e)) }
        }.onEach {
            _uiState.update {
                it.copy(event = ReactivateBratevoNumberEvent.NavigateBackToDetail(purchasedPhoneNumber.id))
            }
        }.launchIn(viewModelScope)
    }

    fun clearEvent() {
        // The screen calls this after handling an event, so collecting the state again does not
        // repeat the navigation.
        _uiState.update { it.copy(event = null) }
    }

    /**
     * isNullableAllowed = false on both NavTypes means neither argument is decoded as null.
     */
    companion object {
        /** The route's custom argument types; the navigation graph registers the same map. */
        val typeMap = mapOf(
            typeOf<PurchasedPhoneNumber>() to PurchasedPhoneNumberNavType(isNullableAllowed = false),
            typeOf<Dollar>() to DollarNavType(isNullableAllowed = false),
        )
    }
}
