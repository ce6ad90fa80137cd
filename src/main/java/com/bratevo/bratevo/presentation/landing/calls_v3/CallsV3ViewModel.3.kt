package com.bratevo.bratevo.presentation.landing.calls_v3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CallsV3ViewModel @Inject constructor(
    private val analyticsHandler: AnalyticsHandler,
    private val userStateManager: UserStateManager,
    private val linphoneManager: BratevoLinphoneManager,
    @ApplicationContext val applicationContext: Context
) : AnalyticsBaseViewModel(analyticsHandler, userStateManager) {

    private val uiState = MutableStateFlow(CallsTabState())

    // Handles contact-related intents: loads contacts, resolves call rates, starts calls,
    // messaging, email and number screens, and updates the shared UI state.
    private fun handleContactsIntent(intent: CallsIntent.Contacts) {
        when (intent) {
            CallsIntent.Contacts.GetContacts -> {
                getContacts(userStateManager.user.analyticsTrackerId)
            }

            is CallsIntent.Contacts.GetRatesOfContactPhoneNumbers -> {
                // Each user number that resolves to an empty string is sent as "ANONYMOUS", so the
                // list keeps one entry per user number.
                val userNumbers = userStateManager.user.userNumbersList.map { number ->
                    getUserNumber(number).ifEmpty { "ANONYMOUS" }
                }
                val phoneNumbers = arrayListOf<String>()
                intent.contact.phoneNumbers.forEach { phoneNumber ->
                    phoneNumbers.add(phoneNumber.formattedPhoneNumber)
                }
                // Email addresses go into the same list as phone numbers, so rates are requested
                // for both in a single call.
                intent.contact.emailAddresses.forEach { emailAddress ->
                    phoneNumbers.add(emailAddress.emailAddress)
                }

                getCallRateFromPhoneNumber(
                    userNumbers = userNumbers,
                    friendsNumbersList = phoneNumbers
                )
            }

            is CallsIntent.Contacts.OnContactClick -> {
                // The previous contact's rates and matched contact are cleared here, so a call
                // started from the next contact's screen cannot use them before its own rates
                // arrive.
                uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            callRateModelV3Model = null
                        ),
                        callEvent = CallTabEvent.OpenContactInfo(intent.contact),
                        matchedContactInfo = null
                    )
                }
            }

            CallsIntent.Contacts.MultiplePhoneNumberListDialogMustBeVisible -> {
                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            isSelectingMultipleNumber = true,
                        )
                    )
                }
            }

            CallsIntent.Contacts.MultiplePhoneNumberListDialogMustBeInvisible -> {
                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            isSelectingMultipleNumber = false,
                        )
                    )
                }
            }

            is CallsIntent.Contacts.OnCallButtonClicked -> {
                // With no selected number, or one that resolves to empty, the anonymous server id
                // is used, which must match the aNumber the rates were fetched with.
                val selectedUserNumber = linphoneManager.selectedUserNumber.value
                    ?.let { getUserNumber(it) }.orEmpty()
                    .ifEmpty { NumberType.ANONYMOUS.serverId }

                // Without loaded rates the click does nothing: no call starts and no permission
                // prompt is shown.
                val currentEffectiveCost = uiState.value.callRatesV3ModelState.callRateModelV3Model
                    ?: return

                // A rate matches only when both the caller number and the dialled number agree;
                // otherwise the call starts with an empty destination and a rate of 0.0.
                val isValidR2RCall = currentEffectiveCost.rates.find {
                    (it.aNumber == selectedUserNumber) && (it.bNumber == intent.formattedPhoneNumber)
                }
                val friendsNumber = isValidR2RCall?.bNumber ?: ""
                val matchedContactInfo = getMatchedContactInfo(friendsNumber)

                // The call is treated as R2R when the screen says so, or when the matched number
                // is a DID with a SIP user name.
                val isR2RCall = intent.isR2R || (isValidR2RCall?.bNumberType == NumberType.DID.serverId
                    && !isValidR2RCall?.sipUserName.isNullOrEmpty())

                // The rate lookup runs before the permission check, but nothing is started or
                // stored unless the microphone permission is granted.
                if (isMicPermissionGranted()) {
                    startUpdateCallingScreenUseCase(
                        destinationCountry = isValidR2RCall?.destination ?: "",
                        callRate = isValidR2RCall?.callRate ?: 0.0,
                        friendsNumber = isValidR2RCall?.bNumber ?: "",
                        isR2RCall = isR2RCall,
                        sipUserName = if (isR2RCall) {
                            // A SIP user name is passed only for R2R calls; other calls get an
                            // empty one even if the rate carries it.
                            isValidR2RCall?.sipUserName ?: ""
                        } else {
                            ""
                        },
                        callRateV3Model = currentEffectiveCost
                    )
                    uiState.update { state ->
                        state.copy(
                            connectionType = getInternetConnectionType(applicationContext),
                            callEvent = CallTabEvent.OpenCalling,
                            usedCallRateV3Model = if (isR2RCall) {
                                isValidR2RCall
                            } else {
                                // The stored rate has its SIP user name removed for non-R2R calls,
                                // keeping it consistent with what was passed to the calling
                                // screen.
                                isValidR2RCall?.copy(sipUserName = "")
                            },
                            matchedContactInfo = matchedContactInfo
                        )
                    }
                } else {
                    uiState.update { state ->
                        state.copy(
                            callEvent = CallTabEvent.OpenMicAndBluetoothPermission
                        )
                    }
                }
            }

            CallsIntent.Contacts.OnR2RCallButtonClick -> {
                val callRateModelV3Model = uiState.value
                    .callRatesV3ModelState.callRateModelV3Model ?: return
                // Takes the first rate with a non-blank SIP user name, whatever the selected user
                // number or dialled number is.
                val isValidR2RCall = callRateModelV3Model.rates.find {
                    (!it.sipUserName.isNullOrBlank())
                }
                // With no such rate the call still starts as R2R, with an empty number,
                // destination and SIP user name.
                val friendsNumber = isValidR2RCall?.bNumber ?: ""
                val matchedContactInfo = getMatchedContactInfo(friendsNumber)

                if (isMicPermissionGranted()) {
                    startUpdateCallingScreenUseCase(
                        destinationCountry = isValidR2RCall?.destination ?: "",
                        callRate = isValidR2RCall?.callRate ?: 0.0,
                        friendsNumber = isValidR2RCall?.bNumber ?: "",
                        isR2RCall = true,
                        sipUserName = isValidR2RCall?.sipUserName ?: "",
                        callRateV3Model = callRateModelV3Model
                    )
                    uiState.update { state ->
                        state.copy(
                            connectionType = getInternetConnectionType(applicationContext),
                            callEvent = CallTabEvent.OpenCalling,
                            usedCallRateV3Model = isValidR2RCall,
                            matchedContactInfo = matchedContactInfo
                        )
                    }
                } else {
                    uiState.update { state ->
                        state.copy(
                            callEvent = CallTabEvent.OpenMicAndBluetoothPermission
                        )
                    }
                }
            }

            CallsIntent.Contacts.OnClearSearch -> {
                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            searchQuery = TextFieldValue()
                        )
                    )
                }
                // Runs after the state update so the grouping reads the cleared query.
                updateGroupedContacts()
            }

            is CallsIntent.Contacts.OnContactsPermissionUpdate -> updateContactsPermission(
                permissionState = intent.state
            )

            CallsIntent.Contacts.UserNumbersBottomSheetMustBeVisible -> uiState.update {
                it.copy(
                    userNumbersModelState = it.userNumbersModelState.copy(
                        isSelectNumberBottomSheetShown = true
                    )
                )
            }

            CallsIntent.Contacts.UserNumbersBottomSheetMustBeUnVisible -> uiState.update {
                it.copy(
                    userNumbersModelState = it.userNumbersModelState.copy(
                        isSelectNumberBottomSheetShown = false
                    )
                )
            }

            is CallsIntent.Contacts.OnUserNumberChanged -> {
                linphoneManager.updateSelectedUserNumber(
                    intent.userNumberItem
                )
            }

            is CallsIntent.Contacts.OnSearchQueryChanged -> {
                uiState.update { state ->
                    state.copy(
                        contactsSubTabState = state.contactsSubTabState.copy(
                            searchQuery = intent.query
                        )
                    )
                }
                // Runs after the state update so the grouping reads the new query.
                updateGroupedContacts()
            }

            CallsIntent.Contacts.OnGetBratevoNumberClicked -> {
                // Send analytics event
                sendGetANumberClickedEvent()

                uiState.update {
                    it.copy(callEvent = CallTabEvent.OpenNumber)
                }
            }

            CallsIntent.Contacts.OnVerifyNumberClicked -> {
                // Send analytics event
                sendVerifyNumberClickedEvent()

                uiState.update {
                    it.copy(callEvent = CallTabEvent.OpenVerify)
                }
            }

            CallsIntent.Contacts.OnBlockUserClick -> {

            }

            is CallsIntent.Contacts.OnR2RSMSButtonClick -> {
                // A user whose numbers are all anonymous cannot message and is sent back to the
                // landing screen.
                val hasBratevoNumber = userStateManager.user.userNumbersList
                    .firstOrNull { it !is UserNumbersModel.Anonymous } != null

                if (hasBratevoNumber) {
                    val isValidR2RCall = uiState.value
                        .callRatesV3ModelState.callRateModelV3Model?.rates?.find {
                            (!it.sipUserName.isNullOrBlank())
                        }
                    // When no rate has a SIP user name, no event is emitted.
                    isValidR2RCall?.let { model ->
                        uiState.update {
                            it.copy(
                                callEvent = CallTabEvent.OpenMessaging(model.bNumber.withPlus())
                            )
                        }
                    }
                } else {
                    uiState.update {
                        it.copy(callEvent = CallTabEvent.PopBackStackToLanding)
                    }
                }
            }

            is CallsIntent.Contacts.OnSMSButtonClick -> {
                // The same check as the R2R SMS branch: at least one number that is not anonymous
                // is needed.
                val hasBratevoNumber = userStateManager.user.userNumbersList
                    .any { it !is UserNumbersModel.Anonymous }

                if (hasBratevoNumber) {
                    uiState.update {
                        it.copy(
                            callEvent = CallTabEvent.OpenMessaging(
                                phoneNumber = intent.formattedPhoneNumber.withPlus()
                            )
                        )
                    }
                } else {
                    uiState.update {
                        it.copy(callEvent = CallTabEvent.PopBackStackToLanding)
                    }
                }
            }

            is CallsIntent.Contacts.OnUserNumberDetailClicked -> {
                uiState.update { state ->
                    state.copy(
                        callEvent = CallTabEvent.OpenPurchasedNumberDetail(intent.subscriptionId)
                    )
                }
            }

            CallsIntent.Contacts.OnContactInfoBack -> {
                // The rates are cleared before leaving, so the next contact does not start with
                // this contact's rates.
                clearCallRateModel()
                uiState.update { state ->
                    state.copy(
                        callEvent = CallTabEvent.BackFromContactInfo
                    )
                }
            }

            is CallsIntent.Contacts.OnEmailClick -> {
                val emailUri = "mailto:${intent.email}"
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(emailUri)
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                    // Needed because the activity is started from the application context, not
                    // from an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    applicationContext.startActivity(this)
                }
            }
        }
    }

}
