/*
 * Holds the state behind a calling screen: the signed-in user, device contacts, the selling price
 * for a destination number, and usage figures, each exposed read-only as a StateFlow or Compose
 * State. The user, price and usage loaders collect a Resource flow from a use case, passing the
 * apiToken with a "Bearer " prefix. Contacts are loaded without a token. Each emission replaces
 * the state object with a fresh one, so Loading, Success and Error never carry values from one
 * another. The UI writes permission results, the matched contact name and a deep-link flag back
 * through simple setters. resetAll clears this class's states together with the payment states of
 * PaymentStripeViewModel.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.contacts.GetContactsUseCase
import com.bratevo.bratevo.domain.usecase.payment_stripe.PaymentStripeUseCase
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase
import com.bratevo.bratevo.domain.usecase.user_bics_usage.GetUserBicsUsageUseCase
import com.bratevo.bratevo.presentation.PaymentStripeViewModel
import com.bratevo.bratevo.presentation.common.CountryCodeManager
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.LocationManager
import com.bratevo.bratevo.presentation.common.ReCaptchaManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SavedStateHandlerManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.landing.UserBicsUsageState
import com.bratevo.bratevo.presentation.landing.UserState
import com.bratevo.bratevo.presentation.landing.calls.MicAndBTPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Several managers are public vals so the screen can reach them directly, while the token manager,
 * payment use cases and event tracker only pass through to PaymentStripeViewModel.
 */
@HiltViewModel
class CallsViewModel @Inject constructor(
    tokenManager: TokenManager,
    private val getUserBicsUsageUseCase: GetUserBicsUsageUseCase,
    private val getSellingRSPriceUseCase: GetSellingRSPriceUseCase,
    private val getUserUseCase: GetUserUseCase,
    val countryCodeManager: CountryCodeManager,
    val linphoneManager: BratevoLinphoneManager,
    val reCaptchaManager: ReCaptchaManager,
    val deviceManager: DeviceManager,
    postStripePaymentPriceUseCase: PostStripePaymentPriceUseCase,
    getContactsUseCase: GetContactsUseCase,
    paymentStripeUseCase: PaymentStripeUseCase,
    appsEventTracker: AppEventTracker,
    val locationManager: LocationManager,
    val sharedPreferencesManager: SharedPreferencesManager,
    val savedStateHandlerManager: SavedStateHandlerManager
) : PaymentStripeViewModel(tokenManager, postStripePaymentPriceUseCase, paymentStripeUseCase ,appsEventTracker) {

    /**
     * Every write builds a new SellingPriceState, so fields not passed fall back to their defaults
     * rather than keeping old values.
     */
    private val _sellingPriceState = MutableStateFlow(SellingPriceState())
    val sellingPriceState: StateFlow<SellingPriceState> get() = _sellingPriceState.asStateFlow()

    private val _userBicsUsageState = MutableStateFlow(UserBicsUsageState())
    val userBicsUsageState: StateFlow<UserBicsUsageState> get() = _userBicsUsageState.asStateFlow()

    /**
     * The list starts empty, which matchContactNumber treats as "nothing loaded yet".
     */
    private val _contacts = MutableStateFlow(ContactsState(contactList = emptyList()))
    val contacts: StateFlow<ContactsState> = _contacts.asStateFlow()

    private val _userState = MutableStateFlow(UserState())
    val userState: StateFlow<UserState> = _userState.asStateFlow()

    /**
     * This flag is a Compose State rather than a StateFlow, so composables read it directly
     * without collecting.
     */
    private val _contactsPermissionPermanentlyDenied = mutableStateOf(false)
    val contactsPermissionPermanentlyDenied: State<Boolean> = _contactsPermissionPermanentlyDenied

    private val _micAndAudioPermissionPermanentlyDenied = MutableStateFlow(MicAndBTPermission())
    val micAndAudioPermissionPermanentlyDenied: StateFlow<MicAndBTPermission> = _micAndAudioPermissionPermanentlyDenied.asStateFlow()

    private val getContactsUseCase = getContactsUseCase


    /**
     * An empty string means no contact matched, since saveMatchedContactNumber stores "" for null.
     */
    private val _matchedContact = mutableStateOf<String>("")
    val matchedContact: State<String> = _matchedContact

    val locationFetchingStatus = locationManager.locationFetchingStatus


    /**
     * The user is fetched from the remote side as soon as the ViewModel is created, before the
     * screen asks for anything.
     */
    init {
        getUser()
    }


    /**
     * Although declared suspend, this only attaches a collector in viewModelScope and returns at
     * once, and each call attaches another collector.
     */
    suspend fun getContacts() {
        getContactsUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // While reloading, an already loaded list stays visible instead of being
                    // swapped for a spinner, though the state is rebuilt and any earlier
                    // contactsError is cleared.
                    if (_contacts.value.contactList.isNotEmpty()) {
                        _contacts.value = ContactsState(
                            contactList = _contacts.value.contactList
                        )
                    } else {
                        _contacts.value = ContactsState(
                            isLoading = true
                        )
                    }
                }

                is Resource.Success -> {
                    // A Success with null data leaves the previous state untouched, so a preceding
                    // Loading state with isLoading = true remains.
                    result.data?.let { contactList ->
                        _contacts.value =
                            ContactsState(contactList = contactList, isLoading = false)
                    }
                }

                is Resource.Error -> {
                    // An error discards any list shown before.
                    _contacts.value =
                        ContactsState(isLoading = false, contactsError = result.message)
                }
            }

        }.launchIn(viewModelScope)
    }


    /**
     * Returns the launched Job, and a second call runs alongside the first, so the last emission
     * from either wins.
     */
    fun getSellingPrice(
        format: TrafficFormat,
        bNumber: String
    ) = viewModelScope.launch {
        getSellingRSPriceUseCase.invoke(
            "Bearer $apiToken",
            format,
            bNumber
        ).collect { result ->
            when (result) {
                is Resource.Loading -> {
                    _sellingPriceState.value = SellingPriceState(isLoading = true)
                }

                is Resource.Success -> {
                    _sellingPriceState.value = SellingPriceState(sellingPrice = result.data)
                }

                is Resource.Error -> {
                    // A missing message or status code becomes the fixed text and -1, so the UI
                    // always receives a non-null error and code.
                    _sellingPriceState.value = SellingPriceState(
                        error = result.message ?: "An unexpected error occurred",
                        errorCode = result.statusCode ?: -1
                    )
                }
            }
        }
    }

    /**
     * Restores the initial empty state, with no price, no error and no loading.
     */
    fun resetSellingPrice() {
        _sellingPriceState.value = SellingPriceState()
    }

    /**
     * The update lambdas ignore the previous value, so they act like plain assignments of a fresh
     * UsageState.
     */
    fun getUserBicsUsage()  = viewModelScope.launch {
        getUserBicsUsageUseCase.invoke(
            "Bearer $apiToken"
        ).collect { result ->
            when (result) {
                is Resource.Loading -> {
                    _userBicsUsageState.update {
                        UserBicsUsageState(isLoading = true)
                    }
                }

                is Resource.Success -> {
                    _userBicsUsageState.update {
                        UserBicsUsageState(userBicsUsage = result.data)
                    }
                }

                is Resource.Error -> {
                    _userBicsUsageState.update {
                        UserBicsUsageState(
                            error = result.message ?: "An unexpected error occurred.",
                            errorCode = result.statusCode ?: -1
                        )
                    }
                }
            }
        }
    }

    fun resetUserBicsUsage(){
        _userBicsUsageState.update {
            UserBicsUsageState()
        }
    }

    /**
     * Overwrites the "phoneText" entry handled by savedStateHandlerManager with an empty string.
     */
    fun clearPhoneNumberFromSavedStateHandle(){
        savedStateHandlerManager.clearStringSavedState("phoneText","")
    }

    /**
     * Called from init, and callable again to refresh, with fetchRemoteUser = true on every call.
     */
    fun getUser() = viewModelScope.launch {
        getUserUseCase.invoke(
            token = "Bearer $apiToken",
            fetchRemoteUser = true
        ).collect { result ->
            when (result) {
                is Resource.Loading -> {
                    _userState.value = UserState(isLoading = true)
                }

                is Resource.Success -> {
                    _userState.value = UserState(user = result.data)
                }

                is Resource.Error -> {
                    _userState.value = UserState(
                        error = result.message ?: "An unexpected error occurred",
                        errorCode = result.statusCode ?: -1
                    )
                }

            }
        }

    }

    // Empty info when no contacts are loaded, otherwise the first contact number matching phoneNumber (or null).
    fun matchContactNumber(phoneNumber: String): ContactInfo? {
        // The comparison is exact string equality on formattedPhoneNumber, so "+1 555 0100" does
        // not match "+15550100". If two contacts both hold the number, the first contact in list
        // order wins. Callers must handle two "no name" results: a non-null default ContactInfo
        // when the list is empty, and null when nothing matches.
        return if (_contacts.value.contactList.isEmpty()) {
            ContactInfo()
        } else {
            _contacts.value.contactList.flatMap { contact ->
                contact.phoneNumbers.filter { it.formattedPhoneNumber == phoneNumber }
                    .map { ContactInfo(contact.name, it.phoneLabel) }
            }.firstOrNull()
        }
    }

    /**
     * A null argument is stored as "", keeping matchedContact non-null.
     */
    fun saveMatchedContactNumber(contactInfo: String?) {
        _matchedContact.value = contactInfo ?: ""
    }

    /**
     * Only the first and third resets belong to this class. resetStripePaymentIntentState and
     * resetCheckoutState come from PaymentStripeViewModel. The user, contacts and permission
     * states are left as they are.
     */
    fun resetAll(){
        resetUserBicsUsage()
        resetStripePaymentIntentState()
        resetSellingPrice()
        resetCheckoutState()
    }

    /**
     * Stays at whatever value the UI last set through isCallsDeeplinkProcessedFlag, because
     * nothing in this class sets it on its own.
     */
    private val _isCallsTabDeepLinkHandled = MutableStateFlow(false)
    val isCallsTabDeepLinkHandled = _isCallsTabDeepLinkHandled.asStateFlow()

    fun isCallsDeeplinkProcessedFlag(isDeepLinkProcessed: Boolean){
        _isCallsTabDeepLinkHandled.value = isDeepLinkProcessed
    }

    /**
     * Only records the value passed in and does not check permissions itself.
     */
    fun updateContactPermissionState(isPermissionDeniedPermanently: Boolean){
        _contactsPermissionPermanentlyDenied.value = isPermissionDeniedPermanently
    }

    /**
     * Replaces the whole MicAndBTPermission object, so the caller must pass both permission
     * results together.
     */
    fun updateMicAndBTPermissionState(micAndBTPermission: MicAndBTPermission){
        _micAndAudioPermissionPermanentlyDenied.update {
            micAndBTPermission
        }
    }

}
