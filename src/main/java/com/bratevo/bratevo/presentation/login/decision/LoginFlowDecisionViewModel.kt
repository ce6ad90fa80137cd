/*
 * Decides where the login flow goes after sign-in and exposes the outcome as a state flow. getHome
 * fetches SIP credentials, then the user info, and publishes loading, error or success (with any
 * missing name fields) through decisionState. A failure in the credential step is swallowed so the
 * user info request still runs, while any later failure deletes the stored token and replaces the
 * state with an error. Each getHome call also reports the app version once per version,
 * remembering the last sent one in shared preferences.
 */
package com.bratevo.bratevo.presentation.login.decision

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.usecase.user.UpdateAppVersionUseCase
import com.bratevo.bratevo.domain.usecase.user.UserInfoUseCase
import com.bratevo.bratevo.domain.usecase.user.UserSipCredentialsUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginFlowDecisionViewModel @Inject constructor(
    private val userInfoUseCase: UserInfoUseCase,
    private val userSipCredentialsUseCase: UserSipCredentialsUseCase,
    private val linphoneManager: BratevoLinphoneManager,
    private val tokenManager: TokenManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val updateAppVersionUseCase: UpdateAppVersionUseCase
) : ViewModel() {

    /**
     * Starts as a default LoginFlowDecisionState and is exposed read-only through decisionState.
     */
    private val mutableDecisionState = MutableStateFlow(LoginFlowDecisionState())
    val decisionState: StateFlow<LoginFlowDecisionState> = mutableDecisionState

    /**
     * The first catch only covers the credential flow; flatMapConcat then runs the user info
     * request for each value it emits. onStart sets isLoading before collection, and onCompletion
     * clears it whether the chain finished or failed.
     */
    fun getHome(pageSource: VerifyCodeUseCase.Companion.Source?, ssoProvider: String?) {
        checkAppVersion()
        userSipCredentialsUseCase()
            // A failure to fetch SIP credentials does not stop loading the user info
            .catch { emit(true) }
            .flatMapConcat { userInfoUseCase.invoke(pageSource, ssoProvider) }
            .onStart { mutableDecisionState.update { oldState -> oldState.copy(isLoading = true) } }
            .onCompletion { mutableDecisionState.update { oldState -> oldState.copy(isLoading = false) } }
            .catch { ex ->
                tokenManager.deleteToken()
                // A fresh state is emitted rather than a copy, so any fields set earlier are
                // reset.
                mutableDecisionState.emit(
                    LoginFlowDecisionState(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(ex)
                    )
                )
            }
            .onEach { model ->
                linphoneManager.login()
                // For example, firstName "Ana" and lastName "" give missingInfo true and a
                // MissingInfo("Ana", "", homeCountryCode); with both names filled, missingInfo is
                // null.
                val missingInfo =
                    model.firstName.isEmpty() || model.lastName.isEmpty()
                mutableDecisionState.emit(
                    LoginFlowDecisionState(
                        isSuccess = true,
                        missingInfo = if (missingInfo) LoginFlowDecisionState.MissingInfo(
                            model.firstName,
                            model.lastName,
                            model.homeCountryCode
                        ) else null
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    private fun checkAppVersion() {
        val currentVersion = "2.2.0"
        val lastSentVersion = sharedPreferencesManager.getLastSentAppVersion()

        // A stored "2.1.0" or no stored value triggers the update call.
        if (lastSentVersion != currentVersion) {
            updateAppVersionUseCase()
                .onStart {
                }
                .onCompletion {
                }
                .catch {
                }
                .onEach { isSuccessful ->
                    if (isSuccessful) {
                        // The version is saved only on success, so a failed or rejected update is
                        // sent again on the next getHome.
                        sharedPreferencesManager.saveLastSentAppVersion(currentVersion)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun isTokenEmpty() = tokenManager.getToken().isEmpty()
}
