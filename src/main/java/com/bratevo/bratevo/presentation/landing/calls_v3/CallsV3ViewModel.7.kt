package com.bratevo.bratevo.presentation.landing.calls_v3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.find
import com.bratevo.bratevo.common.removeNonSpacingMarks
import com.bratevo.bratevo.domain.usecase.favorites_v3.GetFavoritesV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.calling.InternetConnectionType
import com.bratevo.bratevo.presentation.landing.calls.Contact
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

@HiltViewModel
class CallsV3ViewModel @Inject constructor(
    analyticsManager: AnalyticsManager,
    private val getFavoritesV3UseCase: GetFavoritesV3UseCase,
) : AnalyticsBaseViewModel(analyticsManager) {

    // Exposed as a read-only StateFlow, written through the mutable backing field inside the class.
    val uiState: StateFlow<CallsTabState>
        field = MutableStateFlow(CallsTabState())

    private fun groupContactsAlphabetically(contacts: List<Contact>): Map<Char, List<Contact>> {
        val sorted = contacts.sortedBy { it.name }

        return sorted.groupBy { contact ->
            val firstChar = contact.name.trim().uppercase().firstOrNull() ?: '#'
            firstChar
        }
    }

    private fun updateGroupedContacts() {
        // A query that is empty or only whitespace shows every contact unfiltered.
        val filteredContacts = if (uiState.value.contactsSubTabState.searchQuery.text.isBlank()) {
            uiState.value.contactsSubTabState.contactList
        } else {
            uiState.value.contactsSubTabState.contactList.filter {
                // A contact is kept if either test matches: a case-insensitive substring match in
                // the default locale, or find on the uppercased name with non-spacing marks
                // removed.
                it.name.lowercase(Locale.getDefault())
                    .contains(uiState.value.contactsSubTabState.searchQuery.text.lowercase(Locale.getDefault())) ||
                        it.name.uppercase().removeNonSpacingMarks().find(
                            query = uiState.value.contactsSubTabState.searchQuery.text
                        )
            }
        }

        uiState.update {
            it.copy(
                contactsSubTabState = it.contactsSubTabState.copy(
                    groupedContacts = groupContactsAlphabetically(filteredContacts)
                )
            )
        }
    }

    private fun getInternetConnectionType(context: Context): InternetConnectionType {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities =
            connectivityManager.getNetworkCapabilities(network)

        return when {
            capabilities == null -> InternetConnectionType.NO_INTERNET
            // Order matters here: a network that reports both cellular and Wi-Fi transport is
            // classed as CELLULAR. A null capabilities value, for example when there is no active
            // network, and any other transport both give NO_INTERNET.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnectionType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> InternetConnectionType.ETHERNET
            else -> InternetConnectionType.NO_INTERNET
        }
    }

    fun getFavorites(trackerId: String) {
        getFavoritesV3UseCase(
            trackerId = trackerId
        ).onStart {
            uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        isLoading = true
                    )
                )
            }
        }.onCompletion {
            // onCompletion comes before catch, so the loading flag is cleared on success, failure
            // and cancellation alike.
            uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        isLoading = false
                    )
                )
            }
        }.catch { e ->
            uiState.update {
                // Clear the list on error so stale favorites are not shown next to the error.
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        error = ThrowableResolver.resolve(e),
                        favorites = emptyList()
                    )
                )
            }
        }.onEach { favoriteList ->
            val sortedFavoriteList = favoriteList.sortedBy { it.order }

            uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        favorites = sortedFavoriteList
                    )
                )
            }

            // Syncing runs after the state already holds the sorted list.
            syncFavoritesWithContacts(trackerId = trackerId, freshFavorites = sortedFavoriteList)
        }.launchIn(viewModelScope)
    }

    private fun addFavorite(id: String, phoneNumber: String, trackerId: String, sipUserName: String): Job =
        viewModelScope.launch {
            // first throws if no contact has this id. The exception ends this coroutine, not the
            // caller.
            val contact = uiState.value.contactsSubTabState.contactList.first { it.id == id }
            // SIP addresses are stored as they are; phone numbers are looked up on the contact.
            val (number, formattedNumber) = if (phoneNumber.contains("@")) {
                Pair(phoneNumber, phoneNumber)
            } else {
                // Throws if no number on the contact has exactly this formatted form.
                val phoneNumberObj = contact.phoneNumbers.first { it.formattedPhoneNumber == phoneNumber }
                Pair(phoneNumberObj.phoneNumber, phoneNumberObj.formattedPhoneNumber)
            }
            // The returned Job completes only after this child coroutine finishes.
            this.launch {
                addFavoriteContact(
                    viewModel = this@CallsV3ViewModel,
                    contact = contact,
                    trackerId = trackerId,
                    phoneNumber = number,
                    formattedPhoneNumber = formattedNumber,
                    sipUserName = sipUserName
                )
            }
        }

}
