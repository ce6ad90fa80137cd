package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.CallRatesV3Model
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.usecase.call.UpdateCallingScreenInfoUseCase
import com.bratevo.bratevo.domain.usecase.contacts.GetContactsV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.common.PermissionState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallsV3ViewModel @Inject constructor(
    private val getContactsUseCase: GetContactsUseCase,
    private val getContactsV3UseCase: GetContactsV3UseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val searchContactOrNumberUseCase: SearchContactOrNumberUseCase,
    private val getCallRateV3UseCase: GetCallRateV3UseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
    private val updateCallingScreenInfoUseCase: UpdateCallingScreenInfoUseCase,
    val linphoneManager: BratevoLinphoneManager,
    private val cacheManager: CacheManager,
    analyticsReporter: AnalyticsReporter,
    private val getRecentAndFavoritesV3UseCase: GetRecentAndFavoritesV3UseCase,
    private val updateRecentCallStatusUseCase: UpdateRecentCallStatusUseCase,
    val permissionManager: PermissionManager,
) : AnalyticsBaseViewModel(analyticsReporter) {

    // Read-only to observers; updated inside the class through its mutable backing field.
    val uiState: StateFlow<CallsTabState>
        field = MutableStateFlow(CallsTabState())

    private var searchCallRateJob: Job? = null
    private var durationTimerJob: Job? = null
    private var isCallDialedFlowRunning = false
    private var isR2RCallAllowedFlowRunning = false

    /**
     * Contacts load starts as soon as the ViewModel is created.
     */
    init {
        getContactsOnAppLaunchIfPermissionGranted()
    }

    private fun startUpdateCallingScreenUseCase(
        destination: String, callRate: Double, formattedBNumber: String, isR2R: Boolean,
        sipUsername: String, recentUserNumber: UserNumbersModel?, usedCallRateModelV3Model : CallRatesV3Model?
    ) {
        updateCallingScreenInfoUseCase(
            destination,
            callRate,
            formattedBNumber,
            isR2R,
            sipUsername,
            recentUserNumber
        ).onStart {
            // onStart runs before the use case emits, so the rate model is cached in
            // linphoneManager and in state, and isCalling is cleared, before any result arrives.
            linphoneManager.updateCachedCallRateModelV3Model(usedCallRateModelV3Model)
            uiState.update { state ->
                state.copy(
                    callRatesV3ModelState = state.callRatesV3ModelState.copy(model = usedCallRateModelV3Model),
                    callingState = state.callingState.copy(isCalling = false)
                )
            }

        }.onCompletion {

        }
            .catch {
            }.onEach {
                // Runs once per emitted value, always after the onStart caching above.
                clearCallRateModel()
            }.launchIn(viewModelScope)
    }

    private fun getContacts(trackerId: String) {

        getContactsV3UseCase()
            .onStart {
                // When contacts are already loaded, the list is kept and recents are refreshed
                // without showing the loading indicator; only a first load (empty list) sets
                // isLoading.
                if (uiState.value.contactsSubTabState.contactList.isNotEmpty()) {
                    getRecent()
                    uiState.update { state ->
                        state.copy(
                            contactsSubTabState = state.contactsSubTabState.copy(
                                isLoading = false,
                                contactList = uiState.value.contactsSubTabState.contactList
                            )
                        )
                    }
                } else {
                    uiState.update { state ->
                        state.copy(
                            contactsSubTabState = state.contactsSubTabState.copy(isLoading = true)
                        )
                    }
                }

            }
            .onCompletion {
                // onCompletion runs on success, error and cancellation, so isLoading always ends
                // false.
                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(isLoading = false)
                    )
                }
            }
            .catch { throwable ->
                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            isLoading = false,
                            error = ThrowableResolver.resolve(throwable)
                        )
                    )
                }
            }
            .onEach { contactsResponse ->

                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            contactList = contactsResponse,
                        )
                    )
                }

                // Grouping and favorites are derived from contactList, so they run only after the
                // new list is written to state.
                updateGroupedContacts()
                getFavorites(trackerId)
                getRecent()
            }
            .launchIn(viewModelScope)
    }

    private fun updateContactsPermission(state: PermissionState) {
        // The permission update suspends, so it runs in viewModelScope and is cancelled with this
        // ViewModel.
        viewModelScope.launch {
            permissionManager.updateContactsPermissionState(state)
        }
    }

    /**
     * Returns an empty ContactInfo when no contacts are loaded, but null when contacts exist and
     * none match.
     */
    private fun getMatchedContactInfo(phoneNumber: String): ContactInfo? {
        if (uiState.value.contactsSubTabState.contactList.isEmpty()) {
            return ContactInfo()
        }
        var matchingContactInfoList = uiState.value.contactsSubTabState.contactList.flatMap { contact ->
            val matchingNumbers = contact.phoneNumbers.filter { phoneNum ->
                phoneNum.formattedPhoneNumber == phoneNumber
            }
            // A contact with several equal numbers yields several entries; firstOrNull keeps the
            // first match in contact-list order.
            matchingNumbers.map {
                ContactInfo(
                    contactId = contact.id.toInt(),
                    contactName = contact.name,
                    contactPhoneLabel = it.phoneLabel
                )
            }
        }.firstOrNull()
        return matchingContactInfoList
    }

    fun isRegisterationSuccessful() = uiState.value.commonCallsState.isRegisterationSuccessful
    private fun isSelfRegisteredOnR2R() {
        // R2R counts as available only when registration succeeded and username, password and
        // domain are all non-null.
        val isSelfRegisteredOnR2R = isRegisterationSuccessful() &&
                uiState.value.commonCallsState.sipUsername != null &&
                uiState.value.commonCallsState.sipPassword != null &&
                uiState.value.commonCallsState.sipDomain != null

        // The result is written to state rather than returned.
        uiState.update { state ->
            state.copy(commonCallsState = state.commonCallsState.copy(isSelfRegisteredOnR2R = isSelfRegisteredOnR2R))
        }
    }
}
