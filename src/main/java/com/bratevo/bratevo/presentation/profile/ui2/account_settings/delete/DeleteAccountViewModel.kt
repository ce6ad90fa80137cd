/*
 * Runs account deletion for a given reason and exposes its progress as one state flow for the UI
 * to observe. It can also post an account-deleted analytics event. deleteAccount moves the state
 * from loading to either an error or a success result, and resetState returns it to its initial
 * values.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.DeleteAccountReason
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.usecase.user.DeleteUserUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel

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
class DeleteAccountViewModel @Inject constructor(
    private val deleteUserUseCase: DeleteUserUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _mainState = MutableStateFlow(DeleteAccountState())
    val mainState: StateFlow<DeleteAccountState>
        get() = _mainState

    fun deleteAccount(reason: DeleteAccountReason) {
        // The flow is collected in viewModelScope, so it stops when the view model is cleared.
        // Operators apply in order, so catch sees errors from the use case and onStart, but not
        // from onEach below it.
        deleteUserUseCase(reason)
            .onStart {
                _mainState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                _mainState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch {
                // On failure, onCompletion has already cleared isLoading. The whole state is then
                // replaced, so isSuccess is forced back to false.
                _mainState.emit(
                    DeleteAccountState(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(it),
                        isSuccess = false
                    )
                )
            }
            .onEach {
                // The use case's value becomes isSuccess directly, so a false result ends with
                // neither an error nor a success.
                _mainState.emit(
                    DeleteAccountState(
                        isLoading = false,
                        errorModel = null,
                        isSuccess = it
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun resetState() = _mainState.update {
        DeleteAccountState()
    }

    fun sendAccountDeletedEvent() = sendAnalyticsEvent(
        eventName = BratevoEventNames.AF_ACCOUNT_DELETED,
        values = hashMapOf(),
        eventFrequency = EventFrequency.PostToAppsFlyer
    )
}
