/*
 * Backs the new-message screen: it turns user intents into updates of one `NewMessageState` flow
 * and runs a contact search and a number lookup. Typed text goes through `searchQueryFlow` into a
 * debounced pipeline that calls `NewMessageUseCase`. The results are written back as either
 * grouped or flat content. Picking a number or a search entry calls
 * `ResolveConversationTypeByNumberUseCase`, which either navigates straight to a conversation or
 * first asks which of the user's own numbers to send from. One-shot events are kept in the state
 * and stay there until `clearEvent` is called.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.messages.NewMessageUseCase
import com.bratevo.bratevo.domain.usecase.messages.ResolveConversationTypeByNumberResult
import com.bratevo.bratevo.domain.usecase.messages.ResolveConversationTypeByNumberUseCase
import com.bratevo.bratevo.domain.usecase.messages.YouCantMessageYourselfException
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class NewMessageViewModel @Inject constructor(
    private val newMessageUseCase: NewMessageUseCase,
    private val resolveConversationTypeByNumberUseCase: ResolveConversationTypeByNumberUseCase,
    private val permissionManager: PermissionManager,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
) :
    AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Holds only the raw query text; the search pipeline reads it, while the full field value is
     * kept in `uiState.searchQuery`.
     */
    private val searchQueryFlow = MutableStateFlow("")
    /**
     * Each increment makes `combine` emit the latest query again, so the same text is searched
     * anew even though `distinctUntilChanged` would drop a repeat.
     */
    private val refreshTrigger = MutableStateFlow(0)

    private val _uiState = MutableStateFlow(NewMessageState())
    val uiState: StateFlow<NewMessageState>
        get() = _uiState

    /**
     * Starts collecting the search pipeline in `viewModelScope` before any intent arrives, so a
     * blank query loads the grouped contact list at once.
     */
    init {
        observeSearchQuery()
    }

    fun onIntent(intent: NewMessageIntent) {
        when (intent) {
            is NewMessageIntent.Init -> {
                // Reads the permission and the user's numbers fresh; `selectANumberState` is still
                // null on a first Init, so `paymentWaitingNumber` falls back to the first
                // payment-waiting number in the list.
                _uiState.update {
                    it.copy(
                        contactPermissionState = permissionManager.getContactPermission(intent.context),
                        userNumbers = userStateManager.user.userNumbersList.onlyNumbers(),
                        isInitialized = true,
                        paymentWaitingNumber = it.selectANumberState.getPaymentWaitingNumber(),
                    )
                }

                // An empty preselected number skips the lookup, leaving the screen in plain search
                // mode.
                if (intent.preSelectedPhoneNumberE164.isNotEmpty()) {
                    getMessageDetailTarget(number = intent.preSelectedPhoneNumberE164)
                }
            }

            is NewMessageIntent.NavigateUp -> {
                _uiState.update {
                    it.copy(
                        event = NewMessageEvent.NavigateUp
                    )
                }
            }

            is NewMessageIntent.OnSearchQueryChange -> {
                _uiState.update {
                    it.copy(
                        searchQuery = intent.query
                    )
                }
                searchQueryFlow.value = intent.query.text
            }

            is NewMessageIntent.RequestContactPermission -> {
                _uiState.update {
                    it.copy(
                        event = if (it.contactPermissionState == PermissionState.DENIED_BEFORE) {
                            NewMessageEvent.AppSettings
                        } else {
                            NewMessageEvent.RequestContactPermission
                        }
                    )
                }
            }

            is NewMessageIntent.UpdateContactPermission -> {
                _uiState.update {
                    it.copy(
                        contactPermissionState = permissionManager.getContactPermission(intent.context)
                    )
                }
                // Re-runs the current query so contacts appear or disappear to match the new
                // permission.
                reTriggerSearch()
            }

            is NewMessageIntent.PhoneNumberClick -> {
                getMessageDetailTarget(number = intent.phoneNumber)
            }

            is NewMessageIntent.OngoingSearchClick -> {
                // The tapped search text is used only because `number` stays null here.
                getMessageDetailTarget(ongoingPhone = intent.text)
            }

            NewMessageIntent.OnANumberDropDownClick -> {
                // The bottom sheet opens only once a lookup has produced a `SelectANumberState`.
                _uiState.update {
                    it.copy(
                        isSelectNumberBottomSheetVisible = it.selectANumberState != null
                    )
                }
            }

            is NewMessageIntent.OnANumberContinueClick -> {
                // Only a `Draft` screen type gets the chosen number copied in; any other type is
                // passed through unchanged.
                val newScreenType = _uiState.value.let { state ->
                    val current = state.conversationScreenType
                    if (current is ConversationScreenType.Draft)
                        current.copy(
                            selectedANumber = state.selectANumberState?.selectedANumber!!
                        )
                    else current
                }

                _uiState.update {
                    it.copy(
                        event = NewMessageEvent.MessageDetail(newScreenType!!),
                        conversationScreenType = newScreenType
                    )
                }
            }

            NewMessageIntent.OnSelectNumberDismiss -> {
                _uiState.update {
                    it.copy(
                        isSelectNumberBottomSheetVisible = false
                    )
                }
            }

            is NewMessageIntent.OnUserNumberChange -> {
                // With no select state this stays null, and `getPaymentWaitingNumber` then falls
                // back to the first payment-waiting number.
                val newState = _uiState.value.selectANumberState?.copy(
                    selectedANumber = intent.userNumbersModel
                )

                _uiState.update {
                    it.copy(
                        selectANumberState = newState,
                        isSelectNumberBottomSheetVisible = false,
                        paymentWaitingNumber = newState.getPaymentWaitingNumber(),
                    )
                }
            }

            is NewMessageIntent.OnUserNumberDetailClicked -> {
                _uiState.update {
                    it.copy(
                        event = NewMessageEvent.PurchasedNumberDetail(intent.subscriptionId)
                    )
                }
            }

            // Dropping the select state keeps the number dropdown from opening again until a new
            // lookup runs.
            NewMessageIntent.OnToClick -> {
                _uiState.update {
                    it.copy(selectANumberState = null)
                }
            }

            NewMessageIntent.YouCantMessageYourselfDialogDismiss -> {
                _uiState.update {
                    it.copy(
                        isYouCantMessageYourselfDialogVisible = false
                    )
                }
            }
        }
    }

    /**
     * This is true only when at least one Bratevo number awaits payment and none is active. An
     * empty list gives false.
     */
    private fun List<UserNumbersModel.HasNumber>.isAllPaymentWaiting(): Boolean {
        val hasPaymentWaiting = any {
            it is UserNumbersModel.BratevoNumber &&
                it.purchasedNumber.status is PurchasedPhoneNumber.Status.PaymentWaiting
        }

        val lacksActive = none {
            it is UserNumbersModel.BratevoNumber &&
                it.purchasedNumber.status is PurchasedPhoneNumber.Status.Active
        }

        // Example: a list with one PaymentWaiting and one Active Bratevo number gives true &&
        // false = false; numbers that are not `BratevoNumber` count toward neither check.
        return hasPaymentWaiting && lacksActive
    }

    // Prefers the selected number when it awaits payment, otherwise the first such number.
    private fun NewMessageState.SelectANumberState?.getPaymentWaitingNumber(): UserNumbersModel.BratevoNumber? {
        val numbers = userStateManager.user.userNumbersList.onlyNumbers()
        // Any active Bratevo number means no payment-waiting number is shown.
        if (!numbers.isAllPaymentWaiting()) return null

        // The `return` inside `let` leaves the whole function, so the loop below runs only when
        // the selected number does not qualify.
        this?.selectedANumber
            ?.takeIf {
                it is UserNumbersModel.BratevoNumber &&
                    it.purchasedNumber.status is PurchasedPhoneNumber.Status.PaymentWaiting
            }
            ?.let { return it as UserNumbersModel.BratevoNumber }

        // List order decides which payment-waiting number is chosen when the selection does not
        // qualify.
        numbers.forEach {
            if (it is UserNumbersModel.BratevoNumber &&
                it.purchasedNumber.status is PurchasedPhoneNumber.Status.PaymentWaiting
            ) return it
        }

        return null
    }

    private fun reTriggerSearch() {
        refreshTrigger.update { it + 1 }
    }

    private fun observeSearchQuery() {
        // Waits until typing pauses for 300 ms and drops unchanged text, then lets refresh ticks
        // through after those filters. `flatMapLatest` cancels a search that is still running as
        // soon as a newer query arrives.
        searchQueryFlow
            .debounce(300)
            .distinctUntilChanged()
            .combine(refreshTrigger) { query, _ -> query }
            .flatMapLatest { query ->
                searchFlow(query)
                    .map { data -> transformToUiData(query, data) }
            }
            .onEach { content ->
                _uiState.update { it.copy(content = content) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * `catch` on this inner flow logs the failure and ends only this search, so the outer
     * collection keeps listening for later queries.
     */
    private fun searchFlow(query: String): Flow<List<NewMessageItemUiModel>> {
        return newMessageUseCase.invoke(query)
            .onStart {
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { error ->
                Timber.e("searchFlow:$error")
            }
    }

    /**
     * A blank query keeps contacts only, sorted with the default locale's `Collator` and grouped
     * by the uppercased first letter, with an empty name under '#'. For example, "anna", "Bob" and
     * "" give the groups 'A', 'B' and '#'. `groupBy` keeps the sorted order. Any other query shows
     * all items unchanged.
     */
    private fun transformToUiData(
        query: String,
        items: List<NewMessageItemUiModel>
    ): ContactListContent {
        return if (query.isBlank()) {
            val collator = Collator.getInstance(Locale.getDefault())
            ContactListContent.Grouped(
                items.filterIsInstance<NewMessageItemUiModel.Contact>()
                    .sortedWith { a, b -> collator.compare(a.displayName, b.displayName) }
                    .groupBy {
                        it.displayName.firstOrNull()?.uppercaseChar() ?: '#'
                    }
            )
        } else {
            ContactListContent.Flat(items)
        }
    }

    private fun getMessageDetailTarget(
        ongoingPhone: String? = null,
        number: String? = null,
    ) {
        // A non-blank `number` wins over `ongoingPhone`, and both are trimmed. For example, number
        // "  " with ongoingPhone " 555 " resolves "555"; if both are blank, an empty string is
        // passed.
        resolveConversationTypeByNumberUseCase.invoke(
            number?.trim()?.takeIf { it.isNotEmpty() }
                ?: ongoingPhone?.trim()?.takeIf { it.isNotEmpty() }
                ?: ""
        ).onStart {
            // The loading flag brackets the lookup and is cleared in `onCompletion`, whether the
            // lookup succeeds or fails.
            _uiState.update { it.copy(isLoading = true) }
        }.onCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }.catch { exception ->
            Timber.e("getMessageDetailTarget:$exception")
            // Only the self-message error opens a dialog; every other failure is just logged.
            if (exception is YouCantMessageYourselfException) {
                _uiState.update {
                    it.copy(
                        isYouCantMessageYourselfDialogVisible = true
                    )
                }
            }
        }.onEach { result ->
            when (result) {
                is ResolveConversationTypeByNumberResult.MessageDetail -> {
                    // A resolved conversation type becomes a navigation event right away.
                    _uiState.update {
                        it.copy(
                            event = NewMessageEvent.MessageDetail(target = result.type)
                        )
                    }
                }

                is ResolveConversationTypeByNumberResult.SelectANumber -> {
                    // No event is set here: the UI shows the number choice, and navigation waits
                    // for `OnANumberContinueClick`.
                    val selectANumberState = NewMessageState.SelectANumberState(
                        domainFriend = result.type.domainFriend,
                        selectedANumber = result.type.selectedANumber
                    )
                    _uiState.update {
                        it.copy(
                            selectANumberState = selectANumberState,
                            conversationScreenType = result.type,
                            paymentWaitingNumber = selectANumberState.getPaymentWaitingNumber(),
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The screen calls this after handling an event, so that later state emissions do not deliver
     * the same event again.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(
                event = null
            )
        }
    }
}
