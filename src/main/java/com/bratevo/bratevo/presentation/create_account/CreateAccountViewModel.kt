/*
 * Runs an email check through the injected use case and publishes each stage as one immutable
 * state value. checkEmail collects the use case flow in viewModelScope, moving the state to
 * loading, then to success or to an error resolved from the thrown exception. resetState returns
 * every field to its default.
 */
package com.bratevo.bratevo.presentation.create_account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.create_account.CheckEmailUseCase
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
class CreateAccountViewModel @Inject constructor(
    private val checkEmailUseCase: CheckEmailUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Compose state for the email field; checkEmail does not read it and takes its string as an
     * argument.
     */
    var emailTextFieldValue: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))

    private val mutableCreateAccountState = MutableStateFlow<CreateAccountUI2State>(CreateAccountUI2State())
    /**
     * Read-only view of the mutable flow, so only this class can change the state.
     */
    val createAccountState: StateFlow<CreateAccountUI2State> get() = mutableCreateAccountState

    fun checkEmail(email: String) {
        // onCompletion sits upstream of catch, so on failure it clears isLoading first and catch
        // then replaces the whole state with the error.
        checkEmailUseCase(email).onStart {
            mutableCreateAccountState.update {
                it.copy(isLoading = true)
            }
        }.onCompletion {
            mutableCreateAccountState.update {
                it.copy(isLoading = false)
            }
        }.catch {
            mutableCreateAccountState.emit(CreateAccountUI2State(isLoading = false, isSuccess = false, errorModel = ThrowableResolver.resolve(it)))
        }.onEach { 
            // Runs once per emitted value; if the use case completes without emitting, only
            // isLoading is reset and isSuccess keeps its earlier value.
            mutableCreateAccountState.emit(CreateAccountUI2State(isLoading = false, isSuccess = true))
        }.launchIn(viewModelScope)
    }

    fun resetState() {
        mutableCreateAccountState.update {
            it.copy(isLoading = false, isSuccess = false,  errorModel = null)
        }
    }
}
