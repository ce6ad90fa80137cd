/*
 * Keeps the message details screen state as one MessageDetailsState in a StateFlow and changes it
 * in response to the user intents passed to onIntent. Simple intents flip dialog and bottom-sheet
 * flags or record a one-shot event. Other intents start one of three use-case flows, for details,
 * contact info or a call, in viewModelScope, and each sets isLoading while it runs. Init should
 * come first: it stores the screen type that the call, contact and number-change branches read,
 * and while that is null the call and contact branches launch nothing. An event stays in the state
 * until the UI calls clearEvent.
 */
package com.bratevo.bratevo.presentation.landing.messages.details

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.call.StartCallUseCase
import com.bratevo.bratevo.domain.usecase.messages.MessageDetailsUseCase
import com.bratevo.bratevo.domain.usecase.messages.OpenContactInfoUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationViewModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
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
import timber.log.Timber

@HiltViewModel
class MessageDetailsViewModel @Inject constructor(
    private val messageDetailsUseCase: MessageDetailsUseCase,
    private val openContactInfoUseCase: OpenContactInfoUseCase,
    private val startCallUseCase: StartCallUseCase,
    private val linphoneManager: BratevoLinphoneManager,
    appEventTracker: AppEventTracker
): AnalyticsBaseViewModel(appEventTracker) {

    private val mutableUiState: MutableStateFlow<MessageDetailsState> =
        MutableStateFlow(MessageDetailsState())
    /**
     * The same flow is exposed under the read-only StateFlow type, so observers read the state and
     * change it through onIntent and clearEvent.
     */
    val uiState: StateFlow<MessageDetailsState>
        get() = mutableUiState

    fun onIntent(intent: MessageDetailsIntent) {
        when (intent) {
            is MessageDetailsIntent.Init -> {
                mutableUiState.update {
                    it.copy(screenType = intent.screenType)
                }
                // The screen type is stored first, so the state already holds the type the details
                // request is made for.
                getDetails(intent.screenType)
            }
            // Navigation is modelled as an event field in the state rather than as a separate
            // stream, so it remains set until clearEvent.
            MessageDetailsIntent.NavigateUp -> {
                mutableUiState.update {
                    it.copy(
                        event = MessageDetailsEvent.NavigateUp
                    )
                }
            }
            MessageDetailsIntent.OnCallClick -> {
                // A suspended number shows its dialog instead of starting the call
                ConversationViewModel.run { mutableUiState.value.screenType?.selectedANumber.checkSuspendedDialog() }?.let { selectedNumber ->
                    mutableUiState.update {
                        it.copy(
                            suspendedDialogPhoneNumber = selectedNumber
                        )
                    }
                    // The return leaves onIntent, so no call starts while the suspended-number
                    // dialog is pending.
                    return
                }

                // When no A number is selected, the use case gets an empty string as aNumber,
                // while bNumber always comes from the friend's E.164 number.
                mutableUiState.value.screenType?.let { screenType ->
                    startCall(
                        aNumber = screenType.selectedANumber?.phoneNumber?.number?.toE164().orEmpty(),
                        bNumber = screenType.domainFriend.phoneNumberE164
                    )
                }
            }
            MessageDetailsIntent.OnContactDetailsClick -> {
                // The safe calls skip opening contact info when Init has not stored a screen type
                // yet.
                mutableUiState.value.screenType?.domainFriend?.let {
                    openContactInfo(
                        domainFriend = it
                    )
                }
            }
            MessageDetailsIntent.OnEnd2EndDialogClick -> {
                mutableUiState.update {
                    it.copy(
                        isE2EDialogVisible = true
                    )
                }
            }
            MessageDetailsIntent.OnEnd2EndDialogDismiss -> {
                mutableUiState.update {
                    it.copy(
                        isE2EDialogVisible = false
                    )
                }
            }
            MessageDetailsIntent.OnNumberSelectClick -> {
                mutableUiState.update {
                    it.copy(
                        isSelectNumberBottomSheetVisible = true
                    )
                }
            }
            MessageDetailsIntent.OnSelectNumberDismiss -> {
                mutableUiState.update {
                    it.copy(
                        isSelectNumberBottomSheetVisible = false
                    )
                }
            }
            is MessageDetailsIntent.OnUserNumberChange -> {
                // Both screen type variants take the new number in one atomic update, which also
                // closes the number sheet. A null screen type stays null.
                mutableUiState.update { state ->
                    state.copy(
                        screenType = when(val screenType = state.screenType) {
                            is ConversationScreenType.Draft -> {
                                screenType.copy(selectedANumber = intent.selected)
                            }
                            is ConversationScreenType.Existing -> {
                                screenType.copy(selectedANumber = intent.selected)
                            }
                            // With no screen type there is nothing to update, and the getDetails
                            // call below is skipped as well.
                            null -> {
                                state.screenType
                            }
                        },
                        isSelectNumberBottomSheetVisible = false
                    )
                }

                // The stored screenType above already holds the newly selected number, so the
                // details request uses it as it is.
                mutableUiState.value.screenType?.let { screenType ->
                    getDetails(screenType = screenType)
                }
            }
            is MessageDetailsIntent.OnUserNumberDetailClicked -> {
                // The subscription id travels inside the event, so the UI can open that purchased
                // number's detail.
                mutableUiState.update {
                    it.copy(
                        event = MessageDetailsEvent.PurchasedNumberDetail(
                            subscriptionId = intent.subscriptionId
                        )
                    )
                }
            }
            // Clearing the stored number is what hides the suspended dialog, since the number is
            // set only when a suspended number blocks a call.
            MessageDetailsIntent.OnSuspendedDialogDismiss -> {
                mutableUiState.update {
                    it.copy(
                        suspendedDialogPhoneNumber = null
                    )
                }
            }
        }
    }

    /**
     * Each call launches a new collection. The Job is not kept, so a later call, such as after a
     * number change, runs alongside an earlier one and does not cancel it.
     */
    private fun getDetails(screenType: ConversationScreenType) {
        messageDetailsUseCase.invoke(screenType)
            .onStart {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch {
                Timber.e("getDetails:" + it.toString())
            }
            .onEach {
                // Only the rate and number fields are replaced, so the screen type and any pending
                // event are kept.
                mutableUiState.update { state ->
                    state.copy(
                        callRate = it.callRate,
                        smsRate = it.smsRate,
                        userNumbers = it.aNumbers
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each contact the use case emits becomes a ContactInfo event. With several emissions, each
     * one overwrites the last unless the UI clears it in between.
     */
    private fun openContactInfo(domainFriend: DomainFriend) {
        openContactInfoUseCase.invoke(domainFriend)
            .onStart {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch {
                Timber.e("openContactInfo:" + it.toString())
            }
            .onEach { contact ->
                mutableUiState.update {
                    it.copy(
                        event = MessageDetailsEvent.ContactInfo(contact)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun startCall(aNumber: String, bNumber: String) {
        startCallUseCase.invoke(aNumber, bNumber)
            .onStart {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch {
                Timber.e("startCall:" + it.toString())
            }
            .onEach { domainResponse ->
                linphoneManager.updateCachedCallRateModelV3Model(domainResponse)
                mutableUiState.update {
                    it.copy(
                        event = MessageDetailsEvent.CallScreen
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A StateFlow replays its latest value to new collectors, so an event that is not cleared
     * would be handled again. The UI should call this after acting on an event.
     */
    fun clearEvent() {
        mutableUiState.update {
            it.copy(
                event = null
            )
        }
    }


}
