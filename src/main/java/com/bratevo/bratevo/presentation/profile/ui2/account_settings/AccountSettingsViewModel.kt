/*
 * Holds the account settings screen's state in one StateFlow and updates it from use-case flows
 * launched in viewModelScope. Each action sets isLoading when its flow starts and clears it when
 * the flow completes. A failure replaces the whole state with a fresh one that holds only the
 * resolved error. Disconnecting a sign-in provider and saving the home country both reload the
 * settings through getAccountSettings once their flow emits, and leave the loading flag to that
 * reload. resetState returns the result fields to idle values.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SaveMissingInfoRequest
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.sso.DisconnectSSOUseCase
import com.bratevo.bratevo.domain.usecase.user.AccountSettingsUseCase
import com.bratevo.bratevo.domain.usecase.user.SaveMissingInfoUseCase
import com.bratevo.bratevo.domain.usecase.user.TriggerSetPasswordVerificationEmailUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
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
class AccountSettingsViewModel @Inject constructor(
    private val accountSettingsUseCase: AccountSettingsUseCase,
    private val saveMissingInfoUseCase: SaveMissingInfoUseCase,
    private val disconnectSSOUseCase: DisconnectSSOUseCase,
    private val triggerSetPasswordVerificationEmailUseCase: TriggerSetPasswordVerificationEmailUseCase,
    private val localizationManager: LocalizationManager,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Only this class writes the state. The UI reads it through the read-only view below.
     */
    private val _accountSettingsState = MutableStateFlow(AccountSettingsState())
    val accountSettingsState: StateFlow<AccountSettingsState> = _accountSettingsState

    /**
     * Read from the current user on each call rather than kept in the screen state.
     */
    fun userEmail(): String = userStateManager.user.emailAddress

    fun triggerSetPasswordEmail() {
        // catch sits after onCompletion, so on failure isLoading is cleared first and then the
        // error state replaces everything. It does not catch exceptions thrown in onEach.
        triggerSetPasswordVerificationEmailUseCase().onStart {
            _accountSettingsState.update { it.copy(isLoading = true) }
        }.onCompletion {
            _accountSettingsState.update { it.copy(isLoading = false) }
        }.catch { e ->
            _accountSettingsState.emit(
                AccountSettingsState(
                    isLoading = false,
                    errorModel = ThrowableResolver.resolve(e)
                )
            )
        }.onEach { isSent ->
            _accountSettingsState.update {
                // copy keeps previously loaded settings. The catch branch starts from a new
                // AccountSettingsState and so drops them.
                it.copy(
                    isLoading = false,
                    isSetPasswordEmailTriggered = isSent
                )
            }
        }.launchIn(viewModelScope)
    }

    fun getAccountSettings() {
        // A successful emission replaces the whole state, so an earlier error or email-sent flag
        // goes back to its default when settings arrive.
        accountSettingsUseCase()
            .onStart {
                _accountSettingsState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _accountSettingsState.update { it.copy(isLoading = false) }
            }
            .catch {
                _accountSettingsState.emit(
                    AccountSettingsState(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(it)
                    )
                )
            }
            .onEach { accountSettings ->
                _accountSettingsState.emit(
                    AccountSettingsState(
                        isLoading = false,
                        success = accountSettings
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun disconnectSSO(ssoProvider: SSOProvider) {
        // Local to each call, so overlapping disconnects each track their own reload.
        var reloadStarted = false
        disconnectSSOUseCase(ssoProvider)
            .onStart {
                _accountSettingsState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // Example: the use case emits once, so onEach sets the flag and getAccountSettings
                // sets isLoading, and this completion leaves isLoading for the reload to clear. If
                // the flow completes without emitting, the flag stays false and isLoading is
                // cleared here.
                if (!reloadStarted) _accountSettingsState.update { it.copy(isLoading = false) }
            }
            .catch {
                _accountSettingsState.emit(
                    AccountSettingsState(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(it)
                    )
                )
            }
            .onEach {
                reloadStarted = true
                // The emitted value is ignored. Any emission triggers a fresh load of the
                // settings.
                getAccountSettings()
            }
            .launchIn(viewModelScope)
    }

    fun updateHomeCountryCode(homeCountryCode: String) {
        // Only the country changes. First and last name are sent unchanged from the current user.
        saveMissingInfo(
            userStateManager.user.firstName,
            userStateManager.user.lastName,
            homeCountryCode
        )
    }

    private fun saveMissingInfo(firstName: String, lastName: String, homeCountryCode: String) {
        var reloadStarted = false
        saveMissingInfoUseCase(
            request = SaveMissingInfoRequest(
                firstName,
                lastName,
                homeCountryCode
            )
        )
            .onStart {
                _accountSettingsState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // Same hand-off as in disconnectSSO: once a reload has been launched, that reload
                // is left to clear isLoading.
                if (!reloadStarted) _accountSettingsState.update { it.copy(isLoading = false) }
            }.catch {
                _accountSettingsState.emit(
                    AccountSettingsState(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(it)
                    )
                )
            }
            .onEach {
                reloadStarted = true
                getAccountSettings()
            }
            .launchIn(viewModelScope)
    }

    fun getUserLocale(): Locale = localizationManager.getUserLocale()

    fun resetState() {
        // copy clears only these four fields and keeps any other field of the current state.
        _accountSettingsState.update {
            it.copy(
                isLoading = false,
                errorModel = null,
                success = null,
                isSetPasswordEmailTriggered = false
            )
        }
    }
}
