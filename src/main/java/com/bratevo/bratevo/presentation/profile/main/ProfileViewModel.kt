/*
 * Backs the profile screen. It builds the first screen state from the current user, the selected
 * language and the build type, then handles each screen intent in one of three ways: it changes
 * that state, it queues a one-off event for the screen to act on, or it does both and also posts
 * an analytics event. The screen reads uiState for rendering and collects event for navigation,
 * web views, log sharing and clearing Google sign-in. OnResume re-reads the user so the name,
 * balance and language shown stay current. The log helpers and the Google credential clearing run
 * on objects passed in by the caller.
 */
package com.bratevo.bratevo.presentation.profile.main

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.isDeveloperBuild
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.BRATEVO_IDENTIFIERS
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.common.getLinphoneLogDirectory
import com.bratevo.bratevo.presentation.common.shareLinphoneLogZipFileWithIntent

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val domainProvider: DomainProvider,
    private val localizationManager: LocalizationManager,
    @ApplicationContext private val applicationContext: Context,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Holds a default ProfileScreenState only until init replaces it. The public uiState exposes
     * it read-only, so only this class changes it.
     */
    private val _uiState = MutableStateFlow(ProfileScreenState())
    val uiState: StateFlow<ProfileScreenState> get() = _uiState

    /**
     * Because of the buffered capacity, send does not suspend until the buffer is full, and events
     * sent while nothing collects wait until a collector arrives. With receiveAsFlow, each event
     * goes to only one collector, and only once.
     */
    private val _event = Channel<ProfileScreenEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    init {
        // Takes a single snapshot of the user at construction. Later changes to the user show up
        // only when OnResume runs.
        val user = userStateManager.getUser()
        val developerBuild = isDeveloperBuild()
        // Sets the whole state at once, so any field not named here keeps its default from
        // ProfileScreenState. A developer build gets a longer version label than a normal build.
        _uiState.value = ProfileScreenState(
            firstName = user.firstName,
            lastName = user.lastName,
            userBalance = user.esimInfo.flexBalance,
            selectedLanguage = localizationManager.getSelectedLanguage().value.languageName,
            // Accounts whose e-mail ends with one of the Bratevo identifiers see the developer options
            isUserFromBratevo = BRATEVO_IDENTIFIERS.any { user.emailAddress.endsWith(it) },
            isDeveloperBuild = developerBuild,
            appVersionName = if (developerBuild)
                "2.2.0(797) (reference)"
            else
                "2.2.0"
        )
    }

    /**
     * Maps each intent to one action. Most intents only queue an event. The logout intents and
     * OnResume change state instead.
     */
    fun onIntent(intent: ProfileScreenIntent) {
        when (intent) {
            ProfileScreenIntent.OnAccountSettingsClick ->
                sendEvent(ProfileScreenEvent.NavigateAccountSettings)
            ProfileScreenIntent.OnTransactionHistoryClick ->
                sendEvent(ProfileScreenEvent.NavigateTransactionHistory)
            ProfileScreenIntent.OnCreditsClick -> {
                // Records the profile screen as the entry point of the purchase flow. The call
                // comes before the navigation event is queued.
                sendAnalyticsEvent(
                    eventName = BratevoEventNames.MP_STARTED_PURCHASE,
                    values = hashMapOf(
                        BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_PROFILE.value
                    ),
                    eventFrequency = EventFrequency.PostToMixpanel
                )
                sendEvent(ProfileScreenEvent.NavigateUserCredits)
            }
            ProfileScreenIntent.OnPlanClick ->
                sendEvent(ProfileScreenEvent.NavigatePlans)
            ProfileScreenIntent.OnBratevoNumberClick ->
                sendEvent(ProfileScreenEvent.NavigateBratevoNumbers)
            ProfileScreenIntent.OnVerifiedNumberClick ->
                sendEvent(ProfileScreenEvent.NavigateVerifiedNumbers)
            ProfileScreenIntent.OnRewardsClick ->
                sendEvent(ProfileScreenEvent.NavigateRewards)
            ProfileScreenIntent.OnPromoReferralCodesClick ->
                sendEvent(ProfileScreenEvent.NavigatePromoReferralCodes)
            ProfileScreenIntent.OnReferAFriendClick -> {
                // Posts the refer-a-friend click with the same profile entry point, then queues
                // the navigation.
                sendAnalyticsEvent(
                    eventName = BratevoEventNames.MP_CLICKED_REFER_FRIEND,
                    values = hashMapOf(
                        BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_PROFILE.value
                    ),
                    eventFrequency = EventFrequency.PostToMixpanel
                )
                sendEvent(ProfileScreenEvent.NavigateReferAFriend)
            }
            ProfileScreenIntent.OnSelectLanguageClick ->
                sendEvent(ProfileScreenEvent.NavigateSelectLanguage)
            // Builds the URL when the user clicks, from the current value of domainFlow, so a
            // domain change made before the click is picked up.
            ProfileScreenIntent.OnTermsAndConditionsClick ->
                sendEvent(
                    ProfileScreenEvent.OpenWebView(
                        url = Constants.Links.getTermsOfConditions(domainProvider.domainFlow.value.webViewDomain),
                        titleRes = R.string.ui2_profile_legal_terms
                    )
                )
            ProfileScreenIntent.OnPrivacyPolicyClick ->
                sendEvent(
                    ProfileScreenEvent.OpenWebView(
                        url = Constants.Links.getPrivacyPolicy(domainProvider.domainFlow.value.webViewDomain),
                        titleRes = R.string.ui2_profile_legal_privacy
                    )
                )
            // Only shows the logout bottom sheet. No logout happens in this class.
            ProfileScreenIntent.OnLogoutClick ->
                _uiState.update {
                    it.copy(isLogoutBottomSheetVisible = true)
                }
            ProfileScreenIntent.OnLogoutDismiss -> {
                _uiState.update {
                    it.copy(isLogoutBottomSheetVisible = false)
                }
            }
            // Only queues ShareLogs. This class gathers no logs. The collector can use
            // getLogDirectory and shareZipFileWithIntent to do that.
            ProfileScreenIntent.OnSendLogsClick ->
                sendEvent(ProfileScreenEvent.ShareLogs)
            // Only queues ClearGoogleSso. The clearing itself needs a
            // GoogleAuthCredentialManagerUiClient supplied through clearGoogleCredentialState.
            ProfileScreenIntent.OnGoogleSSOClearClick ->
                sendEvent(ProfileScreenEvent.ClearGoogleSso)
            ProfileScreenIntent.OnStripeErrorCodesClick ->
                sendEvent(ProfileScreenEvent.NavigateStripeErrorCodes)
            ProfileScreenIntent.OnDesignSystemClick ->
                sendEvent(ProfileScreenEvent.NavigateDesignSystem)
            ProfileScreenIntent.OnFlagsClick ->
                sendEvent(ProfileScreenEvent.NavigateFlags)
            ProfileScreenIntent.OnMessagesClick ->
                sendEvent(ProfileScreenEvent.NavigateMessages)
            ProfileScreenIntent.OnCarrierDeveloperClick ->
                sendEvent(ProfileScreenEvent.NavigateCarrierDeveloper)

            // Re-reads the user and the language and overwrites only those four fields. The
            // developer flags, the version label and the sheet visibility stay as they were.
            ProfileScreenIntent.OnResume -> {
                val user = userStateManager.getUser()
                _uiState.update {
                    it.copy(
                        firstName = user.firstName,
                        lastName = user.lastName,
                        userBalance = user.esimInfo.flexBalance,
                        selectedLanguage = localizationManager.getSelectedLanguage().value.languageName
                    )
                }
            }
        }
    }

    /**
     * Launches a coroutine so that onIntent itself never suspends, even if send has to wait on a
     * full buffer. The send is cancelled if viewModelScope is cleared first.
     */
    private fun sendEvent(event: ProfileScreenEvent) {
        viewModelScope.launch {
            _event.send(event)
        }
    }

    /**
     * Passes through with the Context from the caller, not with the injected applicationContext.
     */
    fun getLogDirectory(context: Context) = getLinphoneLogDirectory(context)

    /**
     * Passes the caller's Context and list of files straight to the shared zip-and-share helper.
     */
    fun shareZipFileWithIntent(context: Context, logFiles: List<File>) = shareLinphoneLogZipFileWithIntent(
        context = context,
        files = logFiles
    )

    /**
     * Collects the clearing flow in viewModelScope. The collection stops when the ViewModel is
     * cleared.
     */
    fun clearGoogleCredentialState(googleManager: GoogleAuthCredentialManagerUiClient) {
        googleManager.clearGoogleCredentialState().onStart {
        }.onCompletion {
        }.catch {
            // Because catch sits before onEach, it catches only exceptions from the upstream flow.
            // An exception thrown inside onEach is not caught here.
            Toast.makeText(
                applicationContext,
                "Failed",
                Toast.LENGTH_LONG
            ).show()
        }.onEach {
            // Each emitted value shows its own toast: true shows "Success" and false shows
            // "Failed". A flow that emits twice shows two toasts.
            if (it) Toast.makeText(
                applicationContext,
                "Success",
                Toast.LENGTH_LONG
            ).show()
            else Toast.makeText(
                applicationContext,
                "Failed",
                Toast.LENGTH_LONG
            ).show()
        }.launchIn(viewModelScope)
    }
}
