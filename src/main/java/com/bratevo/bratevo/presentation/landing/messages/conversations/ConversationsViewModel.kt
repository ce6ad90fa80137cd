/*
 * Backs the conversations list screen by turning ConversationsIntent values into updates of one
 * MutableStateFlow of ConversationsState, which the UI reads through uiState. Screen actions such
 * as navigation are stored in the state's event field and stay there until the UI calls
 * clearEvent. The list comes from a ConversationsUseCase flow that is reloaded on Init, on each
 * search change, on closing search and, after Init, whenever the conversation list observer emits.
 * SIP registration status is a separate debounced StateFlow, and deletions remove entries from the
 * local list once the delete use case emits.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.isMessagingEnabled
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.domain.messages.ConversationListObserver
import com.bratevo.bratevo.domain.messages.RegistrationStatusObserver
import com.bratevo.bratevo.domain.model.SipRegistrationState
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.messages.ConversationsUseCase
import com.bratevo.bratevo.domain.usecase.messages.DeleteConversationUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class ConversationsViewModel @Inject constructor(
    private val conversationsUseCase: ConversationsUseCase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val userStateManager: UserStateManager,
    registrationStatusObserver: RegistrationStatusObserver,
    conversationListObserver: ConversationListObserver,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Debouncing by one second hides status flips that revert within a second, and collectors see
     * Ok until the first value gets through. WhileSubscribed(5000L) keeps the upstream running for
     * five seconds after the last collector leaves, so a short gap in collection does not restart
     * it.
     */
    val registrationStatus: StateFlow<SipRegistrationState> = registrationStatusObserver.status
        .debounce(1.seconds)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = SipRegistrationState.Ok,
        )

    private val _uiState = MutableStateFlow(ConversationsState())
    /**
     * Holds the only running list collection so getConversations can cancel it before starting
     * another.
     */
    private var conversationsJob: Job? = null
    val uiState: StateFlow<ConversationsState> get() = _uiState

    init {
        // Emissions before Init are dropped because isInitialized is still false. The two-second
        // debounce merges bursts: three changes within two seconds cause one reload, which uses
        // the current search text so a filtered list stays filtered.
        conversationListObserver.observe()
            .debounce(2.seconds)
            .onEach {
                if (_uiState.value.isInitialized) {
                    getConversations(_uiState.value.searchQuery.text)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onIntent(intent: ConversationsIntent) {
        when (intent) {
            is ConversationsIntent.Init -> {
                getUserNumbers()
                getConversations("")
                // The flag is set only after the first load has started, so from then on observer
                // emissions can trigger reloads.
                _uiState.update { it.copy(isInitialized = true) }
            }

            is ConversationsIntent.NavigateUp -> _uiState.update { it.copy(event = ConversationsEvent.NavigateUp) }
            is ConversationsIntent.OnWaysToMessageClick -> _uiState.update { it.copy(event = ConversationsEvent.WaysToMessage) }
            is ConversationsIntent.OnNewMessageClick -> {
                // The flag is filled in by getUserNumbers during Init; when it is false the user
                // gets the get-a-number dialog instead of the new-message event.
                if (_uiState.value.isMessagingEnabled) {
                    _uiState.update { it.copy(event = ConversationsEvent.NewMessage) }
                } else {
                    _uiState.update { it.copy(isGetANumberToMessageDialogVisible = true) }
                }
            }

            is ConversationsIntent.OnSearchQueryChange -> {
                _uiState.update { it.copy(searchQuery = intent.query) }
                // No debounce is applied here, so every keystroke starts a new load and cancels
                // the one before it.
                getConversations(intent.query.text)
            }

            is ConversationsIntent.OnCloseSearch -> {
                // The focus-clearing event and the empty query are set in one update, so the UI
                // sees both at once.
                _uiState.update {
                    it.copy(
                        event = ConversationsEvent.ClearSearchFocus,
                        searchQuery = TextFieldValue(""),
                    )
                }
                getConversations("")
            }

            is ConversationsIntent.OnInfoClick -> _uiState.update { it.copy(event = ConversationsEvent.HowMessagesWorkBottomSheet) }
            is ConversationsIntent.OnHowMessagesWorkCardClick -> _uiState.update { it.copy(event = ConversationsEvent.HowMessagesWork) }
            is ConversationsIntent.OnMessageDetailClick -> _uiState.update { it.copy(event = ConversationsEvent.MessageDetail(intent.model)) }
            is ConversationsIntent.ApproveDeleteConversationDialog -> {
                // If no conversation is pending in the dialog, nothing happens. The delete runs
                // asynchronously, and the dialog state is cleared right after it starts.
                _uiState.value.deleteChatDialogDomainFriend?.let {
                    deleteConversation(it)
                    _uiState.update { it.copy(deleteChatDialogDomainFriend = null) }
                }
            }

            is ConversationsIntent.DismissDeleteConversationDialog -> _uiState.update { it.copy(deleteChatDialogDomainFriend = null) }
            is ConversationsIntent.ShowDeleteConversationDialog -> _uiState.update { it.copy(deleteChatDialogDomainFriend = intent.domainFriend) }
            is ConversationsIntent.DismissGetANumberToMessageDialog -> _uiState.update { it.copy(isGetANumberToMessageDialogVisible = false) }
            is ConversationsIntent.GetABratevoNumber -> {
                sendGetANumberClickedEvent();
                _uiState.update { it.copy(event = ConversationsEvent.GetABratevoNumber, isGetANumberToMessageDialogVisible = false) }
            }
            is ConversationsIntent.VerifyMyNumber -> {
                sendVerifyNumberClickedEvent()
                _uiState.update { it.copy(event = ConversationsEvent.VerifyMyNumber, isGetANumberToMessageDialogVisible = false) }
            }

            is ConversationsIntent.OnSearchFocusChanged -> _uiState.update { it.copy(isSearchEnabled = intent.isFocused) }
            is ConversationsIntent.OnRatesClick -> _uiState.update { it.copy(event = ConversationsEvent.Rates) }
        }
    }

    private fun getUserNumbers() {
        // All three flags are derived from the same filtered list; for example, a list holding
        // only a Verified number gives isVerifiedNumberExist true and isBratevoNumberExist false.
        val list = userStateManager.getUser().userNumbersList.onlyNumbers()
        _uiState.update {
            it.copy(
                isMessagingEnabled = isMessagingEnabled(list),
                isBratevoNumberExist = list.any { number -> number is UserNumbersModel.BratevoNumber },
                isVerifiedNumberExist = list.any { number -> number is UserNumbersModel.Verified },
            )
        }
    }

    /**
     * Each call starts its own collection in viewModelScope and cancels the earlier one, so only
     * the latest query updates the list and the isLoading flag.
     */
    private fun getConversations(query: String) {
        // Cancelling first makes sure that only the newest query can write conversations,
        // isLoading or isError.
        conversationsJob?.cancel()
        conversationsJob = conversationsUseCase.invoke(query = query)
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { cause -> if (cause !is CancellationException) _uiState.update { it.copy(isLoading = false) } }
            .catch {
                Timber.e("getConversations:$it")
                // The earlier conversations stay visible, and the error flag stays set until a
                // later successful emission resets it in onEach.
                _uiState.update { it.copy(isError = true) }
            }
            .onEach { domain ->
                _uiState.update { it.copy(isError = false, conversations = domain) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This job is not tracked or cancelled, and it shares the isLoading flag with list loading.
     */
    private fun deleteConversation(domainFriend: DomainFriend) {
        deleteConversationUseCase.invoke(domainFriend)
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch {
                // A failed delete is only logged, so the entry stays in the list and isError is
                // not set.
                Timber.e("deleteConversation:$it")
            }
            .onEach {
                // Entries are matched by sipUserName, so every conversation with that user name is
                // removed, once for each value the use case emits.
                _uiState.update { state ->
                    state.copy(
                        conversations = state.conversations.filter { it.domainFriend.sipUserName != domainFriend.sipUserName },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Records the messages screen as the entry point and posts to Mixpanel. It is called before
     * the navigation event is set.
     */
    fun sendGetANumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_GET_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_MESSAGES.value,
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Uses the same entry point and frequency as the get-a-number event, but with the
     * verify-number event name.
     */
    fun sendVerifyNumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_VERIFY_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_MESSAGES.value,
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * The UI calls this after handling an event, so the same event is not acted on again when the
     * state is collected again.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
