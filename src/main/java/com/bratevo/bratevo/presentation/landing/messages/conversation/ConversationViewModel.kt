/*
 * Drives a single conversation screen. The friend is saved as JSON in the SavedStateHandle, turned
 * into a chat room session, and that session feeds the paged message stream and the room-event
 * observation. Screen state lives in one MutableStateFlow that onIntent and the use-case flows
 * change by copying it. Sent messages appear at once in a separate pending list, and delivery
 * states from the tracker are kept in a map keyed by message id. An Init intent has to come first,
 * because every later intent reads screenType, and a Draft only gets a session once createRoom has
 * saved the returned friend.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.data.di.ApplicationScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.bratevo.bratevo.common.MessagesNotificationManager
import com.bratevo.bratevo.common.generateUniqueMessageId
import com.bratevo.bratevo.common.isMessagingEnabled
import com.bratevo.bratevo.common.isSamePhoneNumber
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.messages.ChatRoomEventObserver
import com.bratevo.bratevo.domain.messages.ChatRoomSession
import com.bratevo.bratevo.domain.messages.ChatRoomSessionFactory
import com.bratevo.bratevo.domain.messages.MessagePagingRepository
import com.bratevo.bratevo.domain.messages.MessageStateTracker
import com.bratevo.bratevo.domain.messages.RegistrationStatusObserver
import com.bratevo.bratevo.domain.messages.UnreadCountObserver
import com.bratevo.bratevo.domain.model.SipRegistrationState
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.ChatRoomEvent
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.call.StartCallUseCase
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.domain.usecase.messages.CreateChatRoomUseCase
import com.bratevo.bratevo.domain.usecase.messages.HeaderChipsUseCase
import com.bratevo.bratevo.domain.usecase.messages.SendMessageUseCase
import com.bratevo.bratevo.domain.usecase.messages.TryAgainMessageUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.BalanceBanner
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * Hilt builds this with its dependencies. The application-scoped CoroutineScope is used only by
 * sendClickedQuickFundOptionEvent, so that analytics work is not cancelled with viewModelScope.
 */
@HiltViewModel
class ConversationViewModel
@Inject
constructor(
    internal val sessionFactory: ChatRoomSessionFactory,
    private val headerChipsUseCase: HeaderChipsUseCase,
    private val createChatRoomUseCase: CreateChatRoomUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    internal val messagePagingRepository: MessagePagingRepository,
    internal val chatRoomEventObserver: ChatRoomEventObserver,
    private val tryAgainMessageUseCase: TryAgainMessageUseCase,
    private val startCallUseCase: StartCallUseCase,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val userStateManager: UserStateManager,
    private val linphoneManager: BratevoLinphoneManager,
    private val savedStateHandle: SavedStateHandle,
    internal val messagesNotificationManager: MessagesNotificationManager,
    messageStateTracker: MessageStateTracker,
    registrationStatusObserver: RegistrationStatusObserver,
    unreadCountObserver: UnreadCountObserver,
    appEventTracker: AppEventTracker,
    @ApplicationScope private val appScope: CoroutineScope,
) : AnalyticsBaseViewModel(appEventTracker) {

    // Each tracker event replaces the entry for its message id, so the latest state reported for
    // an id wins. The map is emptied in onCleared.
    private val _realtimeMessageStates = MutableStateFlow<Map<String, ChatMessageState>>(emptyMap())
    val realtimeMessageStates: StateFlow<Map<String, ChatMessageState>> = _realtimeMessageStates.asStateFlow()

    // Newest first and never more than 50 entries. sendMessage adds entries and marks them
    // NotDelivered on failure. tryAgainMessage removes an entry when its retry flow emits.
    private val _pendingMessages = MutableStateFlow<List<MessageModel.Chat>>(emptyList())
    val pendingMessages: StateFlow<List<MessageModel.Chat>> = _pendingMessages.asStateFlow()

    // A count is passed on only after it has held for 2 seconds. The flow starts at 0, and the
    // upstream stays collected for 5 seconds after the last subscriber leaves.
    val unreadChatMessageCount = unreadCountObserver.observe()
        .debounce(2.seconds)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    // Starts as Ok, so nothing reports a registration problem until the observer has held a status
    // for 2 seconds.
    val registrationStatus = registrationStatusObserver.status
        .debounce(2.seconds)
        .stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        SipRegistrationState.Ok
    )

    // The saved JSON string defaults to empty, which maps to null. Any other value is parsed into
    // a DomainFriend. activeSession collects this eagerly, so in practice it stays subscribed for
    // the view model's life.
    val conversationIdFlow: StateFlow<DomainFriend?> = savedStateHandle.getStateFlow(DOMAIN_FRIEND_ID, "")
        .map { friendJson -> friendJson.takeIf { it.isNotEmpty() }?.let { DomainFriend.run { it.toDomainFriend() } } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // A friend equal to the one before it is dropped here, so saving the same friend again does
    // not build a new session.
    private val activeFriendFlow = conversationIdFlow
        .filterNotNull()
        .distinctUntilChanged()

    // Eagerly started so that sendMessage and tryAgainMessage can read .value synchronously. It is
    // null until the first friend is saved, and a new session is created for each distinct friend.
    private val activeSession: StateFlow<ChatRoomSession?> =
        activeFriendFlow
            .map { friend -> sessionFactory.create(friend) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The explicit backing field makes uiState read-only outside the class while code inside can
    // call update on the MutableStateFlow.
    val uiState: StateFlow<ConversationState>
        field = MutableStateFlow(ConversationState())

    // transformLatest cancels the previous session's paging stream when the session changes.
    // cachedIn keeps the loaded pages in viewModelScope so a new collector reuses them.
    val messages = activeSession
        .filterNotNull()
        .transformLatest { session ->
            emitAll(messagePagingRepository.getMessagesStream(session))
        }
        .cachedIn(viewModelScope)

    init {
        // When a message arrives on one of the user's own numbers, that number becomes the
        // selected A-number. A number not in the user's list is ignored. An error ends this
        // observation for the rest of the view model's life. collectActiveSession marks the room
        // read and reloads the thread on each burst of room events.
        activeSession
            .filterNotNull()
            .flatMapLatest { session -> flow<ChatRoomEvent> { collectActiveSession(this@ConversationViewModel, session) } }
            .onEach { event ->
                event.lastReceivedANumber?.let { updatedSelectedNumber ->
                    val selectedANumber = userStateManager.getUser().userNumbersList
                        .onlyNumbers()
                        .find { it.phoneNumber.number.toE164().isSamePhoneNumber(updatedSelectedNumber) }

                    // Goes through updateSelectedANumber, so the selection only changes on an
                    // Existing screen, and header chips are fetched again.
                    selectedANumber?.let { updateSelectedANumber(it) }
                }
            }
            .catch { error ->
                Timber.tag(TAG).e(error)
            }
            .launchIn(viewModelScope)

        // Runs for the whole view model life, independent of which session is active.
        messageStateTracker.states
            .onEach { event ->
                _realtimeMessageStates.update { it + (event.messageId to event.state) }
            }
            .launchIn(viewModelScope)
    }

    // Every branch either updates uiState synchronously or launches a flow in viewModelScope.
    // Values put in uiState.event stay there until clearEvent is called.
    fun onIntent(intent: ConversationIntent) {
        when (intent) {
            is ConversationIntent.Init -> {
                // A Draft starts loading until createRoom's onCompletion clears it. Calling is
                // offered only when the friend has an E.164 number.
                uiState.update { it.copy(isLoading = intent.type is ConversationScreenType.Draft, isCallToPersonAvailable = intent.type.domainFriend.phoneNumberE164.isNotEmpty()) }
                // screenType is written synchronously here, so intents that arrive later can read
                // it. The header chips result arrives asynchronously and may then override
                // bottomType.
                updateScreenType(intent.type)
                getHeaderChips(screenType = intent.type)

                // A Draft first needs a room. An Existing friend is saved straight away, which
                // through activeSession creates the chat room session.
                when (val type = intent.type) {
                    is ConversationScreenType.Draft -> createRoom(type)
                    is ConversationScreenType.Existing -> saveFriend(type.domainFriend)
                }
            }

            is ConversationIntent.OnMessageDetailsClick -> {
                // Leaves the state unchanged when no screen type has been set yet.
                uiState.update { it.screenType?.let { type -> it.copy(event = ConversationEvent.MessageDetails(type)) } ?: it }
            }

            is ConversationIntent.OnMessageLongClick -> {
                uiState.update { it.copy(event = ConversationEvent.CopyToClipboard(intent.model.body)) }
            }

            is ConversationIntent.OnSendMessage -> {
                // Sending is ignored while the screen is a Draft (the room is not created yet) or
                // has no screen type.
                val screen = uiState.value.screenType

                if (screen is ConversationScreenType.Draft) {
                    return
                } else if (screen is ConversationScreenType.Existing) {
                    sendMessage(screen, intent.message)
                }
            }

            is ConversationIntent.OnEndToEndEncryptedClick -> {
                uiState.update { it.copy(isE2EDialogVisible = true) }
            }

            is ConversationIntent.OnEndToEndEncryptedDialogDismiss -> {
                uiState.update { it.copy(isE2EDialogVisible = false) }
            }

            is ConversationIntent.NavigateUp -> {
                uiState.update { it.copy(event = ConversationEvent.NavigateUp) }
            }

            is ConversationIntent.OnGetABratevoNumberClick -> {
                uiState.update { it.copy(event = ConversationEvent.GetABratevoNumber) }
            }

            is ConversationIntent.OnVerifyMyNumberClick -> {
                uiState.update { it.copy(event = ConversationEvent.VerifyMyNumber) }
            }

            is ConversationIntent.OnTryAgainMessage -> {
                // A retry only runs on an Existing screen. The bottom sheet message is cleared
                // after the retry is launched. On any other screen it stays.
                val currentScreenType = uiState.value.screenType
                uiState.value.tryAgainMessage?.let {
                    if (currentScreenType is ConversationScreenType.Existing) {
                        tryAgainMessage(it)
                        uiState.update { it.copy(tryAgainMessage = null) }
                    }
                }
            }

            is ConversationIntent.OnTryAgainMessageDismiss -> {
                uiState.update { it.copy(tryAgainMessage = null) }
            }

            is ConversationIntent.OnTryAgainMessageShowBottomSheet -> {
                uiState.update { it.copy(tryAgainMessage = intent.message) }
            }

            is ConversationIntent.OnSuspendedDialogDismiss -> {
                uiState.update { it.copy(suspendedDialogPhoneNumber = null) }
            }

            is ConversationIntent.OnCallClick -> {
                // A suspended Bratevo number shows the suspended dialog instead of starting a
                // call.
                val dialogNumberInformation =
                    uiState.value.screenType?.selectedANumber?.checkSuspendedDialog()

                if (dialogNumberInformation != null) {
                    uiState.update { it.copy(suspendedDialogPhoneNumber = dialogNumberInformation) }
                    return
                }

                // Without a selected A-number no call is started and nothing else changes. An
                // empty bNumber is still passed through.
                uiState.value.screenType?.let {
                    val aNumber =
                        it.selectedANumber
                            ?.phoneNumber
                            ?.number
                            ?.toE164()
                            .orEmpty()
                    val bNumber = it.domainFriend.phoneNumberE164

                    if (aNumber.isNotEmpty()) {
                        startCall(aNumber = aNumber, bNumber = bNumber)
                    }

                    return
                }
            }

            is ConversationIntent.OnUserNumberDetailClicked -> {
                uiState.update { it.copy(event = ConversationEvent.PurchasedNumberDetail(intent.subscriptionId)) }
            }

            is ConversationIntent.OnTopUpDialogAmountClick -> {
                // The analytics event is launched in the app scope and does not delay the
                // PurchaseSummary event.
                sendClickedQuickFundOptionEvent(amount = intent.amount.toFloat())
                uiState.update {
                    it.copy(
                        event = ConversationEvent.PurchaseSummary(intent.amount)
                    )
                }
            }

            is ConversationIntent.OnTopUpClick -> {
                uiState.update { it.copy(event = ConversationEvent.AddFunds) }
            }

            is ConversationIntent.OnTopUpDialogDismiss -> {
                uiState.update { it.copy(topUpDialogAmount = null) }
            }

            is ConversationIntent.OnSelectedNumberChanged -> {
                // Compares the raw numbers, so picking the number that is already selected does
                // not trigger another screen update or header chip request.
                val currentSelectedNumberInState = uiState.value.screenType?.selectedANumber?.phoneNumber?.number

                if (!intent.newNumber.phoneNumber.number.isSamePhoneNumber(currentSelectedNumberInState)) {
                    updateSelectedANumber(newNumber = intent.newNumber)
                }
            }
        }
    }

    // Writing the key makes conversationIdFlow emit, which leads to a new session when the friend
    // differs from the current one.
    private fun saveFriend(domainFriend: DomainFriend) {
        savedStateHandle["domain_friend_id"] = DomainFriend.run { domainFriend.toJson() }
    }

    // Only an Existing screen gets the new number. A Draft is passed on unchanged but still gets
    // its banners and chips recalculated. A null screen type does nothing.
    private fun updateSelectedANumber(newNumber: UserNumbersModel.HasNumber) {
        val currentScreen = uiState.value.screenType
        val updatedScreenType =
            when (currentScreen) {
                is ConversationScreenType.Existing -> currentScreen.copy(selectedANumber = newNumber)
                else -> currentScreen
            }

        updatedScreenType?.let {
            updateScreenType(it)
            getHeaderChips(it)
        }
    }

    // Derives the top banner and bottom bar from the friend and the A-number. For example, a
    // suspended number with a 0 balance gives PaymentWaitingOrSuspended on top and, when messaging
    // is enabled and the friend has a number, Nothing at the bottom.
    private fun updateScreenType(screenType: ConversationScreenType) {
        val balanceBannerType = getBalanceBannerType(domainFriend = screenType.domainFriend)
        val numberBannerType = getNumberBannerType(userNumber = screenType.selectedANumber)

        // The number banner outranks the balance banner. Low and RunOut only show when the number
        // is neither PaymentWaiting nor Suspended.
        val topType =
            if (numberBannerType != null) {
                ConversationState.TopType.PaymentWaitingOrSuspended(numberBannerType.second)
            } else if (balanceBannerType == BalanceBanner.Type.Low) {
                ConversationState.TopType.Low(balanceBannerType = balanceBannerType)
            } else if (balanceBannerType == BalanceBanner.Type.RunOut) {
                ConversationState.TopType.RunOut(balanceBannerType = balanceBannerType)
            } else {
                null
            }

        // Only Suspended hides input. PaymentWaiting shows its banner but keeps the input bar.
        val hideSendButton =
            numberBannerType?.let {
                val (status, _) = it

                status is PurchasedPhoneNumber.Status.Suspended
            } ?: false

        val hideTopUp = balanceBannerType == BalanceBanner.Type.RunOut

        val isReplyNotPossible =
            screenType.domainFriend.phoneNumberE164.isEmpty()

        // Checked in order: no messaging-enabled number beats a missing friend number, which beats
        // a suspended number or run-out balance.
        val bottomType =
            when {
                !isMessagingEnabled(userStateManager.getUser().userNumbersList) -> {
                    ConversationState.BottomType.BuyNumber
                }
                isReplyNotPossible -> {
                    ConversationState.BottomType.ReplyNotPossible
                }
                hideSendButton || hideTopUp -> {
                    ConversationState.BottomType.Nothing
                }
                else -> {
                    ConversationState.BottomType.Input
                }
            }

        // This resets bottomType, so a NoLongerAvailable set earlier by header chips is lost until
        // getHeaderChips emits again. Callers re-run getHeaderChips for that reason.
        uiState.update {
            it.copy(
                screenType = screenType,
                topType = topType,
                bottomType = bottomType,
            )
        }
    }

    // Needs the current session. Each emission of the retry flow removes the pending copy that has
    // the same uniqueMessageId. Errors are only logged.
    private fun tryAgainMessage(message: MessageModel.Chat) {
        val session = activeSession.value
        if (session == null) {
            Timber.tag(TAG).w("tryAgainMessage skipped — no active session")
            return
        }

        tryAgainMessageUseCase(message.linphoneMessageId, session)
            .catch { error ->
                Timber.tag(TAG).e(error, "tryAgainMessage")
            }
            .onEach {
                _pendingMessages.update { current ->
                    current.filter { it.uniqueMessageId != message.uniqueMessageId }
                }
            }
            .launchIn(viewModelScope)
    }

    // isLoading is set on start and cleared on completion, whether the flow succeeds or fails.
    // Both a thrown error and a null result set chatRoomCreationFailed.
    private fun createRoom(screenTarget: ConversationScreenType.Draft) {
        createChatRoomUseCase(screenTarget)
            .onStart {
                uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                uiState.update { it.copy(isLoading = false) }
            }
            .catch { error ->
                Timber.tag(TAG).e(error, "createRoom")
                uiState.update { it.copy(chatRoomCreationFailed = true) }
            }
            .onEach { result ->
                if (result == null) {
                    uiState.update { it.copy(chatRoomCreationFailed = true) }
                    return@onEach
                }
                // A Draft becomes Existing with the friend returned by the use case and the same
                // selected A-number. An already Existing screen is kept, and anything else becomes
                // null.
                uiState.update {
                    it.copy(
                        screenType =
                            when (it.screenType) {
                                is ConversationScreenType.Draft -> ConversationScreenType.Existing(result.updatedDomainFriend, (it.screenType as ConversationScreenType.Draft).selectedANumber)
                                else -> it.screenType as? ConversationScreenType.Existing
                            }
                    )
                }
                // Saving the returned friend starts session creation. Header chips are then
                // fetched for the new Existing screen.
                saveFriend(result.updatedDomainFriend)
                val screenType = uiState.value.screenType
                screenType?.let { getHeaderChips(it) }
            }
            .launchIn(viewModelScope)
    }

    // No request is made for a friend without an E.164 number. When the result says to disable the
    // conversation, bottomType becomes NoLongerAvailable, and otherwise the current value is kept.
    private fun getHeaderChips(screenType: ConversationScreenType) {
        if (screenType.domainFriend.phoneNumberE164.isEmpty()) return
        headerChipsUseCase(screenType)
            .catch { error ->
                Timber.tag(TAG).e(error, "getHeaderChips")
            }
            .onEach { result ->
                uiState.update {
                    it.copy(
                        headerChips = result.headerChips,
                        bottomType = if (result.shouldDisableConversation) ConversationState.BottomType.NoLongerAvailable else it.bottomType,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Throws IllegalStateException from onIntent when the Existing screen has no selected
    // A-number. A missing session only logs and returns.
    private fun sendMessage(
        screenTarget: ConversationScreenType.Existing,
        message: String,
    ) {
        val session = activeSession.value
        if (session == null) {
            Timber.tag(TAG).w("sendMessage skipped — no active session")
            return
        }

        val aNumber =
            (screenTarget.selectedANumber ?: throw IllegalStateException("Selected number is not available"))
                .phoneNumber.number
                .toE164()
        val bNumber = screenTarget.domainFriend.phoneNumberE164

        val messageId = generateUniqueMessageId()
        // Shown right away until the real message arrives from the paged source
        val optimistic = MessageModel.Chat(
            uniqueMessageId = messageId,
            linphoneMessageId = "",
            body = message,
            isOutgoing = true,
            state = ChatMessageState.Idle,
            time = LocalDateTime.now(),
            aNumber = aNumber,
            bNumber = bNumber,
            totalPartCount = 1,
            partSequenceNo = 1
        )

        // The optimistic copy goes to the front. With 50 pending already, the oldest one is
        // dropped.
        _pendingMessages.update { current -> (listOf(optimistic) + current).take(50) }

        sendMessageUseCase(
            uniqueMessageId = messageId,
            message = message,
            screenTarget = screenTarget,
            session = session,
        )
            .catch { error ->
                Timber.tag(TAG).e(error, "sendMessage failed")
                // Only the failed message is marked NotDelivered, so the user can pick it for a
                // retry from the bottom sheet.
                _pendingMessages.update { current ->
                    current.map { msg ->
                        if (msg.uniqueMessageId == messageId)
                            msg.copy(state = ChatMessageState.NotDelivered)
                        else msg
                    }
                }
            }
            .onEach { }
            .launchIn(viewModelScope)
    }

    // The call rates returned by the use case are cached in the Linphone manager before the
    // CallScreen event is raised. A failure is only logged and does not navigate.
    private fun startCall(
        aNumber: String,
        bNumber: String,
    ) {
        startCallUseCase(aNumber, bNumber)
            .catch { error ->
                Timber.tag(TAG).e(error, "startCall")
            }
            .onEach { callRatesModel ->
                linphoneManager.updateCachedCallRateModelV3Model(callRatesModel)

                uiState.update { it.copy(event = ConversationEvent.CallScreen) }
            }
            .launchIn(viewModelScope)
    }

    // R2R friends never get a balance banner. Otherwise the balance picks it: 0 or below gives
    // RunOut, for example 1.20 gives Low, and 2 gives null.
    private fun getBalanceBannerType(domainFriend: DomainFriend): BalanceBanner.Type? {
        if (domainFriend.isR2R) {
            return null
        }

        val user = userStateManager.getUser()
        val balance = user.esimInfo.flexBalance

        return when {
            balance <= Dollar(0) -> BalanceBanner.Type.RunOut
            balance <= Dollar(1.5) -> BalanceBanner.Type.Low
            else -> null
        }
    }

    private fun getNumberBannerType(userNumber: UserNumbersModel.HasNumber?): Pair<PurchasedPhoneNumber.Status, PurchasedPhoneNumber>? {
        // Only BratevoNumber carries a purchase status. Verified numbers and null get no number
        // banner.
        val number = (userNumber as? UserNumbersModel.BratevoNumber) ?: return null
        // Both PaymentWaiting and Suspended produce a banner. Every other status gives none.
        return when (val status = number.purchasedNumber.status) {
            is PurchasedPhoneNumber.Status.PaymentWaiting,
            is PurchasedPhoneNumber.Status.Suspended,
            -> Pair(status, number.purchasedNumber)

            else -> null
        }
    }

    // Runs in the application scope so the event is still posted after the screen closes. The
    // destination is the first location value, or empty when the flow ends without one.
    fun sendClickedQuickFundOptionEvent(amount: Float) {
        appScope.launch {
            val balance = userStateManager.getUser().esimInfo.flexBalance
            val currentDestination = fusedLocationUseCase().firstOrNull().orEmpty()

            sendAnalyticsEvent(
                eventName = BratevoEventNames.MP_CLICKED_QUICK_FUND_OPTION,
                values = hashMapOf(
                    BratevoEventParameters.MPKeys.BALANCE.key to balance,
                    BratevoEventParameters.MPKeys.CURRENT_DESTINATION.key to currentDestination,
                    BratevoEventParameters.MPKeys.FUND_AMOUNT.key to amount,
                    BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_INSUFFICIENT_POPUP.value
                ),
                eventFrequency = EventFrequency.PostToMixpanel
            )
        }
    }

    // The UI calls this after handling an event. Without it the same event would be delivered
    // again to the next state collector.
    fun clearEvent() {
        uiState.update { it.copy(event = null) }
    }

    // Empties both flows so no pending or realtime state remains once viewModelScope is cancelled.
    override fun onCleared() {
        super.onCleared()
        _realtimeMessageStates.value = emptyMap()
        _pendingMessages.value = emptyList()
    }

    companion object {
        private const val TAG = "ConversationViewModel"
        /**
         * saveFriend writes the same key string, and conversationIdFlow reads it.
         */
        private const val DOMAIN_FRIEND_ID = "domain_friend_id"
        private const val DEBOUNCE_MS = 100L

        /**
         * Returns the number only when a Bratevo number is suspended. Every other case lets the
         * call go ahead.
         */
        fun UserNumbersModel.HasNumber?.checkSuspendedDialog(): PurchasedPhoneNumber? =
            when (this) {
                is UserNumbersModel.BratevoNumber -> {
                    if (purchasedNumber.status is PurchasedPhoneNumber.Status.Suspended) {
                        purchasedNumber
                    } else {
                        null
                    }
                }

                is UserNumbersModel.Verified -> {
                    null
                }

                null -> {
                    null
                }
            }
    }
}
