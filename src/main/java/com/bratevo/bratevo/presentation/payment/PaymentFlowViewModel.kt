/*
 * Holds the payment-method screen state and turns UI intents into changes to it. onIntent either
 * edits the single PaymentFlowUIState directly or starts one of three use-case flows (load, add,
 * delete) in viewModelScope. Each flow sets isLoading on start and clears it on completion.
 * Failures go to errorModel or addCardErrorModel, and successes replace the card list and the
 * selection. One-shot outcomes sit in the event field until the UI calls clearEvent, and
 * updateChangesImmediately decides whether a choice changes selectedPaymentMethod at once or is
 * only reported through CardSelected.
 */
package com.bratevo.bratevo.presentation.payment

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.payment.AddCardUseCase
import com.bratevo.bratevo.domain.usecase.payment.DeleteCardUseCase
import com.bratevo.bratevo.domain.usecase.payment.PaymentMethodsUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.stripe.android.model.PaymentMethodCreateParams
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

@HiltViewModel
class PaymentFlowViewModel @Inject constructor(
    private val addCardUseCase: AddCardUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    appsEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appsEventTracker) {

    /**
     * All writes go through update, which applies the lambda atomically against the latest value,
     * so coroutine results and intents do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(PaymentFlowUIState())
    val uiState: StateFlow<PaymentFlowUIState> get() = _uiState

    fun onIntent(intent: PaymentFlowIntent) {
        // LoadCards reads the stored isGooglePayExist, so SetGooglePayStatus has to be sent first
        // for Google Pay to be included in the load.
        when (intent) {
            is PaymentFlowIntent.LoadCards -> getPaymentMethods(_uiState.value.isGooglePayExist, intent.paymentMethodId)

            is PaymentFlowIntent.AddCard -> addCard(intent.params)

            is PaymentFlowIntent.OnSelectCard -> _uiState.update {
                it.copy(
                    selectedPaymentMethod = if (it.updateChangesImmediately) {
                        intent.card
                    } else {
                        // When changes are deferred, the selection stays as it was, but the event
                        // below still carries the new card so an observer can apply it elsewhere.
                        it.selectedPaymentMethod
                    },
                    event = PaymentFlowEvent.CardSelected(
                        oldMethod = it.selectedPaymentMethod,
                        newMethod = intent.card
                    )
                )
            }

            is PaymentFlowIntent.DeleteCard -> {
                // The pending card is cleared before the deletion starts, so the confirmation is
                // gone whether the delete succeeds or fails.
                _uiState.update { it.copy(cardToDelete = null) }
                deleteCard(intent.cardId)
            }

            is PaymentFlowIntent.OnDeleteClick -> _uiState.update {
                // An id that matches no loaded card leaves cardToDelete null, so no confirmation
                // is shown.
                it.copy(cardToDelete = it.cards.firstOrNull { card -> card.id == intent.cardId })
            }

            is PaymentFlowIntent.CreditCardParamsEntered -> _uiState.update { it.copy(creditCardParams = intent.params) }
            is PaymentFlowIntent.SetGooglePayStatus -> _uiState.update { it.copy(isGooglePayExist = intent.isExist) }

            is PaymentFlowIntent.SetUpdateChangesImmediately -> _uiState.update {
                it.copy(updateChangesImmediately = intent.shouldUpdate)
            }

            is PaymentFlowIntent.SetPaymentMethod -> _uiState.update {
                // Unlike OnSelectCard, this path ignores updateChangesImmediately and always sets
                // the selection.
                val isGoogle = intent.isGooglePay
                it.copy(
                    selectedPaymentMethod = if (isGoogle) {
                        PaymentMethodModel.Wallet.Google(
                            last4 = intent.last4,
                            isExpired = false)
                    } else {
                        // The fallback chain checks a card with the given id, then the stored
                        // Google Pay method, then Apple Pay, then the current selection. For
                        // example, an id missing from cards while googlePayMethod is loaded
                        // selects Google Pay. With isSilent the event is null, and otherwise
                        // CardSelected leaves newMethod at its null default.
                        _uiState.value.cards.firstOrNull { card ->
                            card.id == intent.paymentMethodId
                        } ?: _uiState.value.googlePayMethod ?: _uiState.value.applePayMethod ?: it.selectedPaymentMethod
                    },
                    event = if (intent.isSilent) null else PaymentFlowEvent.CardSelected(
                        oldMethod = it.selectedPaymentMethod
                    )
                )
            }

            // No state changes here beyond the event; the UI reacts by opening card entry.
            PaymentFlowIntent.OnAddNewCardClick -> _uiState.update {
                it.copy(event = PaymentFlowEvent.AddNewCardButtonClicked)
            }

            PaymentFlowIntent.ClearAddCardError -> _uiState.update {
                it.copy(addCardErrorModel = null)
            }

            PaymentFlowIntent.OnDeleteCanceled -> _uiState.update {
                it.copy(cardToDelete = null)
            }

            PaymentFlowIntent.OnSelectGooglePay -> _uiState.update {
                it.copy(
                    selectedPaymentMethod = if (it.updateChangesImmediately) {
                        // If no Google Pay method has been loaded, last4 falls back to an empty
                        // string rather than null.
                        PaymentMethodModel.Wallet.Google(
                            last4 = it.googlePayMethod?.last4 ?: "",
                            isExpired = false)
                    } else {
                        it.selectedPaymentMethod
                    },
                    event = PaymentFlowEvent.CardSelected(
                        oldMethod = it.selectedPaymentMethod,
                        newMethod = PaymentMethodModel.Wallet.Google(
                            last4 = _uiState.value.googlePayMethod?.last4 ?: "",
                            isExpired = false)
                    )
                )
            }

            PaymentFlowIntent.DismissError -> _uiState.update {
                it.copy(errorModel = null)
            }
        }
    }

    private fun getPaymentMethods(
        isGooglePayExist: Boolean,
        paymentMethodId: String? = null
    ) {
        // Each call starts a separate collection whose Job is not kept, so a second LoadCards does
        // not cancel one still running, and both write to state.
        paymentMethodsUseCase.invoke(isGooglePayExist, paymentMethodId)
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch { exception ->
                _uiState.update {
                    // A failed load empties the list but leaves selectedPaymentMethod untouched.
                    it.copy(
                        cards = emptyList(),
                        errorModel = ThrowableResolver.resolve(exception)
                    )
                }
            }
            .onEach { result ->
                _uiState.update {
                    // Every emission replaces the whole list and both wallets, clears any earlier
                    // load error, and signals CardsLoaded. The selection from the result is taken
                    // only when changes apply immediately.
                    it.copy(
                        cards = result.creditCards,
                        selectedPaymentMethod = if (it.updateChangesImmediately) {
                            result.selectedPaymentMethod
                        } else {
                            it.selectedPaymentMethod
                        },
                        errorModel = null,
                        event = PaymentFlowEvent.CardsLoaded,
                        googlePayMethod = result.googlePay,
                        applePayMethod = result.applePay
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Null params do nothing: no loading flag, no error, no event.
     */
    private fun addCard(params: PaymentMethodCreateParams?) {
        params?.let {
            addCardUseCase.invoke(it)
                .onStart { _uiState.update { it.copy(isLoading = true) } }
                .onCompletion { _uiState.update { it.copy(isLoading = false) } }
                .catch { _uiState.update { c -> c.copy(addCardErrorModel = ThrowableResolver.resolve(it)) } }
                .onEach { method ->
                    _uiState.update {
                        // The state's list is copied before the new card is appended at the end,
                        // so the previous state value is not changed.
                        val newList = it.cards.toMutableList()
                        newList.add(element = method)

                        // The added card becomes the selection regardless of
                        // updateChangesImmediately. The entered params are dropped, and the event
                        // keeps the previous selection.
                        it.copy(
                            cards = newList,
                            selectedPaymentMethod = method,
                            creditCardParams = null,
                            addCardErrorModel = null,
                            event = PaymentFlowEvent.CardAdded(
                                oldMethod = it.selectedPaymentMethod
                            )
                        )
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * A failed delete only sets errorModel; the list and selection stay as they were.
     */
    private fun deleteCard(cardId: String) {
        deleteCardUseCase.invoke(cardId)
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch { _uiState.update { c -> c.copy(errorModel = ThrowableResolver.resolve(it)) } }
            .onEach {
                // The selection survives if it is a wallet or a card still in the list.
                // Otherwise the first remaining card takes its place. With no cards left and no
                // wallet selected, it becomes null.
                _uiState.update { state ->
                    val updateMethods = state.cards.filter { card -> card.id != cardId }
                    val isWalletSelected =
                        state.selectedPaymentMethod is PaymentMethodModel.Wallet
                    val isSelectedExist =
                        updateMethods.any { card -> card.id == state.selectedPaymentMethod?.id }

                    // Keep the current selection if it survived the deletion, otherwise fall back to the first card
                    state.copy(
                        cards = updateMethods,
                        selectedPaymentMethod = if (updateMethods.isNotEmpty() or
                            (state.selectedPaymentMethod is PaymentMethodModel.Wallet)
                        ) {
                            // Example: with cards [A, B] and A selected, deleting A leaves [B] and
                            // selects B. With only A and A selected, the list is empty and no
                            // wallet is selected, so the selection becomes null. With a wallet
                            // selected, it is kept even when no cards remain.
                            if (isWalletSelected || isSelectedExist) {
                                state.selectedPaymentMethod
                            } else {
                                updateMethods.first()
                            }
                        } else {
                            null
                        },
                        errorModel = null,
                        event = PaymentFlowEvent.CardDeleted
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The UI must call this after handling an event. Otherwise the event stays in state and is
     * seen again by any new collector. Also, StateFlow skips equal values, so a repeated
     * AddNewCardButtonClicked would not be delivered while the old one is still set.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    /**
     * cardToDelete being non-null means a delete confirmation is pending. addCardErrorModel is
     * kept apart from errorModel so add-card failures are shown and cleared (ClearAddCardError)
     * separately from load and delete failures (DismissError).
     */
    data class PaymentFlowUIState(
        val cards: List<PaymentMethodModel.CreditCard> = emptyList(),
        val selectedPaymentMethod: PaymentMethodModel? = null,
        val creditCardParams: PaymentMethodCreateParams? = null,
        val isLoading: Boolean = false,
        val isGooglePayExist: Boolean = false,
        val cardToDelete: PaymentMethodModel.CreditCard? = null,
        val errorModel: ErrorModel? = null,
        val addCardErrorModel: ErrorModel? = null,
        val event: PaymentFlowEvent? = null,
        val updateChangesImmediately: Boolean = true,
        val googlePayMethod: PaymentMethodModel.Wallet.Google? = null,
        val applePayMethod: PaymentMethodModel.Wallet.Apple? = null
    )

    /**
     * Events are stored in state rather than a separate stream, so each one lasts until clearEvent
     * or the next event replaces it.
     */
    sealed class PaymentFlowEvent {
        object AddNewCardButtonClicked : PaymentFlowEvent()
        /**
         * oldMethod is the selection before the new card replaced it.
         */
        data class CardAdded(val oldMethod: PaymentMethodModel?) : PaymentFlowEvent()
        object CardDeleted : PaymentFlowEvent()
        /**
         * newMethod is set by OnSelectCard and OnSelectGooglePay. It is null when the event comes
         * from SetPaymentMethod.
         */
        data class CardSelected(
            val oldMethod: PaymentMethodModel?,
            val newMethod: PaymentMethodModel? = null
        ) : PaymentFlowEvent()
        object CardsLoaded : PaymentFlowEvent()
    }

}
