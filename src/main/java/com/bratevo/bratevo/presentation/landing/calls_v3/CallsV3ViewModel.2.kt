package com.bratevo.bratevo.presentation.landing.calls_v3

import android.content.Context
import android.content.Intent
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.linphone.core.AudioDevice

/**
 * This holds the calls tab state: keypad, favorites, recents, active and incoming call. Every UI
 * action enters through onIntent.
 */
class CallsV3ViewModel constructor(
    private val linphoneManager: BratevoLinphoneManager,
    private val userStateManager: UserStateManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val applicationContext: Context,
) : AnalyticsBaseViewModel() {
    private val uiState = MutableStateFlow(CallsTabState.initialState)


    /**
     * Contacts intents are handled first in a separate check. The else-if chain below handles all
     * other intents.
     */
    fun onIntent(intent: CallsIntent) {
        if (intent is CallsIntent.Contacts) {
            handleContactsIntent(intent)
        }

        if (intent is CallsIntent.Keypad.OnDigitPressed) {
            // newState is the number with the new digit added. The emergency check and the rate
            // lookup both use it because enteredNumber in state is only written at the end of this
            // branch.
            val newState = uiState.value.keypadSubTabState.enteredNumber + intent.digit

            if (getEmergencyCallNumbers().contains(newState)) {
                uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = true,
                            isEmergencyCallLabelVisible = true
                        )
                    )
                }
            } else {
                uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = false,
                            isEmergencyCallLabelVisible = false
                        )
                    )
                }
            }


            // Rates are only requested once the number has 8 or more digits. For example,
            // "1234567" clears the rate model and "12345678" starts a lookup. Below the threshold
            // the model is cleared, so a call press cannot use a rate for a longer number that was
            // typed earlier.
            if (newState.length >= 8) {
                val selectedNumber =
                    linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

                formatAndGetCallRateFromPhoneNumber(
                    listOf(selectedNumber.ifEmpty { NumberType.ANONYMOUS.serverId }),
                    listOf(newState),
                    isKeypad = true
                )
            } else {
                clearCallRateModel()
            }

            // The keypad number is written last, after the emergency flags and the rate lookup
            // have used newState.
            uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        enteredNumber = it.keypadSubTabState.enteredNumber + intent.digit
                    )
                )
            }
        } else if (intent == CallsIntent.Keypad.OnBackspacePressed) {
            // dropLast(1) on an empty string returns an empty string, so backspace on an empty
            // keypad is harmless.
            val newState = uiState.value.keypadSubTabState.enteredNumber.dropLast(1)
            if (getEmergencyCallNumbers().contains(newState)) {
                uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = true,
                            isEmergencyCallLabelVisible = true
                        )
                    )
                }
            } else {
                uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            isEmergencyCall = false,
                            isEmergencyCallLabelVisible = false
                        )
                    )
                }
            }


            // This uses the same 8-digit threshold as digit entry. It applies to the shortened
            // number.
            if (newState.length >= 8) {
                val selectedNumber =
                    linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

                formatAndGetCallRateFromPhoneNumber(
                    listOf(selectedNumber.ifEmpty { NumberType.ANONYMOUS.serverId }),
                    listOf(newState),
                    isKeypad = true
                )
            } else {
                clearCallRateModel()
            }

            // The number is shortened only after the flags and the rate lookup have used newState.
            uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        enteredNumber = it.keypadSubTabState.enteredNumber.dropLast(1)
                    )
                )
            }
        } else if (intent == CallsIntent.Keypad.OnBackspaceLongPressed) {
            // A long press empties the number, resets the emergency flags and drops the matched
            // contact.
            uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        enteredNumber = "",
                        isEmergencyCall = false,
                        isEmergencyCallLabelVisible = false
                    ),
                    matchedContact = null
                )
            }
        } else if (intent == CallsIntent.Keypad.OnCallButtonClicked) {
            // Emergency numbers go to the system dialer. The return skips the rate lookup and the
            // call path.
            if (uiState.value.keypadSubTabState.isEmergencyCall) {
                openKeypadOfSystem(uiState.value.keypadSubTabState.enteredNumber)
                return
            }
            // Pressing call with an empty keypad does not dial. It refills the keypad with the
            // last called number and fetches its rate if that number has at least 8 digits, so a
            // second press places the call.
            if (uiState.value.keypadSubTabState.enteredNumber.isEmpty()) {

                val selectedNumber = sharedPreferencesManager.lastCalledNumber.orEmpty()

                if (selectedNumber.length >= 8) {
                    val userNumber =
                        linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

                    formatAndGetCallRateFromPhoneNumber(
                        listOf(userNumber.ifEmpty { NumberType.ANONYMOUS.serverId }),
                        listOf(selectedNumber),
                        isKeypad = true
                    )
                } else {
                    clearCallRateModel()
                }
                uiState.update {
                    it.copy(
                        keypadSubTabState = it.keypadSubTabState.copy(
                            enteredNumber = selectedNumber
                        )
                    )
                }

            } else {
                // A keypad call always uses the first rate in the model. If the model is null or
                // has no rates, the press does nothing, so the call only happens after a lookup
                // has returned.
                val callRateModel = uiState.value.callRatesV3ModelState.callRateModelV3Model
                callRateModel?.let {
                    if (it.rates.isNotEmpty()) {
                        val result = it.rates.first()

                        // The current user's SIP username is compared with the destination's to
                        // detect a call to oneself.
                        val previousUsername = getSipUsernameOfCurrentUser()


                        // Calling your own number shows the self-calling dialog instead
                        if (previousUsername == result.sipUserName && result.bNumberType == NumberType.DID.serverId
                        ) {
                            uiState.update { state ->
                                state.copy(
                                    isSelfCallingDialogVisible = true
                                )
                            }
                        } else {

                            uiState.update { state ->
                                state.copy(
                                    isSelfCallingDialogVisible = false
                                )
                            }

                            // R2R needs both a non-empty SIP username and a DID destination type.
                            val isR2R =
                                (result.sipUserName?.isNotEmpty() == true && result.bNumberType == NumberType.DID.serverId)
                            // Without microphone permission the call is not started. A permission
                            // event is emitted instead.
                            if (isMicPermissionGranted()) {
                                startUpdateCallingScreenUseCase(
                                    phoneNumber = result.destination ?: "",
                                    rate = result.callRate ?: 0.0,
                                    calledNumber = result.bNumber ?: "",
                                    isR2R = isR2R,
                                    sipUsername = result.sipUserName.orEmpty(),
                                    callRateModel = callRateModel
                                )

                                uiState.update { state ->
                                    state.copy(
                                        tabEvent = CallTabEvent.OpenCalling,
                                        callRatesV3CallResponse = result,
                                        internetConnectionType = getInternetConnectionType(
                                            applicationContext
                                        )
                                    )
                                }
                            } else {
                                uiState.update { state ->
                                    state.copy(
                                        tabEvent = CallTabEvent.OpenMicAndBluetoothPermission,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else if (intent == CallsIntent.Keypad.EmergencyCallLabelMustBeInvisible) {
            uiState.update {
                it.copy(
                    keypadSubTabState = it.keypadSubTabState.copy(
                        isEmergencyCallLabelVisible = false
                    )
                )
            }
        } else if (intent is CallsIntent.Favorites.OnFavoriteDelete) {
            // Favorites are deleted by the string form of their id.
            deleteFavorite(intent.favorite.id.toString())
        } else if (intent is CallsIntent.Favorites.OnAddFavoriteClick) {
            val user = userStateManager.user
            val correctAnalyticsTrackerId = user.analyticsTrackerId
            // The favorite is added with the analytics tracker id of the current user.
            addFavorite(
                contactId = intent.contactId,
                phoneNumber = intent.phoneNumber,
                correctAnalyticsTrackerId,
                sipUsername = intent.sipUserName
            )
        } else if (intent is CallsIntent.Favorites.OnRemoveFavoriteClick) {
            val user = userStateManager.user
            val correctAnalyticsTrackerId = user.analyticsTrackerId
            deleteFavorite(intent.favoriteId)
        } else if (intent is CallsIntent.Favorites.OnFavoriteInfoClicked) {
            // Info only opens when the favorite's contactId matches a loaded contact. Otherwise
            // nothing happens.
            val matchedContact =
                uiState.value.contactsSubTabState.contactList.find { it.id == intent.favorite.contactId }
            matchedContact?.let { contact ->
                uiState.update {
                    // The rate model is cleared when the info screen opens. The next favorite or
                    // recent click then starts without a loaded model and fetches rates again.
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            callRateModelV3Model = null
                        ),
                        matchedContact = null,
                        tabEvent = CallTabEvent.OpenContactInfo(contact)
                    )
                }
            }
        } else if (intent is CallsIntent.Favorites.OnFavoriteClicked) {
            val selectedNumber =
                linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }.orEmpty()

            val aNumber = selectedNumber.ifEmpty { NumberType.ANONYMOUS.serverId }

            val callRateModelV3Model = uiState.value.callRatesV3ModelState.callRateModelV3Model
            val matchedCallRateInResponseAccordingToFavoriteClicked =
                callRateModelV3Model?.rates?.firstOrNull {
                    // A rate counts only if both the destination and the caller line match. A rate
                    // for the same favorite from another line is ignored.
                    it.bNumber == intent.favorite.formattedPhoneNumber && it.aNumber == aNumber
                }

            val previousUsername =
                getSipUsernameOfCurrentUser()
            val currentUsername = matchedCallRateInResponseAccordingToFavoriteClicked?.sipUserName

            // The self-call dialog appears only when a rate model is loaded and its SIP username
            // equals the current user's.
            if (callRateModelV3Model != null && previousUsername == currentUsername) {
                uiState.update {
                    it.copy(
                        isSelfCallingDialogVisible = true
                    )
                }
            } else {
                // The dialog flag is reset only when a model exists. Without one, the state is
                // left as it was.
                if (callRateModelV3Model != null) {
                    uiState.update {
                        it.copy(
                            isSelfCallingDialogVisible = false
                        )
                    }
                }
                if (callRateModelV3Model != null && matchedCallRateInResponseAccordingToFavoriteClicked != null) {
                    if (isMicPermissionGranted()) {
                        startUpdateCallingScreenUseCase(
                            callRateModel = callRateModelV3Model,
                            phoneNumber = matchedCallRateInResponseAccordingToFavoriteClicked.destination
                                ?: "",
                            rate = matchedCallRateInResponseAccordingToFavoriteClicked.callRate
                                ?: 0.0,
                            calledNumber = matchedCallRateInResponseAccordingToFavoriteClicked.bNumber
                                ?: "",
                            isR2R = matchedCallRateInResponseAccordingToFavoriteClicked.bNumberType == NumberType.DID.serverId,
                            sipUsername = matchedCallRateInResponseAccordingToFavoriteClicked.sipUserName
                                ?: ""
                        )
                        uiState.update {
                            it.copy(
                                callRatesV3CallResponse = matchedCallRateInResponseAccordingToFavoriteClicked,
                                tabEvent = CallTabEvent.OpenCalling,
                                internetConnectionType = getInternetConnectionType(
                                    applicationContext
                                )
                            )
                        }
                    } else {
                        uiState.update {
                            it.copy(
                                tabEvent = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                } else {
                    // If no matching rate is loaded, a lookup is started with isFromFavorite =
                    // true instead of calling directly.
                    if (isMicPermissionGranted()) {
                        getCallRateFromPhoneNumber(
                            listOf(aNumber),
                            listOf(intent.favorite.formattedPhoneNumber),
                            isFromFavorite = true
                        )

                    } else {
                        uiState.update {
                            it.copy(
                                tabEvent = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                }
            }

        } else if (intent is CallsIntent.Recent.OnRecentDelete) {
            deleteRecent(intent.recent.id.toString())
        } else if (intent is CallsIntent.Recent.OnRecentClicked) {
            val selectedANumber = intent.recent.aNumber
            val userNumber = userStateManager.user.userNumbersList.find {
                // Lines with an empty number are keyed by the anonymous server id, the same way a
                // recent's aNumber is stored. The result is null if the user no longer has that
                // line.
                it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == selectedANumber
            }
            val isItR2R = intent.recent.isR2R
            val callRateModelV3Model = uiState.value.callRatesV3ModelState.callRateModelV3Model
            val callRateV3Model = callRateModelV3Model?.rates?.find {
                it.bNumber == intent.recent.phoneNumber && it.aNumber == selectedANumber
            }

            val previousUsername =
                getSipUsernameOfCurrentUser()

            val currentUsername =
                callRateV3Model?.sipUserName


            // For recents, the self-call dialog also requires the recent to be R2R.
            if (callRateModelV3Model != null && previousUsername == currentUsername && isItR2R
            ) {
                uiState.update {
                    it.copy(
                        isSelfCallingDialogVisible = true
                    )
                }
            } else {
                if (callRateModelV3Model != null) {
                    uiState.update {
                        it.copy(
                            isSelfCallingDialogVisible = false
                        )
                    }
                }
                // With a model loaded, the contact is matched on the rate's bNumber. If no rate
                // matched, that is an empty string. Without a model, the recent's raw phone number
                // is used.
                val matchedContact = getMatchedContactInfo(
                    if (callRateModelV3Model != null) callRateV3Model?.bNumber.orEmpty() else intent.recent.phoneNumber
                )
                if (callRateModelV3Model != null && callRateV3Model != null) {
                    if (isMicPermissionGranted()) {
                        startUpdateCallingScreenUseCase(
                            callRateModel = callRateModelV3Model,
                            phoneNumber = callRateV3Model.destination.orEmpty(),
                            rate = callRateV3Model.callRate ?: 0.0,
                            calledNumber = callRateV3Model.bNumber.orEmpty(),
                            isR2R = isItR2R,
                            sipUsername = (callRateV3Model.sipUserName)
                                ?: ""
                        )
                        uiState.update {
                            it.copy(
                                tabEvent = CallTabEvent.OpenCalling,
                                selectedRecent = intent.recent,
                                userNumbersModel = userNumber,
                                matchedContact = matchedContact,
                                callRatesV3CallResponse = callRateV3Model,
                                internetConnectionType = getInternetConnectionType(
                                    applicationContext
                                )
                            )
                        }
                    } else {
                        uiState.update {
                            it.copy(
                                tabEvent = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                } else {
                    if (isMicPermissionGranted()) {
                        // The recent, line and contact are stored before the lookup starts, so
                        // state already holds them while the rate request runs.
                        uiState.update {
                            it.copy(
                                selectedRecent = intent.recent,
                                userNumbersModel = userNumber,
                                matchedContact = matchedContact
                            )
                        }
                        getCallRateFromPhoneNumber(
                            listOf(selectedANumber),
                            listOf(
                                intent.recent.phoneNumber
                            ),
                            isFromFavorite = true,
                            isR2R = isItR2R
                        )
                    } else {
                        uiState.update {
                            it.copy(
                                tabEvent = CallTabEvent.OpenMicAndBluetoothPermission,
                            )
                        }
                    }
                }
            }
        } else if (intent is CallsIntent.Recent.OnRecentInfoClicked) {
            val selectedANumber = intent.recent.aNumber
            val userNumber = userStateManager.user.userNumbersList.find {
                it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == selectedANumber
            }
            uiState.update {
                it.copy(
                    callRatesV3ModelState = it.callRatesV3ModelState.copy(
                        callRateModelV3Model = null
                    ),
                    selectedRecent = intent.recent,
                    userNumbersModel = userNumber,
                    tabEvent = CallTabEvent.OpenCallDetail,
                )
            }
        } else if (intent == CallsIntent.Recent.GetRatesOfRecentPhoneNumbers) {
            // The aNumber of the selected recent is mapped back to a user line. If no line
            // matches, the anonymous server id is used. If nothing is selected, an empty
            // destination is sent.
            val selectedANumber =
                userStateManager.user.userNumbersList.find {
                    it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == uiState.value.selectedRecent?.aNumber
                }
            getCallRateFromPhoneNumber(
                listOf(
                    selectedANumber?.getUserNumber()
                        .orEmpty()
                        .ifEmpty { NumberType.ANONYMOUS.serverId }
                ),
                listOf(uiState.value.selectedRecent?.phoneNumber.orEmpty())
            )
        } else if (intent == CallsIntent.Recent.OnCallButtonClicked) {


            val selectedANumber = uiState.value.selectedRecent?.aNumber

            val userNumber = userStateManager.user.userNumbersList.find {
                it.getUserNumber().ifEmpty { NumberType.ANONYMOUS.serverId } == selectedANumber
            }
            val callRateModel = uiState.value.callRatesV3ModelState.callRateModelV3Model
            // Nothing happens until rates are loaded and a recent is selected.
            if (callRateModel != null && selectedANumber != null) {
                val selectedCallRate =
                    callRateModel.rates.find { it.aNumber == selectedANumber && it.bNumber == uiState.value.selectedRecent?.phoneNumber.orEmpty() }
                val matchedContact = getMatchedContactInfo(
                    selectedCallRate?.bNumber.orEmpty()
                )
                // A recent already marked R2R stays R2R. Otherwise R2R is derived from the rate: a
                // non-empty SIP username and a DID number type.
                val isR2R = uiState.value.selectedRecent?.isR2R == true || run {
                    selectedCallRate?.sipUserName?.isNotEmpty() == true && selectedCallRate.bNumberType == NumberType.DID.serverId
                }
                if (isMicPermissionGranted()) {
                    startUpdateCallingScreenUseCase(
                        phoneNumber = selectedCallRate?.destination.orEmpty(),
                        rate = selectedCallRate?.callRate ?: 0.0,
                        calledNumber = uiState.value.selectedRecent?.phoneNumber.orEmpty(),
                        isR2R = isR2R,
                        sipUsername = (selectedCallRate?.sipUserName).orEmpty(),
                        callRateModel = callRateModel,
                        chosenNumber = userNumber
                    )
                    uiState.update { state ->
                        state.copy(
                            tabEvent = CallTabEvent.OpenCalling,
                            callRatesV3CallResponse = selectedCallRate,
                            matchedContact = matchedContact,
                            internetConnectionType = getInternetConnectionType(
                                applicationContext
                            )
                        )
                    }
                } else {
                    uiState.update { state ->
                        state.copy(
                            tabEvent = CallTabEvent.OpenMicAndBluetoothPermission,
                        )
                    }
                }
            }
        } else if (intent is CallsIntent.Recent.OnSMSButtonClicked) {
            // Messaging needs at least one non-anonymous line. Without one, the screen pops back
            // to landing.
            val messageNumber = userStateManager.user.userNumbersList.any { number ->
                number !is UserNumbersModel.Anonymous
            }
            if (messageNumber) {
                val chosenPhoneNumber =
                    uiState.value.selectedRecent?.phoneNumber?.withPlus().orEmpty()
                // Empty numbers and SIP-style addresses containing "@" do not open messaging.
                if (chosenPhoneNumber.isNotEmpty() && !chosenPhoneNumber.contains("@")) {
                    uiState.update {
                        it.copy(
                            tabEvent = CallTabEvent.OpenMessaging(chosenPhoneNumber)
                        )
                    }
                }
            } else {
                uiState.update {
                    it.copy(
                        tabEvent = CallTabEvent.PopBackStackToLanding
                    )
                }
            }
        } else if (intent == CallsIntent.Recent.OnRecentInit) {
            // Opening recents resets the missed-call count. Recents are only fetched when the list
            // is empty.
            linphoneManager.resetMissedCallCount()
            if (uiState.value.recentSubTabState.recentList.isEmpty()) {
                getRecent()
            }
        } else if (intent == CallsIntent.Calling.OnMicButtonPressed) {
            // isMuted is read back from the core after the toggle instead of flipping the local
            // flag. This keeps the button in line with the real microphone state.
            linphoneManager.toggleMicrophone()
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isMuted = !linphoneManager.core.isMicEnabled
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnSpeakerButtonPressed) {
            // If any output other than the earpiece or speaker is present, the device chooser
            // opens instead of toggling. Bluetooth output counts as "speaker enabled" in this
            // state.
            if (linphoneManager.latestAudioDeviceList.value.any { audioDevice -> audioDevice.type != AudioDevice.Type.Earpiece && audioDevice.type != AudioDevice.Type.Speaker }) {
                uiState.update {
                    it.copy(
                        callingState = it.callingState.copy(
                            isSpeakerEnabled =
                            (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                            isAudioDeviceListVisible = true,
                            outputAudioDevice = linphoneManager.core.currentCall?.outputAudioDevice
                        )
                    )
                }
            } else {
                linphoneManager.toggleSpeaker()
                uiState.update {
                    it.copy(
                        callingState = it.callingState.copy(
                            isSpeakerEnabled =
                            (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                            isAudioDeviceListVisible = false,
                            outputAudioDevice = linphoneManager.core.currentCall?.outputAudioDevice
                        )
                    )
                }
            }
        } else if (intent == CallsIntent.Calling.AudioDeviceListDialogMustBeUnVisible) {
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isSpeakerEnabled =
                        (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                        isAudioDeviceListVisible = false
                    )
                )
            }
        } else if (intent is CallsIntent.Calling.OnAudioDeviceSelected) {
            linphoneManager.setAudioDevice(intent.audioDevice)
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isSpeakerEnabled =
                        (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth),
                        isAudioDeviceListVisible = false,
                        outputAudioDevice = linphoneManager.core.currentCall?.outputAudioDevice
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnKeypadButtonPressed) {
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isKeypadVisible = !it.callingState.isKeypadVisible
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnKeypadHidePressed) {
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isKeypadVisible = false
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnCallEndButtonPressed) {
            // The variable holds the core, not a count. callsNb is read before hangUp(), so a
            // value of 1 or less means the call being ended was the last one, and only then is the
            // screen reset and navigated back.
            val numberOfCalls = linphoneManager.core
            val isCallEnded = numberOfCalls.callsNb <= 1
            linphoneManager.hangUp()
            if (isCallEnded) {
                // Resets the keypad entry and all call-screen toggles before navigating back.
                clearEnteredPhoneNumber()
                uiState.update {
                    it.copy(
                        tabEvent = CallTabEvent.NavigateBackAfterCallEnd,
                        callingState = it.callingState.copy(
                            isSpeakerEnabled = false,
                            isMuted = false,
                            isKeypadVisible = false,
                            enteredNumberOnCallingScreen = "",
                            isAudioDeviceListVisible = false
                        )
                    )
                }
            }
        } else if (intent is CallsIntent.Calling.OnDigitPressed) {
            // Only the first character is sent as DTMF. The whole digit string is appended to the
            // on-screen entry.
            linphoneManager.sendDTMF(intent.digit.first())
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        enteredNumberOnCallingScreen = it.callingState.enteredNumberOnCallingScreen + intent.digit
                    )
                )
            }
        } else if (intent == CallsIntent.Calling.OnReadyToNavigateToLanding) {
            // Navigation back only happens once the core reports zero calls.
            if (linphoneManager.core.callsNb == 0) {
                clearEnteredPhoneNumber()
                uiState.update {
                    it.copy(
                        tabEvent = CallTabEvent.NavigateBackAfterCallEnd,
                        callingState = it.callingState.copy(
                            isSpeakerEnabled = false,
                            isMuted = false,
                            isKeypadVisible = false,
                            enteredNumberOnCallingScreen = "",
                            isAudioDeviceListVisible = false
                        )
                    )
                }
            }
        } else if (intent == CallsIntent.Calling.OnCallBackButtonPressed) {

            // The model cached in UI state is used first, with the manager's cached model as the
            // fallback. Here isR2R depends only on a non-empty SIP username and does not check the
            // number type.
            val callRateModel = uiState.value.callRatesV3ModelState.cachedCallRateModelV3Model
                ?: linphoneManager.cachedCallRateModelV3Model.value
            callRateModel?.let {
                if (it.rates.isNotEmpty()) {
                    val callRateResponse = it.rates.first()
                    startUpdateCallingScreenUseCase(
                        phoneNumber = callRateResponse.destination ?: "",
                        rate = callRateResponse.callRate ?: 0.0,
                        calledNumber = callRateResponse.bNumber ?: "",
                        isR2R = callRateResponse.sipUserName.isNullOrEmpty().not(),
                        sipUsername = callRateResponse.sipUserName.orEmpty(),
                        callRateModel = callRateModel
                    )

                    uiState.update { state ->
                        state.copy(
                            callingState = state.callingState.copy(
                                isSpeakerEnabled =
                                (linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Speaker || linphoneManager.core.currentCall?.outputAudioDevice?.type == AudioDevice.Type.Bluetooth)
                            ),
                        )
                    }
                }
            }
        } else if (intent == CallsIntent.Calling.OnSwapButtonPressed) {
        } else if (intent == CallsIntent.Incoming.OnAcceptButtonPressed) {

            // The incoming-call notification service is stopped before the call is answered.
            applicationContext.stopService(
                Intent(
                    applicationContext,
                    CallNotificationService::class.java
                )
            )
            linphoneManager.acceptIncomingCall()
            uiState.update {
                it.copy(
                    callingState = it.callingState.copy(
                        isKeypadVisible = false,
                        enteredNumberOnCallingScreen = ""
                    ),
                    tabEvent = CallTabEvent.OpenCalling,
                    internetConnectionType = getInternetConnectionType(
                        applicationContext
                    )
                )
            }
        } else if (intent == CallsIntent.Incoming.OnDeclineButtonPressed) {

            // The incoming-call notification service is stopped before the call is declined.
            applicationContext.stopService(
                Intent(
                    applicationContext,
                    CallNotificationService::class.java
                )
            )
            linphoneManager.declineIncomingCallAndRestoreUi()

            // This is read after the decline. If another call is still connecting or active, the
            // user returns to the calling screen instead of leaving.
            val hasConnectingOrActiveCall = linphoneManager.hasConnectingOrActiveCall.value
            clearEnteredPhoneNumber()
            uiState.update {
                it.copy(
                    tabEvent = if (hasConnectingOrActiveCall) {
                        CallTabEvent.OpenCalling
                    } else {
                        CallTabEvent.NavigateBackAfterCallEnd
                    }
                )
            }
        } else if (intent == CallsIntent.Incoming.OnReadyToNavigateToLanding) {
            // Leaves the incoming screen after clearing the keypad entry.
            clearEnteredPhoneNumber()
            uiState.update {
                it.copy(tabEvent = CallTabEvent.NavigateBackAfterCallEnd)
            }
        } else if (intent is CallsIntent.Common.OnTabIndexChanged) {
            // Switching tabs drops the selected recent and its line.
            uiState.update {
                it.copy(
                    tabIndex = intent.index,
                    tabEvent = CallTabEvent.ScrollToPage(intent.index),
                    selectedRecent = null,
                    userNumbersModel = null
                )
            }
        } else if (intent == CallsIntent.Common.OnCallsTabInit) {
            // User numbers are fetched only if none are loaded. The matched contact is kept while
            // a call is in progress, so the calling screen still shows it.
            val isUserNumbersFetched = userStateManager.user.userNumbersList.isNotEmpty()
            if (isUserNumbersFetched.not()) {
                getUserNumbers()
            }
            clearCallRateModel()
            if (linphoneManager.core.inCall().not()) {
                clearMatchedContact()
            }
            clearSelectedRecent()
            clearMessageUserNumber()

        } else if (intent == CallsIntent.Common.OnTopCallCardClicked) {
            uiState.update {
                it.copy(
                    tabEvent = CallTabEvent.OnTopCallCardClicked
                )
            }
        } else if (intent == CallsIntent.Common.OnTopCallCardEndClicked) {
            // Hang up only when a call is current.
            linphoneManager.core.currentCall?.let {
                linphoneManager.hangUp()
            }
        } else if (intent is CallsIntent.Common.OnCallDeeplink) {
            val selectedANumber =
                linphoneManager.selectedUserNumber.value?.let { it.getUserNumber() }
                    .orEmpty()
                    .ifEmpty { NumberType.ANONYMOUS.serverId }

            // A stored aNumber preference takes priority over the current line selection for
            // deeplinks. The anonymous server id is the last fallback.
            val aNumber = sharedPreferencesManager.selectedANumber.ifEmpty {
                selectedANumber
            }

            formatAndGetCallRateFromPhoneNumber(
                listOf(aNumber), listOf(intent.bNumber),
                isKeypad = true,
                isDeeplink = true
            )
        } else if (intent == CallsIntent.Common.OnCallDeeplinkReady) {
            val callRateModel =
                uiState.value.callRatesV3ModelState.callRateModelV3Model
            callRateModel?.let {
                if (callRateModel.rates.isNotEmpty()) {
                    val callRateV3Model = callRateModel.rates.first()
                    val isR2R =
                        callRateV3Model?.sipUserName.orEmpty()
                            .isNotEmpty() && callRateV3Model?.bNumberType == NumberType.DID.serverId
                    startUpdateCallingScreenUseCase(
                        phoneNumber = callRateV3Model.destination.orEmpty(),
                        rate = callRateV3Model.callRate ?: 0.0,
                        calledNumber = callRateV3Model.bNumber.orEmpty(),
                        isR2R = isR2R,
                        sipUsername = callRateV3Model.sipUserName.orEmpty(),
                        callRateModel = callRateModel
                    )
                    uiState.update {
                        it.copy(
                            callRatesV3CallResponse = callRateV3Model,
                            tabEvent = CallTabEvent.OpenCallingAfterDeeplink,
                            internetConnectionType = getInternetConnectionType(
                                applicationContext
                            )
                        )
                    }
                    // The model is cleared right after the call starts, so a later keypad press
                    // cannot reuse this rate.
                    clearCallRateModel()
                }
            }
        } else if (intent == CallsIntent.Common.E2EEncryptionInfoBottomSheetMustBeVisible) {
            uiState.update {
                it.copy(
                    isE2EEncryptionInfoBottomSheetVisible = true
                )
            }
        } else if (intent == CallsIntent.Common.E2EEncryptionInfoBottomSheetMustBeInVisible) {
            uiState.update {
                it.copy(
                    isE2EEncryptionInfoBottomSheetVisible = false
                )
            }
        } else if (intent == CallsIntent.Common.YouCantCallOrMessageYourselfDialogMustBeUnVisible) {
            // Closing the self-call dialog also clears the rate model. The next keypad press then
            // needs a fresh lookup and cannot reach the same own-number rate again.
            clearCallRateModel()
            uiState.update { state ->
                state.copy(
                    isSelfCallingDialogVisible = false
                )
            }
        } else if (intent == CallsIntent.Common.NavigateToMessages) {
            navigateToMessages()
        }
    }
}
