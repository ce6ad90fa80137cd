/*
 * Backs two support forms, feedback and help requests, and also exposes the signed-in user's
 * email. Each send method wraps its input in a request and collects the use case's flow in
 * viewModelScope. It writes loading, error and success into that form's own StateFlow. The reset
 * methods put a form's state back to its defaults so an earlier result is cleared.
 */
package com.bratevo.bratevo.presentation.support

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.GetHelpRequest
import com.bratevo.bratevo.data.remote.request.ShareFeedbackRequest
import com.bratevo.bratevo.domain.usecase.support.PostGetHelpUseCase
import com.bratevo.bratevo.domain.usecase.support.PostShareFeedbackUseCase
import com.bratevo.bratevo.presentation.BaseViewModel
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.support.feedback.ShareFeedbackState
import com.bratevo.bratevo.presentation.support.get_help.GetHelpState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@Deprecated("It's deprecated with Intercom but still in use with fallback of Intercom")
@HiltViewModel
class SupportViewModel
@Inject
constructor(
                private val postShareFeedbackUseCase: PostShareFeedbackUseCase,
                private val postGetHelpUseCase: PostGetHelpUseCase,
                private val userStateManager: UserStateManager,
                val domainProvider: DomainProvider
) : BaseViewModel() {

    private val _shareFeedbackState = MutableStateFlow(value = ShareFeedbackState())
    // Read-only view of the feedback state; only this class writes the mutable flow.
    val shareFeedbackState: StateFlow<ShareFeedbackState> = _shareFeedbackState

    private val _getHelpState = MutableStateFlow(value = GetHelpState())
    val getHelpState: StateFlow<GetHelpState> = _getHelpState

    fun sendFeedback(rate: Int, feedback: String) {
                    // Each call starts a separate collection. onStart sets loading; each emitted
                    // value replaces the whole state with one holding just isSuccess. After
                    // upstream ends, onCompletion copies isLoading = false onto whatever state is
                    // current. On failure onCompletion runs first, then catch replaces the state
                    // with one holding only the resolved error.
                    postShareFeedbackUseCase(request = ShareFeedbackRequest(rate, feedback))
                                    .onStart { _shareFeedbackState.value = _shareFeedbackState.value.copy(isLoading = true) }
                                    .onCompletion { _shareFeedbackState.value = _shareFeedbackState.value.copy(isLoading = false) }
                                    .catch { cause -> _shareFeedbackState.emit(ShareFeedbackState(errorModel = ThrowableResolver.resolve(cause))) }
                                    .onEach { response -> _shareFeedbackState.value = ShareFeedbackState(isSuccess = response) }
                                    .launchIn(scope = viewModelScope)
    }

    fun resetShareFeedbackState() {
        // Replaces any stored success or error with a fresh default state.
        _shareFeedbackState.value = ShareFeedbackState()
    }

    fun sendMessage(message: String) {
                    // Follows the same operator order and state rules as sendFeedback, but writes
                    // to the help state.
                    postGetHelpUseCase.invokePostGetHelp(GetHelpRequest(message)).onStart { _getHelpState.value = _getHelpState.value.copy(isLoading = true) }
                                    .onCompletion { _getHelpState.value = _getHelpState.value.copy(isLoading = false) }
                                    .catch { cause -> _getHelpState.emit(GetHelpState(errorModel = ThrowableResolver.resolve(cause))) }
                                    .onEach { response -> _getHelpState.value = GetHelpState(isSuccess = response) }
                                    .launchIn(scope = viewModelScope)
    }

    fun resetGetHelpState() {
        _getHelpState.value = GetHelpState()
    }

    // Reads the email from the user manager on every call; nothing is cached here.
    fun getUserEmail(): String = userStateManager.getUser().emailAddress
}
