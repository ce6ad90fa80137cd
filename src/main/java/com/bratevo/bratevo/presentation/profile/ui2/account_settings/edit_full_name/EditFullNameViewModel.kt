/*
 * Prefills the current names from the stored user and saves edited names, reporting progress,
 * errors and success through one StateFlow. Each save runs the use case flow in viewModelScope.
 * onStart sets loading and onEach replaces the state with the success value. On failure,
 * onCompletion clears loading first, and then catch replaces the state with an error-only one.
 * resetState clears the flags once the UI has handled a result.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SaveMissingInfoRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user.SaveMissingInfoUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.UserStateManager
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
class EditFullNameViewModel @Inject constructor(
    private val saveMissingInfoUseCase: SaveMissingInfoUseCase,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * This is the only writable copy of the state, and mainState exposes it read-only.
     */
    private val mutableMainState = MutableStateFlow(EditFullNameState())
    val mainState: StateFlow<EditFullNameState> = mutableMainState

    /**
     * These read userStateManager on every call and are not cached.
     */
    fun firstName() = userStateManager.getUser().firstName
    fun lastName() = userStateManager.getUser().lastName

    /**
     * Each call starts a new, separate collection of the use case flow.
     */
    fun save(firstName: String, lastName: String) {
        // The stored home country is sent unchanged alongside the new names.
        val request = SaveMissingInfoRequest(
            firstName = firstName,
            lastName = lastName,
            countryCode = userStateManager.getUser().homeCountryCode,
        )
        // catch sits above onEach, so it handles only use case errors, and a failure yields
        // isLoading=false with errorModel set.
        saveMissingInfoUseCase(request)
            .onStart { mutableMainState.update { it.copy(isLoading = true) } }
            .onCompletion { mutableMainState.update { it.copy(isLoading = false) } }
            .catch { mutableMainState.emit(EditFullNameState(errorModel = ThrowableResolver.resolve(it))) }
            .onEach { mutableMainState.emit(EditFullNameState(isLoading = false, isSuccess = it)) }
            .launchIn(viewModelScope)
    }

    fun resetState() {
        // isLoading, errorModel and isSuccess are its only fields, so this returns the state to
        // its defaults.
        mutableMainState.update { it.copy(isLoading = false, errorModel = null, isSuccess = false) }
    }
}
