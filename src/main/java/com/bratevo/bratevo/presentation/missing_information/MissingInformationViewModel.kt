/*
 * Saves a user's first name, last name and country code, and publishes progress through a single
 * state flow. saveMissingInfo wraps the inputs in a request and collects the use case's flow in
 * viewModelScope. It rewrites the state at start, on completion, on failure and for each emitted
 * result. resetState returns the state to its defaults, and getUserLocale passes through the
 * locale from LocalizationManager.
 */
package com.bratevo.bratevo.presentation.missing_information

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SaveMissingInfoRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user.SaveMissingInfoUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale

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
class MissingInformationViewModel @Inject constructor(
    private val saveMissingInfoUseCase: SaveMissingInfoUseCase,
    private val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val mainStateFlow = MutableStateFlow(MissingInformationUI2State())
    /**
     * Read-only view of mainStateFlow. Because the mutable flow is private, only this class writes
     * state.
     */
    val mainState: StateFlow<MissingInformationUI2State> = mainStateFlow

    fun saveMissingInfo(firstName: String, lastName: String, countryCode: String) {
        val userRequest = SaveMissingInfoRequest(
            firstName = firstName,
            lastName = lastName,
            countryCode = countryCode
        )
        // Operator order matters. onCompletion sits before catch, so on failure isLoading is
        // cleared first and the error state is published after it. catch sits before onEach, so it
        // handles only upstream failures.
        saveMissingInfoUseCase(userRequest)
            .onStart {
                mainStateFlow.update { currentStateData ->
                    currentStateData.copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                mainStateFlow.update { currentStateData ->
                    currentStateData.copy(
                        isLoading = false
                    )
                }
            }
            .catch { throwable ->
                val uiError = MissingInformationUI2State(
                    errorModel = ThrowableResolver.resolve(throwable)
                )
                mainStateFlow.emit(uiError)
            }
            .onEach { saveMissingInfoResult ->
                val uiSuccess = MissingInformationUI2State(
                    isSuccess = true
                )
                mainStateFlow.emit(uiSuccess)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Produces the same values as MissingInformationUI2State() and clears all three fields in one
     * atomic update.
     */
    fun resetState() {
        mainStateFlow.update { currentStateData ->
            currentStateData.copy(
                isLoading = false,
                isSuccess = false,
                errorModel = null
            )
        }
    }

    fun getUserLocale() : Locale? {
        return localizationManager.getUserLocale()
    }
}
