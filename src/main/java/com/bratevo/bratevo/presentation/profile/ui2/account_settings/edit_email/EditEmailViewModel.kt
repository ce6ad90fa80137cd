/*
 * Runs an email change through ChangeEmailUseCase in viewModelScope and folds loading, error and
 * its Boolean result into one EditEmailState, exposed read-only as mainState. Loading is toggled
 * by copying the current state, while an error or a result replaces the whole state, so the two
 * never coexist. resetState returns every field to its default, and userEmailAddress reads the
 * stored user's address.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.ChangeEmailRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user.ChangeEmailUseCase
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
class EditEmailViewModel @Inject constructor(
    private val userStateManager: UserStateManager,
    private val changeEmailUseCase: ChangeEmailUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val mutableMainState = MutableStateFlow(EditEmailState())
    /**
     * Read-only view of the same flow, so only this class can change the state.
     */
    val mainState: StateFlow<EditEmailState> get() = mutableMainState

    fun changeEmail(password: String, newEmail: String) {
        changeEmailUseCase(ChangeEmailRequest(password, newEmail))
            .onStart { mutableMainState.update { it.copy(isLoading = true) } }
            .onCompletion {
                mutableMainState.update { it.copy(isLoading = false) }
            }
            .catch {
                // Builds a fresh state, so isLoading and isSuccess fall back to false;
                // onCompletion has already cleared loading before the error reaches here.
                mutableMainState.emit(
                    EditEmailState(
                        errorModel = ThrowableResolver.resolve(it)
                    )
                )
            }.onEach {
                // Placed after catch, so an upstream exception never reaches this step; the
                // Boolean result replaces any earlier state.
                mutableMainState.emit(
                    EditEmailState(
                        isSuccess = it
                    )
                )
            }.launchIn(viewModelScope)
    }

    fun userEmailAddress(): String {
        return userStateManager.getUser().emailAddress
    }

    fun resetState() {
        mutableMainState.update { it.copy(isLoading = false, errorModel = null, isSuccess = false) }
    }
}
