/*
 * Loads country details for the bottom sheet and exposes them as a read-only StateFlow.
 * getCountryDetails collects the use case's flow in viewModelScope, cancelling the job of any
 * earlier call first. The flow sets isLoading on start and replaces the whole state with either an
 * error or a success payload. It clears isLoading on normal or failed completion, but not on
 * cancellation.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.destinations.CountryDetailsBottomSheetUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class CountryDetailsUI2BottomSheetViewModel @Inject constructor(
    private val countryDetailsBottomSheetUseCase: CountryDetailsBottomSheetUseCase,
    private val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker
): AnalyticsBaseViewModel(appEventTracker) {

    private val mutableCountryDetailsState: MutableStateFlow<CountryDetailsBottomSheetState> =
        MutableStateFlow(CountryDetailsBottomSheetState())
    /**
     * Exposed as StateFlow so observers cannot write to it through this type.
     */
    val countryDetailsState: StateFlow<CountryDetailsBottomSheetState>
        get() = mutableCountryDetailsState

    /**
     * Job of the latest getCountryDetails collection, kept so the next call can cancel it.
     */
    private var countryDetailsJob: Job? = null

    fun getCountryDetails(countryCode: String, searchQuery: String) {
        // Cancels the previous request's collection so two country or query requests are not
        // collected at once.
        countryDetailsJob?.cancel()
        countryDetailsJob = countryDetailsBottomSheetUseCase(countryCode, searchQuery)
            .onStart {
                // Only flips isLoading; the previous error or success stays in the state until
                // replaced.
                mutableCountryDetailsState.update { it.copy(isLoading = true) }
            }
            .onCompletion { cause ->
                if (cause !is CancellationException) {
                    mutableCountryDetailsState.update { it.copy(isLoading = false) }
                }
            }
            .catch {
                // Replaces the whole state with the resolved error, dropping any earlier success;
                // catch sees only upstream failures, not ones thrown in onEach below.
                mutableCountryDetailsState.emit(
                    CountryDetailsBottomSheetState(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(it)
                    )
                )
            }
            .onEach {
                // Each emitted Success replaces the whole state, clearing any earlier error.
                mutableCountryDetailsState.emit(
                    CountryDetailsBottomSheetState(
                        isLoading = false,
                        successModel = it
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Delegates to LocalizationManager; the view model keeps no locale of its own.
     */
    fun getUserLocale(): Locale = localizationManager.getUserLocale()
}
