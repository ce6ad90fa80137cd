/*
 * Drives a code-verification screen with two independent Compose states: one for submitting an
 * entered code and one for requesting a new code. Each action collects a use-case flow in
 * viewModelScope and maps every Resource emission to a new state object, so only one of loading,
 * success or error is set at a time. The UI reads pageState and resendCodeState and calls the
 * reset methods to restore defaults.
 */
package com.bratevo.bratevo.presentation.code_verification

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.domain.usecase.code_verification.GetCodeVerificationAgainUseCase
import com.bratevo.bratevo.domain.usecase.code_verification.PostCodeVerificationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class CodeVerificationViewModel @Inject constructor(
    private val postCodeVerificationUseCase: PostCodeVerificationUseCase,
    private val getCodeVerificationAgainUseCase: GetCodeVerificationAgainUseCase
) : ViewModel() {

    /**
     * The mutable state stays private so only this ViewModel writes it, and the UI gets a
     * read-only State.
     */
    private val _pageState = mutableStateOf(CodeVerificationState())
    val pageState: State<CodeVerificationState> = _pageState

    private val _resendCodeState = mutableStateOf(ResendCodeVerificationState())
    val resendCodeState: State<ResendCodeVerificationState> = _resendCodeState

    fun codeVerify(code: String, email: String) {
        // An empty code never reaches the use case, but a string of spaces is not empty and is
        // sent.
        if (code.isEmpty()) {
            _pageState.value = CodeVerificationState(
                error = "Please enter required credentials."
            )
        } else {
            // Each call launches a new collection in viewModelScope, which is cancelled when the
            // ViewModel is cleared.
            postCodeVerificationUseCase.invokeCodeVerify(
                "EMAIL",
                email,
                code
            ).onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _pageState.value = CodeVerificationState(isLoading = true)
                    }
                    is Resource.Success -> {
                        _pageState.value = CodeVerificationState(
                            successResponse = resource.data
                        )
                    }
                    is Resource.Error -> {
                        // A null message falls back to a generic text, so error is never empty in
                        // this branch.
                        _pageState.value = CodeVerificationState(
                            error = resource.message ?: "An unexpected error occurred."
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun resendCode(email: String) {
        // Follows the same steps as codeVerify but writes only resendCodeState, so a resend leaves
        // the verification result untouched.
        getCodeVerificationAgainUseCase.invokeCodeVerifyAgain(
            "EMAIL",
            email
        ).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    _resendCodeState.value = ResendCodeVerificationState(isLoading = true)
                }
                is Resource.Success -> {
                    _resendCodeState.value = ResendCodeVerificationState(
                        successResponse = resource.data
                    )
                }
                is Resource.Error -> {
                    _resendCodeState.value = ResendCodeVerificationState(
                        error = resource.message ?: "An unexpected error occurred."
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Restores defaults, dropping any stored success response or error.
     */
    fun resetPageState() {
        _pageState.value = CodeVerificationState()
    }

    fun resetResendCodeState() {
        _resendCodeState.value = ResendCodeVerificationState()
    }
}
