/*
 * Drives the calls tab and the in-call screen. One CallsTabState flow holds the keypad, contacts,
 * favorites, recents, call-rate and calling sub-states, and every UI action arrives through
 * onIntent, which updates that state or calls the Linphone-based call manager. Starting a call
 * follows one path: a rate lookup stores a CallRatesV3Model in state, and a call intent picks a
 * rate from it and checks for a self-call and for microphone permission.
 * startUpdateCallingScreenUseCase then caches that model and clears the live one, while the event
 * field asks the UI to open the calling screen. Loading contacts also regroups them and loads
 * favorites and recents, and both lists are then synced back to contact names and ids.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.di.ApplicationScope
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.DeeplinkManager
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.find
import com.bratevo.bratevo.common.removeNonSpacingMarks
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.domain.model.CallRateV3Model
import com.bratevo.bratevo.domain.model.CallRatesV3Model
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase
import com.bratevo.bratevo.domain.usecase.call.FormatAndGetCallRateV3UseCase
import com.bratevo.bratevo.domain.usecase.call.UpdateCallingScreenInfoUseCase
import com.bratevo.bratevo.domain.usecase.contacts.GetContactsV3UseCase
import com.bratevo.bratevo.domain.usecase.favorites.AddFavoriteContactUseCase
import com.bratevo.bratevo.domain.usecase.favorites.DeleteFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites.GetFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites.UpdateFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites_v3.GetFavoritesV3UseCase
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.domain.usecase.recent.DeleteRecentUseCase
import com.bratevo.bratevo.domain.usecase.recent.UpdateRecentUseCase
import com.bratevo.bratevo.domain.usecase.recents_v3.GetRecentV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.calling.InternetConnectionType
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.linphone.core.AudioDevice
import org.linphone.core.RegistrationState

/**
 * Hilt builds this ViewModel with its managers and use cases. linphoneManager, userStateManager,
 * permissionManager and deeplinkManager are public, so code outside the class can reach them.
 * appScope is used only by sendClickedQuickFundOptionEvent, for work that must keep running after
 * viewModelScope is cancelled.
 */
@HiltViewModel
class CallsV3ViewModel @Inject constructor(
    val linphoneManager: BratevoLinphoneManager,
    val userStateManager: UserStateManager,
    val permissionManager: PermissionManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val deeplinkManager: DeeplinkManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val tokenManager: TokenManager,
    private val userNumbersUseCase: GetUserNumbersUseCase,
    private val formatAndGetCallRateV3UseCase: FormatAndGetCallRateV3UseCase,
    private val callRateV3UseCase: CallRateV3UseCase,
    private val updateCallingScreenInfoUseCase: UpdateCallingScreenInfoUseCase,
    private val getContactsV3UseCase: GetContactsV3UseCase,
    private val getFavoritesV3UseCase: GetFavoritesV3UseCase,
    private val getRecentV3UseCase: GetRecentV3UseCase,
    internal val addFavoriteContactUseCase: AddFavoriteContactUseCase,
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val deleteRecentUseCase: DeleteRecentUseCase,
    internal val updateRecentUseCase: UpdateRecentUseCase,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val localizationManager: LocalizationManager,
    @ApplicationContext private val applicationContext: Context,
    @ApplicationScope private val appScope: CoroutineScope,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    // Single mutable source of UI state. Changes copy the nested sub-states so unrelated fields
    // survive. Every write uses update, which makes the read-modify-write atomic, except the
    // audio-device collector in the first init block, which assigns value directly.
    private val _uiState = MutableStateFlow(CallsTabState())
    // Read-only view for the UI. It is the same flow object as _uiState, exposed only through the
    // StateFlow type.
    val uiState: StateFlow<CallsTabState>
        get() = _uiState

    // Permission states
    val navigateToMicPermissionScreen: StateFlow<PermissionState> = permissionManager.micPermissionState
    // getContactsOnAppLaunchIfPermissionGranted reads this value once, at construction. A
    // permission granted later does not load contacts by itself; a GetContacts intent is still
    // needed.
    val contactsPermissionState: StateFlow<PermissionState> = permissionManager.contactsPermissionState

    // Mirrors the call core's audio device list into callingState for the whole lifetime of the
    // ViewModel.
    init {
        // Collect audio devices
        viewModelScope.launch {
            // Each emission recomputes the selected device and the speaker highlight from the full
            // current list, not from a difference with the previous list.
            linphoneManager.latestAudioDeviceList.collect {
                val speakers = it.filter { device -> device.type == AudioDevice.Type.Speaker }
                val currentList = _uiState.value.callingState.selectedAudioDevice
                // When several Speaker-type devices are listed, the last one is taken.
                val activeSpeaker = speakers.lastOrNull()
                // Selection rule: use a speaker if one is present; otherwise keep the previous
                // selection, and fall back to the first device only when nothing was selected yet.
                // Example: [Earpiece, Speaker] selects Speaker and highlights it; [Earpiece] with
                // no earlier selection selects Earpiece with no highlight; an empty list with no
                // earlier selection stays null.
                _uiState.value = _uiState.value.copy(
                    callingState = _uiState.value.callingState.copy(
                        selectedAudioDevice = activeSpeaker ?: if (currentList == null && it.isNotEmpty()) it.first() else currentList,
                        isSpeakerButtonHighlighted = activeSpeaker != null
                    )
                )
            }
        }
    }



    // Entry point for every UI action. Contacts intents go to handleContactsIntent, and the rest
    // are matched by the if/else chain below. Each branch only writes state or calls managers, and
    // leaves navigation to the UI through the event field.
    fun onIntent(intent: CallsIntent) {
        if (intent is CallsIntent.Contacts) {
            handleContactsIntent(intent)
        }

        // Builds the entry as it will be once the digit is added. The emergency check and the rate
        // lookup both use this value; the stored entry is updated last.
        if (intent is CallsIntent.Keypad.OnDigitPressed) {
            val newState = _uiState.value.keypadSubTabState.enteredNumber + intent.digit

            // The whole entry must equal one of the configured emergency numbers exactly. Typing
            // one more digit after an emergency number clears both flags again.
            if (getEmergencyCallNumbers().contains(newState)) {
                _uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = true,
                            isEmergencyCallLabelVisible = true
                        )
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = false,
                            isEmergencyCallLabelVisible = false
                        )
                    )
                }
            }


            // A rate lookup starts only once the entry reaches 8 characters, and shorter entries
            // clear any stale rate, so the call button has nothing to dial. Example: "1234567"
            // plus "8" starts a lookup, while backspacing from 8 characters to 7 clears the rate.
            if (newState.length >= 8) {
                // The caller number is the one currently selected in the call manager. When none
                // is selected, the anonymous server id is sent instead.
                val selectedNumber =
                    linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

                formatAndGetCallRateFromPhoneNumber(
                    listOf(selectedNumber.ifEmpty { NumberType.ANONYMOUS.serverId }),
                    listOf(newState),
                    fromKeypad = true
                )
            } else {
                clearCallRateModel()
            }

            // Appends to the value read inside update rather than to newState, so the write
            // follows whatever the state holds at that moment.
            _uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        enteredNumber = it.keypadSubTabState.enteredNumber + intent.digit
                    )
                )
            }
        } else if (intent == CallsIntent.Keypad.OnBackspacePressed) {
            // dropLast on an empty entry returns an empty string, so backspace on an empty keypad
            // leaves it empty and only re-runs the emergency and length checks.
            val newState = _uiState.value.keypadSubTabState.enteredNumber.dropLast(1)
            if (getEmergencyCallNumbers().contains(newState)) {
                _uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = true,
                            isEmergencyCallLabelVisible = true
                        )
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = false,
                            isEmergencyCallLabelVisible = false
                        )
                    )
                }
            }


            if (newState.length >= 8) {
                val selectedNumber =
                    linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

                formatAndGetCallRateFromPhoneNumber(
                    listOf(selectedNumber.ifEmpty { NumberType.ANONYMOUS.serverId }),
                    listOf(newState),
                    fromKeypad = true
                )
            } else {
                clearCallRateModel()
            }

            // Same order as the digit branch: the checks and the lookup use the shortened value
            // first, then the stored entry loses its last character.
            _uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        enteredNumber = it.keypadSubTabState.enteredNumber.dropLast(1)
                    )
                )
            }
        } else if (intent == CallsIntent.Keypad.OnBackspaceLongPressed) {
            // A long press wipes the entry, the emergency flags and the matched contact together,
            // but leaves any fetched rate model in place.
            _uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        enteredNumber = "",
                        isEmergencyCall = false,
                        isEmergencyCallLabelVisible = false
                    ),
                    matchedContactInfo = null
                )
            }
        } else if (intent == CallsIntent.Keypad.OnCallButtonClicked) {
            // Emergency numbers never go through the app's own calling path. The system dialer
            // opens with the number, and the branch returns before any rate handling.
            if (_uiState.value.keypadSubTabState.isEmergencyCall) {
                openKeypadOfSystem(_uiState.value.keypadSubTabState.enteredNumber)
                return
            }
            // On an empty keypad the call button acts as redial: the last called number from
            // preferences is put into the entry and its rate is fetched. No call starts until the
            // button is pressed again.
            if (_uiState.value.keypadSubTabState.enteredNumber.isEmpty()) {

                val selectedNumber = sharedPreferencesManager.getLastCalledNumber().orEmpty()

                // Uses the same 8-character threshold as typing, so a short or missing last-called
                // number only clears the rate.
                if (selectedNumber.length >= 8) {
                    val userNumber =
                        linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

                    formatAndGetCallRateFromPhoneNumber(
                        listOf(userNumber.ifEmpty { NumberType.ANONYMOUS.serverId }),
                        listOf(selectedNumber),
                        fromKeypad = true
                    )
                } else {
                    clearCallRateModel()
                }
                _uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            enteredNumber = selectedNumber
                        )
                    )
                }

            } else {
                // With an entry present, the call uses the first rate of the last lookup. If no
                // model is loaded or its rate list is empty, the press does nothing.
                val callRateModel = _uiState.value.callRatesV3ModelState.callRateModelV3Model
                callRateModel?.let {
                    if (it.rates.isNotEmpty()) {
                        val result = it.rates.first()

                        // Compares the callee's SIP user name with the signed-in user's own, to
                        // detect a call to the user's own DID number.
                        val previousUsername = getSipUsernameOfCurrentUser()


                        // Calling your own number shows the self-calling dialog instead
                        if (previousUsername == result.sipUserName && result.bNumberType == NumberType.DID.serverId
                        ) {
                            // The self-call dialog shows instead of the call. The rate model stays
                            // until the dialog's dismiss intent clears it.
                            _uiState.update { state ->
                                state.copy(
                                    isYouCantCallOrMessageYourselfDialogVisible = true
                                )
                            }
                        } else {

                            _uiState.update { state ->
                                state.copy(
                                    isYouCantCallOrMessageYourselfDialogVisible = false
                                )
                            }

                            // A call counts as R2R only when the callee has a non-empty SIP user
                            // name and the number type is DID; otherwise isR2R is false.
                            val isR2R =
                                (result.sipUserName?.isNotEmpty() == true && result.bNumberType == NumberType.DID.serverId)
                            // Without microphone permission no call starts. The event asks for the
                            // mic and Bluetooth permission screen, and the rate model is kept in
                            // state.
                            if (isMicPermissionGranted()) {
                                // Starting the calling-screen flow caches this model and later
                                // clears the live one. The state update below therefore reads
                                // result from the local value, not from state.
                                startUpdateCallingScreenUseCase(
                                    destination = result.destination ?: "",
                                    callRate = result.callRate ?: 0.0,
                                    formattedBNumber = result.bNumber ?: "",
                                    isR2R = isR2R,
                                    sipUsername = result.sipUserName.orEmpty(),
                                    usedCallRateModelV3Model = callRateModel
                                )

                                // The network type is sampled when the call starts and is stored
                                // along with the OpenCalling event.
                                _uiState.update { state ->
                                    state.copy(
                                        event = CallTabEvent.OpenCalling,
                                        matchedCallRate = result,
                                        internetConnectionType = getInternetConnectionType(
                                            applicationContext
                                        )
                                    )
                                }
                            } else {
                                _uiState.update { state ->
                                    state.copy(
                                        event = CallTabEvent.OpenMicAndBluetoothPermission,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else if (intent == CallsIntent.Keypad.EmergencyCallLabelMustBeInvisible) {
            // Hides only the label. isEmergencyCall stays true, so the call button still opens the
            // system dialer.
            _uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        isEmergencyCallLabelVisible = false
                    )
                )
            }
        } else if (intent is CallsIntent.Favorites.OnFavoriteDelete) {
            // Favorite ids are passed as strings; deleteFavorite looks the entry up again before
            // deleting it.
            deleteFavorite(intent.favorite.id.toString())
        } else if (intent is CallsIntent.Favorites.OnAddFavoriteClick) {
            // The tracker id is read from the current user at click time and passed through to
            // addFavorite together with the contact and SIP user name.
            val user = userStateManager.user
            val correctAnalyticsTrackerId = user.analyticsTrackerId
            addFavorite(
                id = intent.contactId,
                phoneNumber = intent.phoneNumber,
                correctAnalyticsTrackerId,
                sipUserName = intent.sipUserName
            )
        } else if (intent is CallsIntent.Favorites.OnRemoveFavoriteClick) {
            val user = userStateManager.user
            val correctAnalyticsTrackerId = user.analyticsTrackerId
            deleteFavorite(intent.favoriteId)
        } else if (intent is CallsIntent.Favorites.OnFavoriteInfoClicked) {
            // Info opens only when the favorite's contactId is still in the loaded contact list;
            // otherwise the click is ignored.
            val matchedContact =
                _uiState.value.contactsSubTabState.contactList.find { it.id == intent.favorite.contactId }
            matchedContact?.let { contact ->
                _uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            callRateModelV3Model = null
                        ),
                        matchedContactInfo = null,
                        event = CallTabEvent.OpenContactInfo(contact)
                    )
                }
            }
        } else if (intent is CallsIntent.Favorites.OnFavoriteClicked) {
            // Favorite calls use the currently selected caller number, or the anonymous server id
            // when none is selected.
            val selectedNumber =
                linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

            val aNumber = selectedNumber.ifEmpty { NumberType.ANONYMOUS.serverId }

            val callRateModelV3Model = _uiState.value.callRatesV3ModelState.callRateModelV3Model
            // A fetched model is reused only if it holds a rate for exactly this favorite's number
            // and this caller number; otherwise a fresh lookup follows below.
            val matchedCallRateInResponseAccordingToFavoriteClicked =
                callRateModelV3Model?.rates?.firstOrNull {
                    it.bNumber == intent.favorite.formattedPhoneNumber && it.aNumber == aNumber
                }

            val previousUsername =
                getSipUsernameOfCurrentUser()
            val currentUsername = matchedCallRateInResponseAccordingToFavoriteClicked?.sipUserName

            // With a model loaded, the self-call dialog shows when the matched rate's SIP user
            // name equals the user's own. If no rate matched, currentUsername is null and never
            // equals the user's own name, which is a non-null String.
            if (callRateModelV3Model != null && previousUsername == currentUsername) {
                _uiState.update {
                    it.copy(
                        isYouCantCallOrMessageYourselfDialogVisible = true
                    )
                }
            } else {
                if (callRateModelV3Model != null) {
                    _uiState.update {
                        it.copy(
                            isYouCantCallOrMessageYourselfDialogVisible = false
                        )
                    }
                }
                // Fast path: the matched rate is used directly. Here the call is R2R whenever the
                // callee number type is DID, without checking the SIP user name.
                if (callRateModelV3Model != null && matchedCallRateInResponseAccordingToFavoriteClicked != null) {
                    if (isMicPermissionGranted()) {
                        startUpdateCallingScreenUseCase(
                            usedCallRateModelV3Model = callRateModelV3Model,
                            destination = matchedCallRateInResponseAccordingToFavoriteClicked.destination
                                ?: "",
                            callRate = matchedCallRateInResponseAccordingToFavoriteClicked.callRate
                                ?: 0.0,
                            formattedBNumber = matchedCallRateInResponseAccordingToFavoriteClicked.bNumber
                                ?: "",
                            isR2R = matchedCallRateInResponseAccordingToFavoriteClicked.bNumberType == NumberType.DID.serverId,
                            sipUsername = matchedCallRateInResponseAccordingToFavoriteClicked.sipUserName
                                ?: ""
                        )
                        _uiState.update {
                            it.copy(
                                matchedCallRate = matchedCallRateInResponseAccordingToFavoriteClicked,
                                event = CallTabEvent.OpenCalling,
                                internetConnectionType = getInternetConnectionType(
                                    applicationContext
                                )
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                event = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                } else {
                    // Slow path: fetch the rate for this caller and callee pair, and let
                    // startCallProcess start the call once the response is stored.
                    if (isMicPermissionGranted()) {
                        getCallRateFromPhoneNumber(
                            listOf(aNumber),
                            listOf(intent.favorite.formattedPhoneNumber),
                            shouldCallStart = true
                        )

                    } else {
                        _uiState.update {
                            it.copy(
                                event = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                }
            }

        } else if (intent is CallsIntent.Recent.OnRecentDelete) {
            // Recent ids are passed to deleteRecent as strings.
            deleteRecent(intent.recent.id.toString())
        } else if (intent is CallsIntent.Recent.OnRecentClicked) {
            // Looks up the user number whose server form equals the caller number stored in the
            // recent. userNumber is null when that number is no longer in userNumbersList.
            val selectedANumber = intent.recent.aNumber
            val userNumber = userStateManager.user.userNumbersList.find {
                it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == selectedANumber
            }
            val isItR2R = intent.recent.isR2R
            val callRateModelV3Model = _uiState.value.callRatesV3ModelState.callRateModelV3Model
            val callRateV3Model = callRateModelV3Model?.rates?.find {
                it.bNumber == intent.recent.phoneNumber && it.aNumber == selectedANumber
            }

            val previousUsername =
                getSipUsernameOfCurrentUser()

            val currentUsername =
                callRateV3Model?.sipUserName


            // Unlike the keypad and favorite paths, the self-call dialog here also requires the
            // recent to be marked R2R.
            if (callRateModelV3Model != null && previousUsername == currentUsername && isItR2R
            ) {
                _uiState.update {
                    it.copy(
                        isYouCantCallOrMessageYourselfDialogVisible = true
                    )
                }
            } else {
                if (callRateModelV3Model != null) {
                    _uiState.update {
                        it.copy(
                            isYouCantCallOrMessageYourselfDialogVisible = false
                        )
                    }
                }
                // With a model loaded, the contact is matched by the rate's number (an empty
                // string when no rate matched); otherwise by the number stored in the recent.
                val matchedContactInfo = getMatchedContactInfo(
                    if (callRateModelV3Model != null) callRateV3Model?.bNumber.orEmpty() else intent.recent.phoneNumber
                )
                // Calls right away when the loaded model has a rate for this recent's caller and
                // callee. isR2R comes from the recent itself, not from the rate.
                if (callRateModelV3Model != null && callRateV3Model != null) {
                    if (isMicPermissionGranted()) {
                        startUpdateCallingScreenUseCase(
                            usedCallRateModelV3Model = callRateModelV3Model,
                            destination = callRateV3Model.destination.orEmpty(),
                            callRate = callRateV3Model.callRate ?: 0.0,
                            formattedBNumber = callRateV3Model.bNumber.orEmpty(),
                            isR2R = isItR2R,
                            sipUsername = (callRateV3Model.sipUserName)
                                ?: ""
                        )
                        _uiState.update {
                            it.copy(
                                event = CallTabEvent.OpenCalling,
                                selectedRecent = intent.recent,
                                selectedRecentUserNumber = userNumber,
                                matchedContactInfo = matchedContactInfo,
                                matchedCallRate = callRateV3Model,
                                internetConnectionType = getInternetConnectionType(
                                    applicationContext
                                )
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                event = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                } else {
                    // Otherwise the selection is stored first, because startCallProcess reads
                    // selectedRecentUserNumber once the fetched rate arrives. exceptionalR2R
                    // forces R2R for recents marked that way.
                    if (isMicPermissionGranted()) {
                        _uiState.update {
                            it.copy(
                                selectedRecent = intent.recent,
                                selectedRecentUserNumber = userNumber,
                                matchedContactInfo = matchedContactInfo
                            )
                        }
                        getCallRateFromPhoneNumber(
                            listOf(selectedANumber),
                            listOf(
                                intent.recent.phoneNumber
                            ),
                            shouldCallStart = true,
                            exceptionalR2R = isItR2R
                        )
                    } else {
                        _uiState.update {
                            it.copy(
                                event = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                }
            }
        } else if (intent is CallsIntent.Recent.OnRecentInfoClicked) {
            // Opens the call detail for a recent. The live rate model is dropped, so a later
            // GetRatesOfRecentPhoneNumbers starts from a null model.
            val selectedANumber = intent.recent.aNumber
            val userNumber = userStateManager.user.userNumbersList.find {
                it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == selectedANumber
            }
            _uiState.update {
                it.copy(
                    callRatesV3ModelState = it.callRatesV3ModelState.copy(
                        callRateModelV3Model = null
                    ),
                    selectedRecent = intent.recent,
                    selectedRecentUserNumber = userNumber,
                    event = CallTabEvent.OpenCallDetail,
                )
            }
        } else if (intent == CallsIntent.Recent.GetRatesOfRecentPhoneNumbers) {
            // Resolves the caller number for the selected recent. When no user number matches, or
            // no recent is selected, the anonymous server id is used; the callee is the recent's
            // number, or empty when none is selected.
            val selectedANumber =
                userStateManager.user.userNumbersList.find {
                    it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == _uiState.value.selectedRecent?.aNumber
                }
            getCallRateFromPhoneNumber(
                listOf(
                    selectedANumber?.getUserNumber()
                        .orEmpty()
                        .ifEmpty { NumberType.ANONYMOUS.serverId }
                ),
                listOf(_uiState.value.selectedRecent?.phoneNumber.orEmpty())
            )
        } else if (intent == CallsIntent.Recent.OnCallButtonClicked) {


            // Call button on the recent detail. It needs both a loaded model and a selected recent
            // with a caller number, otherwise nothing happens.
            val selectedANumber = _uiState.value.selectedRecent?.aNumber

            val userNumber = userStateManager.user.userNumbersList.find {
                it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == selectedANumber
            }
            val callRateModel = _uiState.value.callRatesV3ModelState.callRateModelV3Model
            if (callRateModel != null && selectedANumber != null) {
                val selectedCallRate =
                    callRateModel.rates.find { it.aNumber == selectedANumber && it.bNumber == _uiState.value.selectedRecent?.phoneNumber.orEmpty() }
                val matchedContactInfo = getMatchedContactInfo(
                    selectedCallRate?.bNumber.orEmpty()
                )
                // R2R when the recent is marked R2R, or when the matched rate has a SIP user name
                // and a DID number type. The run block is evaluated only when the recent flag is
                // not true.
                val isR2R = _uiState.value.selectedRecent?.isR2R == true || run {
                    selectedCallRate?.sipUserName?.isNotEmpty() == true && selectedCallRate.bNumberType == NumberType.DID.serverId
                }
                if (isMicPermissionGranted()) {
                    // The callee passed on is the recent's stored number, not the rate's bNumber.
                    // The matched user number is forwarded as recentUserNumber.
                    startUpdateCallingScreenUseCase(
                        destination = selectedCallRate?.destination.orEmpty(),
                        callRate = selectedCallRate?.callRate ?: 0.0,
                        formattedBNumber = _uiState.value.selectedRecent?.phoneNumber.orEmpty(),
                        isR2R = isR2R,
                        sipUsername = (selectedCallRate?.sipUserName).orEmpty(),
                        usedCallRateModelV3Model = callRateModel,
                        recentUserNumber = userNumber
                    )
                    _uiState.update { state ->
                        state.copy(
                            event = CallTabEvent.OpenCalling,
                            matchedCallRate = selectedCallRate,
                            matchedContactInfo = matchedContactInfo,
                            internetConnectionType = getInternetConnectionType(
                                applicationContext
                            )
                        )
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(
                            event = CallTabEvent.OpenMicAndBluetoothPermission,
                        )
                    }
                }
            }
        } else if (intent is CallsIntent.Recent.OnSMSButtonClicked) {
            // Messaging needs at least one non-anonymous user number. Users with only the
            // anonymous one get PopBackStackToLanding instead.
            val messageNumber = userStateManager.user.userNumbersList.any { number ->
                number !is UserNumbersModel.Anonymous
            }
            if (messageNumber) {
                val chosenPhoneNumber =
                    _uiState.value.selectedRecent?.phoneNumber?.withPlus().orEmpty()
                // A number containing "@" is a SIP address and is not opened in messaging; an
                // empty number does nothing either.
                if (chosenPhoneNumber.isNotEmpty() && !chosenPhoneNumber.contains("@")) {
                    _uiState.update {
                        it.copy(
                            event = CallTabEvent.OpenMessaging(chosenPhoneNumber)
                        )
                    }
                }
            } else {
                _uiState.update {
                    it.copy(
                        event = CallTabEvent.PopBackStackToLanding
                    )
                }
            }
        } else if (intent == CallsIntent.Recent.OnRecentInit) {
            // Each time recents open, the call manager's missed-call count is reset. The list
            // loads here only when none is held yet; getContacts also refreshes it.
            linphoneManager.resetMissedCallCount()
            if (_uiState.value.recentSubTabState.recentList.isEmpty()) {
                getRecent()
            }
        } else if (intent == CallsIntent.Calling.OnMicButtonPressed) {
            // The highlight is read back from the core after toggling, so it is true while the
            // microphone is disabled.
            linphoneManager.toggleMicrophone()
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isMicButtonHighlighted = !linphoneManager.core.isMicEnabled
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnSpeakerButtonPressed) {
            // When any device other than the earpiece and the speaker is available (for example a
            // Bluetooth device), the button opens the device picker instead of toggling. With only
            // earpiece and speaker it toggles directly.
            if (linphoneManager.latestAudioDeviceList.value.any { audioDevice -> audioDevice.type != AudioDevice.Type.Earpiece && audioDevice.type != AudioDevice.Type.Speaker }) {
                // The highlight is on when the current call's output is a Speaker or Bluetooth
                // device. It is off otherwise, including when there is no current call.
                _uiState.update {
                    it.copy(
                        callingState = it.callingState.copy(
                            isSpeakerButtonHighlighted =
                            (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                            isAudioDeviceListDialogVisible = true,
                            selectedAudioDevice = linphoneManager.core.currentCall?.outputAudioDevice
                        )
                    )
                }
            } else {
                linphoneManager.toggleSpeaker()
                _uiState.update {
                    it.copy(
                        callingState = it.callingState.copy(
                            isSpeakerButtonHighlighted =
                            (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                            isAudioDeviceListDialogVisible = false,
                            selectedAudioDevice = linphoneManager.core.currentCall?.outputAudioDevice
                        )
                    )
                }
            }
        } else if (intent == CallsIntent.Calling.AudioDeviceListDialogMustBeUnVisible) {
            // Closing the picker recomputes the highlight from the actual output device and leaves
            // selectedAudioDevice unchanged.
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isSpeakerButtonHighlighted =
                        (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                        isAudioDeviceListDialogVisible = false
                    )
                )
            }
        } else if (intent is CallsIntent.Calling.OnAudioDeviceSelected) {
            // Sets the device first and then reads it back from the current call, so the stored
            // selection is whatever the core actually applied.
            linphoneManager.setAudioDevice(intent.audioDevice)
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isSpeakerButtonHighlighted =
                        (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                        isAudioDeviceListDialogVisible = false,
                        selectedAudioDevice = linphoneManager.core.currentCall?.outputAudioDevice
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnKeypadButtonPressed) {
            // Flips the in-call keypad; OnKeypadHidePressed below only ever hides it.
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isKeypadVisible = !it.callingState.isKeypadVisible
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnKeypadHidePressed) {
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isKeypadVisible = false
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnCallEndButtonPressed) {
            // The call count is read before hanging up. With at most one call, hanging up leaves
            // none, so the entry and calling flags are reset and the UI navigates back. With a
            // count of 2, only the current call is hung up and the screen stays.
            val numberOfCalls = linphoneManager.core
            val isCallEnded = numberOfCalls.callsNb <= 1
            linphoneManager.hangUp()
            if (isCallEnded) {
                clearEnteredPhoneNumber()
                _uiState.update {
                    it.copy(
                        event = CallTabEvent.NavigateBackAfterCallEnd,
                        callingState = it.callingState.copy(
                            isSpeakerButtonHighlighted = false,
                            isMicButtonHighlighted = false,
                            isKeypadVisible = false,
                            enteredNumberOnCallingScreen = "",
                            isAudioDeviceListDialogVisible = false
                        )
                    )
                }
            }
        } else if (intent is CallsIntent.Calling.OnDigitPressed) {
            // Only the first character of the digit string is sent as a DTMF tone, while the whole
            // string is appended to the on-screen entry.
            linphoneManager.sendDTMF(intent.digit.first())
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        enteredNumberOnCallingScreen = it.callingState.enteredNumberOnCallingScreen + intent.digit
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnReadyToNavigateToLanding) {
            // Navigates back only when the core reports no calls at all; otherwise the calling
            // screen stays.
            if (linphoneManager.core.callsNb == 0) {
                clearEnteredPhoneNumber()
                _uiState.update {
                    it.copy(
                        event = CallTabEvent.NavigateBackAfterCallEnd,
                        callingState = it.callingState.copy(
                            isSpeakerButtonHighlighted = false,
                            isMicButtonHighlighted = false,
                            isKeypadVisible = false,
                            enteredNumberOnCallingScreen = "",
                            isAudioDeviceListDialogVisible = false
                        )
                    )
                }
            }
        } else if (intent == CallsIntent.Calling.OnCallBackButtonPressed) {

            // Redials from the model cached at the last call start, preferring this ViewModel's
            // copy and falling back to the call manager's. With neither, or with an empty rate
            // list, nothing happens.
            val callRateModel = _uiState.value.callRatesV3ModelState.cachedCallRateModelV3Model
                ?: linphoneManager.cachedCallRateModelV3Model.value
            callRateModel?.let {
                if (it.rates.isNotEmpty()) {
                    val callRateResponse = it.rates.first()
                    // Here R2R depends only on a non-empty SIP user name, without the DID
                    // number-type check the keypad path uses.
                    startUpdateCallingScreenUseCase(
                        destination = callRateResponse.destination ?: "",
                        callRate = callRateResponse.callRate ?: 0.0,
                        formattedBNumber = callRateResponse.bNumber ?: "",
                        isR2R = callRateResponse.sipUserName.isNullOrEmpty().not(),
                        sipUsername = callRateResponse.sipUserName.orEmpty(),
                        usedCallRateModelV3Model = callRateModel
                    )

                    _uiState.update { state ->
                        state.copy(
                            callingState = state.callingState.copy(
                                isSpeakerButtonHighlighted =
                                (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth)
                            ),
                        )
                    }
                }
            }
        } else if (intent == CallsIntent.Calling.OnSwapButtonPressed) {
            // Swapping is left entirely to the call manager; no state changes here.
            linphoneManager.swapCalls()
        } else if (intent == CallsIntent.Incoming.OnAcceptButtonPressed) {

            // The incoming-call notification service is stopped before the call is accepted and
            // before the calling screen is requested.
            applicationContext.stopService(
                Intent(
                    applicationContext,
                    CallNotificationService::class.java
                )
            )
            linphoneManager.acceptIncomingCall()
            _uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isKeypadVisible = false,
                        enteredNumberOnCallingScreen = ""
                    ),
                    event = CallTabEvent.OpenCalling,
                    internetConnectionType = getInternetConnectionType(
                        applicationContext
                    )
                )
            }
        } else if (intent == CallsIntent.Incoming.OnDeclineButtonPressed) {

            applicationContext.stopService(
                Intent(
                    applicationContext,
                    CallNotificationService::class.java
                )
            )
            // Whether another call is still connecting or active is read after declining. If one
            // is, the UI returns to the calling screen instead of leaving it.
            linphoneManager.declineIncomingCallAndRestoreUi()

            val hasConnectingOrActiveCall = linphoneManager.hasConnectingOrActiveCall.value
            clearEnteredPhoneNumber()
            _uiState.update {
                it.copy(
                    event = if (hasConnectingOrActiveCall) {
                        CallTabEvent.OpenCalling
                    } else {
                        CallTabEvent.NavigateBackAfterCallEnd
                    }
                )
            }
        } else if (intent == CallsIntent.Incoming.OnReadyToNavigateToLanding) {
            clearEnteredPhoneNumber()
            _uiState.update {
                it.copy(event = CallTabEvent.NavigateBackAfterCallEnd)
            }
        } else if (intent is CallsIntent.Common.OnTabIndexChanged) {
            // Switching sub-tabs also forgets the selected recent, in state only. Unlike
            // clearSelectedRecent, the call manager's recent user number is not touched.
            _uiState.update {
                it.copy(
                    callsTabIndex = intent.index,
                    event = CallTabEvent.ScrollToPage(intent.index),
                    selectedRecent = null,
                    selectedRecentUserNumber = null
                )
            }
        } else if (intent == CallsIntent.Common.OnCallsTabInit) {
            // User numbers are fetched only when userStateManager holds none yet.
            val isUserNumbersFetched = userStateManager.user.userNumbersList.isNotEmpty()
            if (isUserNumbersFetched.not()) {
                getUserNumbers()
            }
            clearCallRateModel()
            // The matched contact is kept while a call is in progress, and cleared otherwise.
            if (linphoneManager.core.inCall().not()) {
                clearMatchedContact()
            }
            clearSelectedRecent()
            clearMessageUserNumber()

        } else if (intent == CallsIntent.Common.OnTopCallCardClicked) {
            _uiState.update {
                it.copy(
                    event = CallTabEvent.OnTopCallCardClicked
                )
            }
        } else if (intent == CallsIntent.Common.OnTopCallCardEndClicked) {
            // Hangs up only when the core has a current call.
            linphoneManager.core.currentCall?.let {
                linphoneManager.hangUp()
            }
        } else if (intent is CallsIntent.Common.OnCallDeeplink) {
            // A call deeplink takes the caller number from the one saved in preferences first,
            // then from the manager's selected number, then uses the anonymous server id.
            val selectedANumber =
                linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }
                    .orEmpty()
                    .ifEmpty { NumberType.ANONYMOUS.serverId }

            val aNumber = sharedPreferencesManager.getSelectedANumber().ifEmpty {
                selectedANumber
            }

            // Uses the cancellable lookup with isDeeplink set. It keeps the old maxMinute and
            // r2rRate while loading, and posts CallDeeplinkReady once a non-empty rate list
            // arrives.
            formatAndGetCallRateFromPhoneNumber(
                listOf(aNumber), listOf(intent.bNumber),
                fromKeypad = true,
                isDeeplink = true
            )
        } else if (intent == CallsIntent.Common.OnCallDeeplinkReady) {
            // Uses the model stored by the deeplink lookup. It starts a call from the first rate
            // and then clears the live model at once.
            val callRateModel =
                _uiState.value.callRatesV3ModelState.callRateModelV3Model
            callRateModel?.let {
                if (callRateModel.rates.isNotEmpty()) {
                    val callRateV3Model = callRateModel.rates.first()
                    val isR2R =
                        callRateV3Model?.sipUserName.orEmpty()
                            .isNotEmpty() && callRateV3Model?.bNumberType == NumberType.DID.serverId
                    startUpdateCallingScreenUseCase(
                        destination = callRateV3Model.destination.orEmpty(),
                        callRate = callRateV3Model.callRate ?: 0.0,
                        formattedBNumber = callRateV3Model.bNumber.orEmpty(),
                        isR2R = isR2R,
                        sipUsername = callRateV3Model.sipUserName.orEmpty(),
                        usedCallRateModelV3Model = callRateModel
                    )
                    _uiState.update {
                        it.copy(
                            matchedCallRate = callRateV3Model,
                            event = CallTabEvent.OpenCallingAfterDeeplink,
                            internetConnectionType = getInternetConnectionType(
                                applicationContext
                            )
                        )
                    }
                    clearCallRateModel()
                }
            }
        } else if (intent == CallsIntent.Common.E2EEncryptionInfoBottomSheetMustBeVisible) {
            _uiState.update {
                it.copy(
                    isE2EEncryptionInfoBottomSheetVisible = true
                )
            }
        } else if (intent == CallsIntent.Common.E2EEncryptionInfoBottomSheetMustBeInVisible) {
            _uiState.update {
                it.copy(
                    isE2EEncryptionInfoBottomSheetVisible = false
                )
            }
        } else if (intent == CallsIntent.Common.YouCantCallOrMessageYourselfDialogMustBeUnVisible) {
            // Dismissing the self-call dialog also drops the rate model, so the next attempt
            // fetches rates again.
            clearCallRateModel()
            _uiState.update { state ->
                state.copy(
                    isYouCantCallOrMessageYourselfDialogVisible = false
                )
            }
        } else if (intent == CallsIntent.Common.NavigateToMessages) {
            // Navigation to the messages tab is delegated to deeplinkManager.
            navigateToMessages()
        }
    }



    // Handles contact-related intents: loads contacts, resolves call rates, starts calls,
    // messaging, email and number screens, and updates the shared UI state.
    private fun handleContactsIntent(intent: CallsIntent.Contacts) {
        when (intent) {
            CallsIntent.Contacts.GetContacts -> {
                // Uses the current user's tracker id, which getContacts passes on to the favorites
                // load.
                getContacts(userStateManager.user.analyticsTrackerId)
            }

            is CallsIntent.Contacts.GetRatesOfContactPhoneNumbers -> {
                // Rates are requested for every pair of the user's numbers and the contact's phone
                // numbers and email addresses, so one response covers every caller line. An empty
                // user number becomes the literal "ANONYMOUS".
                val userNumbers = userStateManager.user.userNumbersList.map { number ->
                    number.getUserNumber().ifEmpty { "ANONYMOUS" }
                }
                val phoneNumbers = arrayListOf<String>()
                intent.contact.phoneNumbers.forEach { phoneNumber ->
                    phoneNumbers.add(phoneNumber.formattedPhoneNumber)
                }
                // Email addresses travel in the same callee list as the formatted phone numbers.
                intent.contact.emailAddresses.forEach { emailAddress ->
                    phoneNumbers.add(emailAddress.emailAddress)
                }

                getCallRateFromPhoneNumber(
                    aNumbers = userNumbers,
                    bNumbers = phoneNumbers
                )
            }

            is CallsIntent.Contacts.OnContactClick -> {
                // Opening contact info drops the current rate model and the matched contact, so
                // the info screen starts without stale rates.
                _uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            callRateModelV3Model = null
                        ),
                        event = CallTabEvent.OpenContactInfo(intent.contact),
                        matchedContactInfo = null
                    )
                }
            }

            CallsIntent.Contacts.MultiplePhoneNumberListDialogMustBeVisible -> {
                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            isMultiplePhoneNumberListDialogVisible = true,
                        )
                    )
                }
            }

            CallsIntent.Contacts.MultiplePhoneNumberListDialogMustBeInvisible -> {
                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            isMultiplePhoneNumberListDialogVisible = false,
                        )
                    )
                }
            }

            is CallsIntent.Contacts.OnCallButtonClicked -> {
                val selectedUserNumber = linphoneManager.selectedUserNumber.value
                    ?.let { it.getUserNumber() }.orEmpty()
                    .ifEmpty { NumberType.ANONYMOUS.serverId }

                // Without a loaded model the click is ignored. The chosen rate must match both the
                // selected caller number and the tapped number.
                val currentEffectiveCost = _uiState.value.callRatesV3ModelState.callRateModelV3Model
                    ?: return

                val isValidR2RCall = currentEffectiveCost.rates.find {
                    (it.aNumber == selectedUserNumber) && (it.bNumber == intent.formattedPhoneNumber)
                }
                val friendsNumber = isValidR2RCall?.bNumber ?: ""
                val matchedContactInfo = getMatchedContactInfo(friendsNumber)

                // R2R when the UI marks it, or when the rate is DID with a SIP user name. Example:
                // a DID rate with SIP user name "x" is R2R even with intent.isR2R false, while a
                // VERIFIED rate with "x" is not.
                val isR2RCall = intent.isR2R || (isValidR2RCall?.bNumberType == NumberType.DID.serverId
                    && !isValidR2RCall?.sipUserName.isNullOrEmpty())

                if (isMicPermissionGranted()) {
                    // For a non-R2R call, the SIP user name is blanked both in the call start and
                    // in matchedCallRate.
                    startUpdateCallingScreenUseCase(
                        destination = isValidR2RCall?.destination ?: "",
                        callRate = isValidR2RCall?.callRate ?: 0.0,
                        formattedBNumber = isValidR2RCall?.bNumber ?: "",
                        isR2R = isR2RCall,
                        sipUsername = if (isR2RCall) {
                            isValidR2RCall?.sipUserName ?: ""
                        } else {
                            ""
                        },
                        usedCallRateModelV3Model = currentEffectiveCost
                    )
                    _uiState.update { state ->
                        state.copy(
                            internetConnectionType = getInternetConnectionType(applicationContext),
                            event = CallTabEvent.OpenCalling,
                            matchedCallRate = if (isR2RCall) {
                                isValidR2RCall
                            } else {
                                isValidR2RCall?.copy(sipUserName = "")
                            },
                            matchedContactInfo = matchedContactInfo
                        )
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(
                            event = CallTabEvent.OpenMicAndBluetoothPermission
                        )
                    }
                }
            }

            // Takes the first rate with a non-blank SIP user name, whatever its caller number, and
            // always starts it as R2R. Without a loaded model the click is ignored.
            CallsIntent.Contacts.OnR2RCallButtonClick -> {
                val callRateModelV3Model = _uiState.value
                    .callRatesV3ModelState.callRateModelV3Model ?: return
                val isValidR2RCall = callRateModelV3Model.rates.find {
                    (!it.sipUserName.isNullOrBlank())
                }
                val friendsNumber = isValidR2RCall?.bNumber ?: ""
                val matchedContactInfo = getMatchedContactInfo(friendsNumber)

                if (isMicPermissionGranted()) {
                    startUpdateCallingScreenUseCase(
                        destination = isValidR2RCall?.destination ?: "",
                        callRate = isValidR2RCall?.callRate ?: 0.0,
                        formattedBNumber = isValidR2RCall?.bNumber ?: "",
                        isR2R = true,
                        sipUsername = isValidR2RCall?.sipUserName ?: "",
                        usedCallRateModelV3Model = callRateModelV3Model
                    )
                    _uiState.update { state ->
                        state.copy(
                            internetConnectionType = getInternetConnectionType(applicationContext),
                            event = CallTabEvent.OpenCalling,
                            matchedCallRate = isValidR2RCall,
                            matchedContactInfo = matchedContactInfo
                        )
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(
                            event = CallTabEvent.OpenMicAndBluetoothPermission
                        )
                    }
                }
            }

            // The empty query must be stored before updateGroupedContacts runs, since that method
            // reads the query from state; the full contact list is then regrouped.
            CallsIntent.Contacts.OnClearSearch -> {
                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            searchQuery = TextFieldValue()
                        )
                    )
                }
                updateGroupedContacts()
            }

            is CallsIntent.Contacts.OnContactsPermissionUpdate -> updateContactsPermission(
                state = intent.state
            )

            CallsIntent.Contacts.UserNumbersBottomSheetMustBeVisible -> _uiState.update {
                it.copy(
                    userNumbersModelState = it.userNumbersModelState.copy(
                        isUserNumbersBottomSheetVisible = true
                    )
                )
            }

            CallsIntent.Contacts.UserNumbersBottomSheetMustBeUnVisible -> _uiState.update {
                it.copy(
                    userNumbersModelState = it.userNumbersModelState.copy(
                        isUserNumbersBottomSheetVisible = false
                    )
                )
            }

            is CallsIntent.Contacts.OnUserNumberChanged -> {
                // The caller number selection lives in the call manager. The keypad, favorites,
                // contacts and deeplink paths read it back through selectedUserNumber.
                linphoneManager.updateSelectedUserNumber(
                    intent.userNumberItem
                )
            }

            is CallsIntent.Contacts.OnSearchQueryChanged -> {
                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            searchQuery = intent.query
                        )
                    )
                }
                // Regrouping follows every query change, in the same order as for clearing: store
                // first, then group.
                updateGroupedContacts()
            }

            CallsIntent.Contacts.OnGetBratevoNumberClicked -> {
                // Send analytics event
                sendGetANumberClickedEvent()

                _uiState.update {
                    it.copy(event = CallTabEvent.OpenNumber)
                }
            }

            CallsIntent.Contacts.OnVerifyNumberClicked -> {
                // Send analytics event
                sendVerifyNumberClickedEvent()

                _uiState.update {
                    it.copy(event = CallTabEvent.OpenVerify)
                }
            }

            CallsIntent.Contacts.OnBlockUserClick -> {

            }

            is CallsIntent.Contacts.OnR2RSMSButtonClick -> {
                // Same non-anonymous-number check as OnSMSButtonClick, written with firstOrNull.
                // The message goes to the first rate with a non-blank SIP user name, with a plus
                // added.
                val hasBratevoNumber = userStateManager.user.userNumbersList
                    .firstOrNull { it !is UserNumbersModel.Anonymous } != null

                if (hasBratevoNumber) {
                    val isValidR2RCall = _uiState.value
                        .callRatesV3ModelState.callRateModelV3Model?.rates?.find {
                            (!it.sipUserName.isNullOrBlank())
                        }
                    // If no such rate is loaded, no event is posted.
                    isValidR2RCall?.let { model ->
                        _uiState.update {
                            it.copy(
                                event = CallTabEvent.OpenMessaging(model.bNumber.withPlus())
                            )
                        }
                    }
                } else {
                    _uiState.update {
                        it.copy(event = CallTabEvent.PopBackStackToLanding)
                    }
                }
            }

            is CallsIntent.Contacts.OnSMSButtonClick -> {
                val hasBratevoNumber = userStateManager.user.userNumbersList
                    .any { it !is UserNumbersModel.Anonymous }

                if (hasBratevoNumber) {
                    _uiState.update {
                        it.copy(
                            event = CallTabEvent.OpenMessaging(
                                phoneNumber = intent.formattedPhoneNumber.withPlus()
                            )
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(event = CallTabEvent.PopBackStackToLanding)
                    }
                }
            }

            is CallsIntent.Contacts.OnUserNumberDetailClicked -> {
                _uiState.update { state ->
                    state.copy(
                        event = CallTabEvent.OpenPurchasedNumberDetail(intent.subscriptionId)
                    )
                }
            }

            // Leaving contact info drops the rate model fetched for that contact.
            CallsIntent.Contacts.OnContactInfoBack -> {
                clearCallRateModel()
                _uiState.update { state ->
                    state.copy(
                        event = CallTabEvent.BackFromContactInfo
                    )
                }
            }

            is CallsIntent.Contacts.OnEmailClick -> {
                // Builds a mailto URI for the address and leaves the subject and body empty.
                val emailUri = "mailto:${intent.email}"
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(emailUri)
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        applicationContext.startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device can handle a mailto link.
                    }
                }
            }
        }
    }


    // Loads the user's numbers into userNumbersModelState. onStart and onCompletion drive
    // isLoading, and a failure is resolved into errorModel.
    private fun getUserNumbers() {
        userNumbersUseCase(true)
            .onStart {
                _uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = true
                        )
                    )
                }
            }
            .onCompletion {
                _uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = false
                        )
                    )
                }
            }
            .catch { errorModel ->
                _uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = false,
                            errorModel = ThrowableResolver.resolve(errorModel)
                        )
                    )
                }
            }
            .onEach { model ->
                _uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = false,
                            userNumbers = model
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Lookup used by the keypad, redial and deeplink paths. fromKeypad is passed to the use case,
    // and isDeeplink changes what is cleared at start and which event follows.
    private fun formatAndGetCallRateFromPhoneNumber(
        aNumbers: List<String>,
        bNumbers: List<String>,
        fromKeypad: Boolean = false,
        isDeeplink: Boolean = false
    ) {
        // Each new lookup cancels the previous one, so an earlier response cannot overwrite a
        // later entry's rate. Example: typing an 8th and then a 9th digit starts two lookups; the
        // 8-digit one stores a result only if it finished before the cancel.
        searchCallRateJob?.cancel()
        searchCallRateJob = formatAndGetCallRateV3UseCase(aNumbers, bNumbers, fromKeypad)
            .onStart {
                startCallRatesLoading(isDeeplink)
                // The previous model is nulled at start, so the keypad call button does nothing
                // while a lookup is running.
                _uiState.update { currentState ->
                    currentState.copy(
                        callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                            isLoading = true,
                            callRateModelV3Model = null
                        )
                    )
                }
                // Deeplink lookups keep the old maxMinute and r2rRate while loading; other lookups
                // clear them.
                if (!isDeeplink) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                                maxMinute = null,
                                r2rRate = null,
                            )
                        )
                    }
                }
            }
            .onCompletion {
                // onCompletion runs after success, failure and cancellation alike, so isLoading is
                // always reset.
                _uiState.update { currentState ->
                    currentState.copy(
                        callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                            isLoading = false
                        ),
                    )
                }
            }
            .catch { errorModel ->
                _uiState.update { currentState ->
                    currentState.copy(
                        callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                            errorModel = ThrowableResolver.resolve(errorModel)
                        )
                    )
                }
            }
            .onEach { model ->
                if (model.rates.isNotEmpty()) {
                    // Reached only with a non-empty rate list; an empty response leaves the model
                    // null from onStart and posts no deeplink event. The R2R rate, the matched
                    // contact and maxMinute all come from this response, the last two from its
                    // first rate.
                    val bratevoToBratevoCallRate = computeR2RRate(model.rates)
                    val contactInfo = getMatchedContactInfo(model.rates.first().bNumber)
                    _uiState.update { currentState ->
                        currentState.copy(
                            callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                                callRateModelV3Model = model,
                                maxMinute = calculateMaxMinute(model.rates.first().callRate),
                                r2rRate = bratevoToBratevoCallRate
                            ),
                            matchedContactInfo = contactInfo

                        )
                    }
                    // CallDeeplinkReady is posted only after the model is stored, so
                    // OnCallDeeplinkReady finds it in state.
                    if (isDeeplink) {
                        _uiState.update { currentState ->
                            currentState.copy(
                                event = CallTabEvent.CallDeeplinkReady
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }



    // Lookup for contacts, favorites and recents. Unlike the keypad lookup, newer calls do not
    // cancel it and it does not clear the previous model at start. It stores the response even
    // when the rate list is empty.
    private fun getCallRateFromPhoneNumber(
        aNumbers: List<String>,
        bNumbers: List<String>,
        shouldCallStart: Boolean = false,
        exceptionalR2R: Boolean = false,
    ) {
        callRateV3UseCase.invoke(aNumbers, bNumbers)
            .onStart {
                _uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            isLoading = true,
                        )
                    )
                }
            }.onCompletion {
                _uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            isLoading = false,
                        )
                    )
                }
            }.catch {
                _uiState.update { state ->
                    state.copy(
                        callRatesV3ModelState = state.callRatesV3ModelState.copy(
                            errorModel = ThrowableResolver.resolve(it)
                        )
                    )
                }
            }.onEach { response ->
                var r2rModel = computeR2RRate(response.rates)
                _uiState.update { state ->
                    state.copy(
                        callRatesV3ModelState = state.callRatesV3ModelState.copy(
                            callRateModelV3Model = response,
                            r2rRate = r2rModel,
                        )
                    )
                }
                // With shouldCallStart, the call is attempted right after the state update, so
                // startCallProcess reads this response.
                if (shouldCallStart)
                    startCallProcess(exceptionalR2R = exceptionalR2R)
            }.launchIn(viewModelScope)
    }

    // Starts a call from the first rate of the stored model; nothing happens if the model is
    // missing or has no rates.
    private fun startCallProcess(exceptionalR2R: Boolean = false) {
        val call = _uiState.value.callRatesV3ModelState.callRateModelV3Model
        if (call != null && call.rates.isNotEmpty()) {
            val firstRate = call.rates.first()
            // isRecentCall is true when the first rate's SIP user name equals the user's own; that
            // case shows the self-call dialog instead of calling.
            val isRecentCall = getSipUsernameOfCurrentUser() == firstRate.sipUserName
            if (!isRecentCall) {
                // && binds tighter than ||, so this reads exceptionalR2R || (non-empty SIP user
                // name && DID). Example: exceptionalR2R false with SIP user name "x" and type
                // VERIFIED gives false; exceptionalR2R true gives true whatever the rate.
                var isR2R = exceptionalR2R || firstRate.sipUserName?.isNotEmpty() == true && firstRate.bNumberType == NumberType.DID.serverId
                _uiState.update { it.copy(isYouCantCallOrMessageYourselfDialogVisible = false) }

                // A destination with "@" is always treated as R2R
                if (firstRate.bNumber.contains("@")) {
                    isR2R = true
                }

                // Non-R2R calls go out without the SIP user name
                val rate = if (isR2R) firstRate else firstRate.copy(sipUserName = "")
                // The contact is matched on the rate's number, which the copy above leaves
                // unchanged.
                val contactInfo = getMatchedContactInfo(firstRate.bNumber)

                // Arguments are positional: destination, rate, callee, isR2R, SIP user name, the
                // selected recent's user number (null outside the recents flow), then the model to
                // cache.
                startUpdateCallingScreenUseCase(
                    rate.destination,
                    rate.callRate,
                    rate.bNumber,
                    isR2R,
                    rate.sipUserName ?: "",
                    _uiState.value.selectedRecentUserNumber,
                    call,
                )
                _uiState.update {
                    it.copy(
                        event = CallTabEvent.OpenCalling,
                        matchedContactInfo = contactInfo,
                        matchedCallRate = rate,
                        internetConnectionType = getInternetConnectionType(applicationContext)
                    )
                }
            } else {
                _uiState.update { it.copy(isYouCantCallOrMessageYourselfDialogVisible = true) }
            }
        }
    }

    // Drops the live model and the R2R rate. maxMinute and the cached model from the last call
    // start are kept.
    private fun clearCallRateModel() {
        _uiState.update { state ->
            state.copy(
                callRatesV3ModelState = state.callRatesV3ModelState.copy(
                    callRateModelV3Model = null,
                    r2rRate = null,
                )
            )
        }
    }

    // An event stays in state until this sets it to null, so anything that reads the state again
    // sees the same event.
    fun clearEvent() {
        _uiState.update { state ->
            state.copy(
                event = null
            )
        }
    }

    // Clears only the dialing keypad entry; the emergency flags keep their values.
    private fun clearEnteredPhoneNumber() {
        _uiState.update { state ->
            state.copy(
                keypadSubTabState = state.keypadSubTabState.copy(
                    enteredNumber = "",
                )
            )
        }
    }

    private fun clearMatchedContact() {
        _uiState.update { state ->
            state.copy(
                matchedContactInfo = null
            )
        }
    }

    // Clears the selected recent's user number both in the call manager and in state;
    // selectedRecent itself is kept.
    private fun clearSelectedRecent() {
        linphoneManager.updateRecentUserNumber(null)
        _uiState.update { state ->
            state.copy(
                selectedRecentUserNumber = null
            )
        }
    }

    // Resets only the call manager's message user number; no UI state changes.
    private fun clearMessageUserNumber() {
        linphoneManager.updateMessageUserNumber(null)
    }

    // Read from userStateManager on every call, so it reflects the currently cached user.
    fun getUserFlexBalance(): Dollar = userStateManager.user.esimInfo.flexBalance

    // Whole units affordable at the given rate: the balance divided by the rate in float
    // arithmetic, truncated toward zero. Example: a balance of 5.0 at 0.3 gives 16.67 and returns
    // 16; at 0.25 it returns 20.
    fun calculateMaxMinute(rate: Double): Int {
        val userBalance = getUserFlexBalance()
        return (userBalance.toFloat() / rate.toFloat()).toInt()
    }



    // Holds the running keypad or deeplink lookup so formatAndGetCallRateFromPhoneNumber can
    // cancel it; other lookups are not tracked here.
    private var searchCallRateJob: Job? = null
    private var durationTimerJob: Job? = null
    private var isCallDialedFlowRunning = false
    private var isR2RCallAllowedFlowRunning = false

    // Runs after the first init block and after the fields above are initialised, since Kotlin
    // runs initialisers in declaration order. Contacts load at creation only if permission is
    // already granted.
    init {
        getContactsOnAppLaunchIfPermissionGranted()
    }

    // Checks the permission's current value only; the load does not repeat later on its own.
    private fun getContactsOnAppLaunchIfPermissionGranted() {
        if (contactsPermissionState.value == PermissionState.GRANTED) {
            getContacts(userStateManager.user.analyticsTrackerId)
        }
    }

    // Passes call details to UpdateCallingScreenInfoUseCase. At start, the model used is cached
    // both in the call manager and in callRatesV3ModelState for OnCallBackButtonPressed, and each
    // emission clears the live rate model.
    private fun startUpdateCallingScreenUseCase(
        destination: String, callRate: Double, formattedBNumber: String, isR2R: Boolean,
        sipUsername: String, recentUserNumber: UserNumbersModel? = null, usedCallRateModelV3Model : CallRatesV3Model?
    ) {
        updateCallingScreenInfoUseCase(
            destination,
            callRate,
            formattedBNumber,
            isR2R,
            sipUsername,
            recentUserNumber
        ).onStart {
            // A null model leaves the manager's cached value as it is, but nulls the copy cached
            // in state.
            usedCallRateModelV3Model?.let { linphoneManager.updateCachedCallRateModelV3Model(it) }
            _uiState.update { state ->
                state.copy(
                    callRatesV3ModelState = state.callRatesV3ModelState.copy(cachedCallRateModelV3Model = usedCallRateModelV3Model)
                )
            }

        }.onCompletion {

        }
            .catch {
            }.onEach {
                // The live model is cleared once the use case emits, while
                // cachedCallRateModelV3Model still holds it.
                clearCallRateModel()
            }.launchIn(viewModelScope)
    }

    // Loads contacts. On each result it regroups them and refreshes favorites and recents, whose
    // name syncing reads the contact list.
    private fun getContacts(trackerId: String) {

        getContactsV3UseCase()
            .onStart {
                // On a reload with contacts already present, the list stays visible without a
                // spinner and recents refresh right away; only a first load shows loading.
                if (_uiState.value.contactsSubTabState.contactList.isNotEmpty()) {
                    getRecent()
                    _uiState.update { state ->
                        state.copy(
                            contactsSubTabState = state.contactsSubTabState.copy(
                                isLoading = false,
                                contactList = _uiState.value.contactsSubTabState.contactList
                            )
                        )
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(
                            contactsSubTabState = state.contactsSubTabState.copy(isLoading = true)
                        )
                    }
                }

            }
            .onCompletion {
                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(isLoading = false)
                    )
                }
            }
            .catch { throwable ->
                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            isLoading = false,
                            errorModel = ThrowableResolver.resolve(throwable)
                        )
                    )
                }
            }
            .onEach { contactsResponse ->

                _uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            contactList = contactsResponse,
                        )
                    )
                }

                // Grouping, favorites and recents run only after the list is stored, since all
                // three read contactList from state.
                updateGroupedContacts()
                getFavorites(trackerId)
                getRecent()
            }
            .launchIn(viewModelScope)
    }

    // Updates the stored permission in viewModelScope. Contacts are not reloaded here, so a newly
    // granted permission still needs GetContacts.
    private fun updateContactsPermission(state: PermissionState) {
        viewModelScope.launch {
            permissionManager.updateContactsPermissionState(state)
        }
    }

    // Returns the first contact with a phone number whose formatted form equals phoneNumber
    // exactly, labelled with that number's label. Returns null when none matches, but an empty
    // ContactInfo when no contacts are loaded at all; email addresses are not searched.
    private fun getMatchedContactInfo(phoneNumber: String): ContactInfo? {
        if (_uiState.value.contactsSubTabState.contactList.isEmpty()) {
            return ContactInfo()
        }
        var matchingContactInfoList = _uiState.value.contactsSubTabState.contactList.flatMap { contact ->
            val matchingNumbers = contact.phoneNumbers.filter { phoneNum ->
                phoneNum.formattedPhoneNumber == phoneNumber
            }
            matchingNumbers.map {
                ContactInfo(
                    id = contact.id.toInt(),
                    name = contact.name,
                    label = it.phoneLabel
                )
            }
        }.firstOrNull()
        return matchingContactInfoList
    }

    fun isRegisterationSuccessful() = linphoneManager.registrationStatus.value == RegistrationState.Ok

    // Sorts by raw name, then groups by the first upper-cased character after trimming, with '#'
    // for blank names; groupBy keeps the sorted order. Example: "alice", "Bob", " zed" sort as "
    // zed", "Bob", "alice", since space sorts before capitals and capitals before lowercase,
    // giving groups Z, B, A.
    private fun groupContactsAlphabetically(contacts: List<Contact>): Map<Char, List<Contact>> {
        val sorted = contacts.sortedBy { it.name }

        return sorted.groupBy { contact ->
            val firstChar = contact.name.trim().uppercase().firstOrNull() ?: '#'
            firstChar
        }
    }

    // Rebuilds groupedContactList from contactList and searchQuery, and must run after either of
    // them changes.
    private fun updateGroupedContacts() {
        val filteredContacts = if (_uiState.value.contactsSubTabState.searchQuery.text.isBlank()) {
            _uiState.value.contactsSubTabState.contactList
        } else {
            // A contact matches when its name contains the query case-insensitively in the default
            // locale, or when find matches the raw query against the upper-cased name with
            // non-spacing marks removed.
            _uiState.value.contactsSubTabState.contactList.filter {
                it.name.lowercase(Locale.getDefault())
                    .contains(_uiState.value.contactsSubTabState.searchQuery.text.lowercase(Locale.getDefault())) ||
                        find(
                            haystack = it.name.uppercase().removeNonSpacingMarks(),
                            needle = _uiState.value.contactsSubTabState.searchQuery.text
                        )
            }
        }

        _uiState.update {
            it.copy(
                contactsSubTabState = it.contactsSubTabState.copy(
                    groupedContactList = groupContactsAlphabetically(filteredContacts)
                )
            )
        }
    }

    // Classifies the active network. Transports are checked in order, so a network that reports
    // both cellular and Wi-Fi counts as CELLULAR; missing capabilities or any other transport give
    // NO_INTERNET.
    private fun getInternetConnectionType(context: Context): InternetConnectionType {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities =
            connectivityManager.getNetworkCapabilities(network)

        return when {
            capabilities == null -> InternetConnectionType.NO_INTERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnectionType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> InternetConnectionType.ETHERNET
            else -> InternetConnectionType.NO_INTERNET
        }
    }

    // Loads favorites for the tracker id, sorts them with FavoritesByNameComparator and stores
    // them, then syncs names and contact ids with the loaded contacts. A failure empties the list.
    fun getFavorites(trackerId: String) {
        getFavoritesV3UseCase(
            trackerId = trackerId
        ).onStart {
            _uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        isLoading = true
                    )
                )
            }
        }.onCompletion {
            _uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        isLoading = false
                    )
                )
            }
        }.catch { e ->
            _uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        errorModel = ThrowableResolver.resolve(e),
                        favoritesList = emptyList()
                    )
                )
            }
        }.onEach { favoriteList ->
            val sortedFavoriteList = favoriteList.sortedWith(FavoritesByNameComparator())

            _uiState.update {
                it.copy(
                    favoriteSubTabState = it.favoriteSubTabState.copy(
                        favoritesList = sortedFavoriteList
                    )
                )
            }

            syncFavoritesWithContacts(trackerId = trackerId, freshFavorites = sortedFavoriteList)
        }.launchIn(viewModelScope)
    }

    // Adds a favorite for a contact that must already be in contactList. first throws if the id is
    // missing or, for a phone number, if the contact has no number with that formatted form.
    private fun addFavorite(id: String, phoneNumber: String, trackerId: String, sipUserName: String): Job =
        viewModelScope.launch {
            val contact = _uiState.value.contactsSubTabState.contactList.first { it.id == id }
            // SIP addresses are stored as they are; phone numbers are looked up on the contact.
            val (number, formattedNumber) = if (phoneNumber.contains("@")) {
                Pair(phoneNumber, phoneNumber)
            } else {
                val phoneNumberObj = contact.phoneNumbers.first { it.formattedPhoneNumber == phoneNumber }
                Pair(phoneNumberObj.phoneNumber, phoneNumberObj.formattedPhoneNumber)
            }
            // Runs as a child of the outer launch, so the returned Job completes only after it
            // does.
            this.launch {
                addFavoriteAndRefresh(
                    contact = contact,
                    trackerId = trackerId,
                    rawPhoneNumber = number,
                    formattedPhoneNumber = formattedNumber,
                    sipUserName = sipUserName
                )
            }
        }



    // Loads recents and reverses the use case's order before storing them, then syncs names with
    // contacts. A failure empties the list.
    private fun getRecent() {
        getRecentV3UseCase.invoke()
            .onStart {
                // Shows the spinner only when no recents are held; a reload keeps the current list
                // visible.
                if (_uiState.value.recentSubTabState.recentList.isEmpty()) {
                    _uiState.update { state ->
                        state.copy(recentSubTabState = state.recentSubTabState.copy(isLoading = true))
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(
                            recentSubTabState = state.recentSubTabState.copy(
                                recentList = _uiState.value.recentSubTabState.recentList,
                                isLoading = false
                            )
                        )
                    }
                }
            }
            .onCompletion {
                _uiState.update { state ->
                    state.copy(recentSubTabState = state.recentSubTabState.copy(isLoading = false))
                }
            }
            .catch { e ->
                _uiState.update { state ->
                    state.copy(
                        recentSubTabState = state.recentSubTabState.copy(
                            errorModel = ThrowableResolver.resolve(e),
                            recentList = listOf()
                        )
                    )
                }
            }
            .onEach {
                val freshRecent = it.reversed()
                _uiState.update { state ->
                    state.copy(
                        recentSubTabState = state.recentSubTabState.copy(
                            recentList = freshRecent
                        )
                    )
                }
                syncRecentWithContacts(freshRecent)
            }
            .launchIn(viewModelScope)
    }

    // Returns an empty string when the call manager finds no contact info or the contact has no
    // label.
    suspend fun getLabelOfPhoneNumber(phoneNumber: String): String {
        val contactInfo = linphoneManager.getContactInfoFromNumber(phoneNumber)
        return contactInfo?.label ?: ""
    }

    // Gives the form that rates and recents use for caller numbers: Anonymous maps to its server
    // id, and other numbers map to E.164 without the leading plus, so "+" followed by digits
    // becomes just the digits.
    fun UserNumbersModel.getUserNumber(): String =
        when (this) {
            UserNumbersModel.Anonymous -> {
                NumberType.ANONYMOUS.serverId
            }

            is UserNumbersModel.BratevoNumber, is UserNumbersModel.Verified -> {
                (this as UserNumbersModel.HasNumber).phoneNumber.number.toE164().removePrefix("+")
            }
        }

    // Looks the favorite up first and stops silently if it no longer exists. The use case is then
    // called with the stored id.
    private fun deleteFavorite(favoriteId: String) = viewModelScope.launch {
        val favoriteToDelete = getFavoriteUseCase.invoke(favoriteId) ?: return@launch
        deleteFavoriteUseCase.invoke(favoriteToDelete.id.toString())
        launch {
            deleteFavoriteAndRefresh(favoriteToDelete)
        }
    }

    // Remote config supplies one hyphen-separated string; for example, "A-B" yields ["A", "B"].
    private fun getEmergencyCallNumbers(): List<String> {
        return remoteConfigManager.getEmergencyCallNumbers().split("-")
    }

    // ACTION_DIAL only fills in the system dialer; the user still places the call there. NEW_TASK
    // is needed because the activity starts from the application context.
    private fun openKeypadOfSystem(emergencyPhoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$emergencyPhoneNumber")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        applicationContext.startActivity(intent)
    }


    // Deletes one recent, then launches deleteRecentAndRefresh with the same id as a child
    // coroutine.
    fun deleteRecent(id: String): Job = viewModelScope.launch {
        deleteRecentUseCase(id).also {
            launch { deleteRecentAndRefresh(id) }
        }
    }

    // Reads the current permission value without suspending or waiting for an update.
    private fun isMicPermissionGranted(): Boolean =
        navigateToMicPermissionScreen.value == PermissionState.GRANTED

    // Reports the Get Number click with the calls screen as the entry point.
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

    // Reports the Verify Number click with the calls screen as the entry point.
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

    // Runs in the application scope, so the event is still sent if the ViewModel is cleared while
    // the location is awaited. The first location value is used, or an empty string if the flow
    // ends without one.
    fun sendClickedQuickFundOptionEvent(amount: Float) {
        appScope.launch {
            val balance = getUserFlexBalance()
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

    // Matches favorites to contacts by number, trying email addresses before phone numbers; toMap
    // keeps the last contact for a duplicate key. Only favorites whose name or contact id differs
    // are updated, and favorites with no match are skipped.
    private fun syncFavoritesWithContacts(trackerId: String, freshFavorites: List<FavoritesWrapper>) {
        val phoneToContact = _uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.phoneNumbers.map { it.formattedPhoneNumber to contact } }
            .toMap()
        val emailToContact = _uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.emailAddresses.map { it.emailAddress to contact } }
            .toMap()
        // The lookup maps are built even for an empty list; the method then returns without
        // launching anything.
        if (freshFavorites.isEmpty()) return
        viewModelScope.launch {
            freshFavorites.forEach { wrapper ->
                val favorite = wrapper
                val contact = emailToContact[favorite.formattedPhoneNumber]
                    ?: phoneToContact[favorite.formattedPhoneNumber]
                    ?: return@forEach
                if (contact.name != favorite.name || contact.id != favorite.contactId) {
                    updateFavorite(favorite.id, contact.name, contact.id, trackerId)
                }
            }
        }
    }

    internal fun updateFavorite(id: Int, name: String, contactId: String, trackerId: String): Job =
        viewModelScope.launch {
            updateFavoriteUseCase(id, name, contactId, trackerId)
        }

    // Syncs recents with contacts the same way as favorites, but updates every matched recent
    // without comparing first. A non-numeric contact id is passed as -1.
    private fun syncRecentWithContacts(freshRecent: List<RecentWrapper>) {
        val phoneToContact = _uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.phoneNumbers.map { it.formattedPhoneNumber to contact } }
            .toMap()
        val emailToContact = _uiState.value.contactsSubTabState.contactList
            .flatMap { contact -> contact.emailAddresses.map { it.emailAddress to contact } }
            .toMap()
        if (freshRecent.isEmpty()) return
        viewModelScope.launch {
            freshRecent.forEach { wrapper ->
                val recent = wrapper
                val contact = emailToContact[recent.phoneNumber]
                    ?: phoneToContact[recent.phoneNumber]
                    ?: return@forEach
                updateRecentUseCase(recent.phoneNumber, contact.name, contact.id.toIntOrNull() ?: -1)
            }
        }
    }

    // Returns an empty string when the token manager holds no SIP user name.
    fun getSipUsernameOfCurrentUser(): String =
        tokenManager.getUserSipCredentialsUsername() ?: ""

    // Prefers another user's DID, then a verified phone number, then a verified SIP address.
    private fun computeR2RRate(rates: List<CallRateV3Model>): CallRateV3Model? {
        // The user's own rates are dropped first, so the R2R offer is never a self-call; returns
        // null when no rate fits any tier. Example: rates [own DID, other VERIFIED phone, other
        // VERIFIED "@" address] return the VERIFIED phone rate.
        val sipUsernameOfCurrentUser = getSipUsernameOfCurrentUser()
        val otherRates = rates.filter { it.sipUserName != sipUsernameOfCurrentUser }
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

    // Navigation is delegated to deeplinkManager; no state changes here.
    fun navigateToMessages() {
        deeplinkManager.navigateToMessagesTab()
    }

    // Read from LocalizationManager on every access, so it follows locale changes.
    val userLocale: Locale
        get() = localizationManager.getUserLocale()
}
