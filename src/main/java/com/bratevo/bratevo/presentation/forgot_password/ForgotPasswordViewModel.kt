/*
 * Drives a three-step password reset: requesting a code by email, verifying that code, then
 * setting a new password with it, plus a separate resend of the code. Each step has its own
 * observable Compose state, so one screen's loading or error never overwrites another's. Every
 * request method first checks its input locally. It then collects a use-case flow in
 * viewModelScope and replaces that step's state on each Resource emission. The reset methods put a
 * step back to its initial state.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.change_password.ChangePasswordWithCodeRequestBodyModel
import com.bratevo.bratevo.domain.usecase.forgot_password.GetForgotPasswordUseCase
import com.bratevo.bratevo.domain.usecase.forgot_password.GetResendForgotPasswordUseCase
import com.bratevo.bratevo.domain.usecase.forgot_password.PostChangePasswordWithCodeUseCase
import com.bratevo.bratevo.domain.usecase.forgot_password.PostVerifyForgotPasswordUseCase
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.ReCaptchaManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val getForgotPasswordUseCase: GetForgotPasswordUseCase,
    private val postVerifyForgotPasswordUseCase: PostVerifyForgotPasswordUseCase,
    private val getResendForgotPasswordUseCase: GetResendForgotPasswordUseCase,
    private val postChangePasswordWithCodeUseCase: PostChangePasswordWithCodeUseCase,

    val reCaptchaManager: ReCaptchaManager,
    val deviceManager: DeviceManager
) : ViewModel() {

    /**
     * Each step keeps a private mutable holder and exposes it only as read-only State, so only
     * this class can change what the screens observe.
     */
    private val _firstPageState = mutableStateOf(ForgotPasswordState())
    val firstPageState: State<ForgotPasswordState> = _firstPageState

    private val _secondPageState = mutableStateOf(ForgotPasswordState())
    val secondPageState: State<ForgotPasswordState> = _secondPageState

    private val _thirdPageState = mutableStateOf(ForgotPasswordState())
    val thirdPageState: State<ForgotPasswordState> = _thirdPageState

    private val _resendCodeState = mutableStateOf(ResendCodeForgotPasswordState())
    val resendCodeState: State<ResendCodeForgotPasswordState> = _resendCodeState



    /**
     * Starts the flow only for a non-empty email. Calling it again starts a second collection, and
     * whichever flow emits last decides the first page state.
     */
    fun getForgotPassword(
        email: String
    ) {
        // Only emptiness is checked, so a value such as " " passes and goes to the use case.
        if (email.isEmpty()) {
            _firstPageState.value = ForgotPasswordState(
                error = "Please enter all credentials."
            )
        } else {
            // onEach maps each Resource into page state, and launchIn ties the collection to
            // viewModelScope, so it is cancelled when the view model is cleared.
            getForgotPasswordUseCase.invokeForgotPassword(email).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Each branch builds a fresh state rather than copying the old one, so any
                        // field not passed falls back to its constructor default and drops what
                        // the previous emission set.
                        _firstPageState.value = ForgotPasswordState(
                            isLoading = true
                        )
                    }
                    is Resource.Error -> {
                        _firstPageState.value = ForgotPasswordState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                    is Resource.Success -> {
                        _firstPageState.value = ForgotPasswordState(
                            successResponse = result.data,
                            isLoading = false
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }

    }

    fun postVerifyForgotPassword(
        email: String,
        code:String
    ) {
        // Only the code is validated here; the email is passed through as given, even if empty.
        if (code.isEmpty()) {
            _secondPageState.value = ForgotPasswordState(
                error = "Please enter all credentials."
            )
        } else {
            // Writes only to the second page state, so the first page's success stays intact while
            // verification runs.
            postVerifyForgotPasswordUseCase.invokeVerifyForgotPassword(email, code).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _secondPageState.value = ForgotPasswordState(
                            isLoading = true
                        )
                    }
                    is Resource.Error -> {
                        _secondPageState.value = ForgotPasswordState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                    is Resource.Success -> {
                        _secondPageState.value = ForgotPasswordState(
                            successResponse = result.data,
                            isLoading = false
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Resend has its own state type and holder, so a resend in progress does not disturb the
     * verify page's state.
     */
    fun getResendForgotPasswordCode(
        email: String
    ) {
        if (email.isEmpty()) {
            _resendCodeState.value = ResendCodeForgotPasswordState(
                error = "Please enter all credentials."
            )
        } else {
            getResendForgotPasswordUseCase.invokeResendForgotPassword(email).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _resendCodeState.value = ResendCodeForgotPasswordState(
                            isLoading = true
                        )
                    }
                    is Resource.Error -> {
                        _resendCodeState.value = ResendCodeForgotPasswordState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                    is Resource.Success -> {
                        // Setting error to "" matches the default and clears any earlier failure
                        // message on success.
                        _resendCodeState.value = ResendCodeForgotPasswordState(
                            successResponse = result.data,
                            isLoading = false,
                            error = ""
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }

    }

    /**
     * The two Boolean flags come from the caller, and only their values are used here; no password
     * rule is checked in this class.
     */
    fun postChangePasswordWithCode(
        userData: ChangePasswordWithCodeRequestBodyModel,
        isPasswordOK: Boolean,
        isPasswordsAreMatched: Boolean
    ) {
        // An empty field or a failed password check is reported before the match check. For
        // example, an empty code with mismatched passwords shows "Please enter all credentials.",
        // not the mismatch text.
        if (userData.code.isEmpty() || userData.email.isEmpty() || userData.newPassword.isEmpty() || userData.reNewPassword.isEmpty() || !isPasswordOK) {
            _thirdPageState.value = ForgotPasswordState(
                error = "Please enter all credentials."
            )
        } else if (!isPasswordsAreMatched) {
            // Reached only when every field is filled and isPasswordOK is true, so a mismatch is
            // the sole remaining local error.
            _thirdPageState.value = ForgotPasswordState(
                error = "Passwords are not matched."
            )
        } else {
            // The request body is sent unchanged, including reNewPassword, after both local checks
            // pass.
            postChangePasswordWithCodeUseCase.invokeChangePasswordWithCode(userData).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _thirdPageState.value = ForgotPasswordState(
                            isLoading = true
                        )
                    }
                    is Resource.Error -> {
                        _thirdPageState.value = ForgotPasswordState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                    is Resource.Success -> {
                        _thirdPageState.value = ForgotPasswordState(
                            successResponse = result.data,
                            isLoading = false
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The reset methods replace a step's state with a new default, so no leftover success or error
     * from an earlier call remains for the screen to read.
     */
    fun resetFirstPageState(){
        _firstPageState.value = ForgotPasswordState()
    }
    fun resetSecondPageState(){
        _secondPageState.value = ForgotPasswordState()
    }
    fun resetThirdPageState(){
        _thirdPageState.value = ForgotPasswordState()
    }
    fun resetResendCodeState(){
        _resendCodeState.value = ResendCodeForgotPasswordState()
    }

}
