package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.DeeplinkManager
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.domain.model.CallRateV3Model
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.favorites.UpdateFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.domain.usecase.recent.DeleteRecentUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common.TokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.Locale

class CallsV3ViewModel(
    private val deeplinkManager: DeeplinkManager,
    private val tokenManager: TokenManager,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val deleteRecentUseCase: DeleteRecentUseCase,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val localizationManager: LocalizationManager,
    private val appScope: CoroutineScope,
    private val uiState: MutableStateFlow<CallsTabState>,
    private val navigateToMicPermissionScreen: StateFlow<PermissionState>,
) : AnalyticsBaseViewModel() {

    fun deleteRecent(id: String): Job = viewModelScope.launch {
        deleteRecentUseCase(id).also {
            // This runs as a child of the delete coroutine, so the returned Job completes only
            // after the state removal finishes.
            launch { removeRecentFromState(id) }
        }
    }

    private fun isMicPermissionGranted(): Boolean =
        navigateToMicPermissionScreen.value == PermissionState.GRANTED

    fun sendGetANumberClickedEvent() {
        sendAnalyticsEvent(
            BratevoEventNames.MP_CLICKED_GET_NUMBER,
            hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to
                    BratevoEventParameters.Values.MP_CALLS.value
            ),
            EventFrequency.PostToMixpanel
        )
    }

    fun sendVerifyNumberClickedEvent() {
        sendAnalyticsEvent(
            BratevoEventNames.MP_CLICKED_VERIFY_NUMBER,
            hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to
                    BratevoEventParameters.Values.MP_CALLS.value
            ),
            EventFrequency.PostToMixpanel
        )
    }

    fun sendClickedQuickFundOptionEvent(amount: Float) {
        // Launched in appScope rather than viewModelScope, so the event does not depend on this
        // ViewModel staying alive.
        appScope.launch {
            val balance = getUserFlexBalance()
            // Uses the first emitted location, or an empty string if the flow completes without
            // emitting.
            val currentDestination = fusedLocationUseCase().firstOrNull() ?: ""
            sendAnalyticsEvent(
                BratevoEventNames.MP_CLICKED_QUICK_FUND_OPTION,
                hashMapOf(
                    BratevoEventParameters.MPKeys.BALANCE.key to balance,
                    BratevoEventParameters.MPKeys.CURRENT_DESTINATION.key to currentDestination,
                    BratevoEventParameters.MPKeys.FUND_AMOUNT.key to amount,
                    BratevoEventParameters.MPKeys.ENTRY_POINT.key to
                        BratevoEventParameters.Values.MP_INSUFFICIENT_POPUP.value
                ),
                EventFrequency.PostToMixpanel
            )
        }
    }

    private fun syncFavoritesWithContacts(trackerId: String, freshFavorites: List<FavoritesWrapper>) {
        // Both lookup maps are built from the contact list as it stands now, so contact changes
        // made after this call do not affect this pass.
        val phoneToContact = uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.phoneNumbers.map { it.formattedPhoneNumber to contact } }
            .toMap()
        val emailToContact = uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.emailAddresses.map { it.emailAddress to contact } }
            .toMap()
        if (freshFavorites.isEmpty()) return
        viewModelScope.launch {
            freshFavorites.forEach { wrapper ->
                val favorite = wrapper.favorite
                // Email matches are tried before phone matches, and the first hit wins. If two
                // contacts share a number or address, toMap keeps the contact listed last.
                val contact = emailToContact[favorite.number]
                    ?: phoneToContact[favorite.number]
                    ?: return@forEach
                // A write happens only when the stored name or contact id differs from the
                // contact, so unchanged favorites cause no update.
                if (contact.name != favorite.name || contact.id != favorite.contactId) {
                    updateFavorite(favorite.id, contact.name, contact.id, trackerId)
                }
            }
        }
    }

    /**
     * Each update runs in its own coroutine, so one favorite's write does not wait for another's.
     */
    private fun updateFavorite(id: Int, name: String, contactId: String, trackerId: String): Job =
        viewModelScope.launch {
            updateFavoriteUseCase(id, name, contactId, trackerId)
        }

    private fun syncRecentWithContacts(freshRecent: List<RecentWrapper>) {
        val phoneToContact = uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.phoneNumbers.map { it.formattedPhoneNumber to contact } }
            .toMap()
        val emailToContact = uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.emailAddresses.map { it.emailAddress to contact } }
            .toMap()
        if (freshRecent.isEmpty()) return
        viewModelScope.launch {
            freshRecent.forEach { wrapper ->
                val recent = wrapper.recent
                val contact = emailToContact[recent.number]
                    ?: phoneToContact[recent.number]
                    ?: return@forEach
                updateRecentContact(recent.id, contact)
            }
        }
    }

    /**
     * Returns an empty string when no SIP username is stored.
     */
    fun getSipUsernameOfCurrentUser(): String =
        tokenManager.getUserSipCredentialsUsername() ?: ""

    // Prefers another user's DID, then a verified phone number, then a verified SIP address.
    private fun computeR2RRate(rates: List<CallRateV3Model>): CallRateV3Model? {
        val sipUsernameOfCurrentUser = getSipUsernameOfCurrentUser()
        // Rates carrying the current user's own SIP username are dropped before any tier is tried,
        // so the result points at a different user.
        val otherRates = rates.filter { it.sipUserName != sipUsernameOfCurrentUser }
        // Within each tier the first rate in list order wins. A bNumber containing "@" counts as a
        // SIP address. The result is null when no tier matches.
        return otherRates.firstOrNull {
            it.bNumberType == NumberType.DID.serverId &&
                !it.sipUserName.isNullOrBlank() &&
                !it.bNumber.contains("@")
        } ?: otherRates.firstOrNull {
            it.bNumberType == NumberType.VERIFIED.serverId &&
                !it.sipUserName.isNullOrBlank() &&
                !it.bNumber.contains("@")
        } ?: otherRates.firstOrNull {
            it.bNumberType == NumberType.VERIFIED.serverId &&
                !it.sipUserName.isNullOrBlank() &&
                it.bNumber.contains("@")
        }
    }

    fun navigateToMessages() {
        deeplinkManager.navigateToMessagesTab()
    }

    val userLocale: Locale
        get() = localizationManager.getUserLocale()
}
