/*
 * Runs the detail screen for one purchased phone number by turning UI intents into updates of a
 * single immutable state held in a MutableStateFlow, which the UI observes through uiState.
 * One-shot actions such as navigation, toasts, 3DS handling and card loading travel in the state's
 * event field, and clearEvent sets it back to null once the UI has consumed it. Domain work runs
 * as flows launched in viewModelScope: loading the detail, checking the number limit, changing the
 * period and switching the payment method. Each of these flows raises isLoading when it starts,
 * lowers it when it completes, and stores a resolved errorModel if it fails. A payment method
 * change can lead to a 3DS step, whose outcome returns as On3ds intents and, after a charge,
 * triggers a reload of the detail.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment.UpdatePaymentMethodResult
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger
import com.bratevo.bratevo.domain.usecase.number.ChangeSubscriptionPeriodUseCase
import com.bratevo.bratevo.domain.usecase.number.CheckBratevoNumberLimitReachedUseCase
import com.bratevo.bratevo.domain.usecase.number.BratevoNumberDetailUseCase
import com.bratevo.bratevo.domain.usecase.payment.UpdatePaymentMethodUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheetType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Hilt builds this class with the use cases and the analytics logger. savedStateHandle is read
 * again after 3DS and after a successful charge, to recover the subscriptionId from the
 * PurchasedNumberDetail navigation route.
 */
@HiltViewModel
class PurchasedNumberDetailViewModel @Inject constructor(
    private val bratevoNumberDetailUseCase: BratevoNumberDetailUseCase,
    private val changeSubscriptionPeriodUseCase: ChangeSubscriptionPeriodUseCase,
    private val checkBratevoNumberLimitReachedUseCase: CheckBratevoNumberLimitReachedUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val analyticsLogger: PurchaseSummaryAnalyticsLogger,
    val savedStateHandle: SavedStateHandle,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Every change goes through update, which reads and rewrites the whole state atomically, so
     * coroutines writing concurrently do not drop each other's fields.
     */
    private val _uiState = MutableStateFlow(PurchasedNumberDetailState())
    /**
     * The getter returns the same flow as a read-only StateFlow, so the UI can observe the state
     * but cannot write to it.
     */
    val uiState: StateFlow<PurchasedNumberDetailState> get() = _uiState

    /**
     * This is the single entry point for UI actions; most branches only rewrite flags or the
     * event, and the rest start a flow.
     */
    fun onIntent(intent: PurchasedNumberDetailIntent) {
        when (intent) {
            // Cancelling needs a loaded detail; without one the event becomes null, which also
            // clears any event still pending.
            PurchasedNumberDetailIntent.OnCancelSubscriptionClick -> {
                _uiState.update {
                    it.copy(
                        event = it.successModel?.numberDetailModel?.purchasedPhoneNumber?.let {
                            PurchasedNumberDetailEvent.CancelNumber(it)
                        }
                    )
                }
            }

            PurchasedNumberDetailIntent.OnCloseClick -> _uiState.update {
                it.copy(event = PurchasedNumberDetailEvent.NavigateUp)
            }

            is PurchasedNumberDetailIntent.Init -> getDetail(intent.subscriptionId)
            // Reactivation does not navigate straight away; the number-limit check runs first and
            // decides between the dialog and the navigation event.
            PurchasedNumberDetailIntent.OnReactivateSubscriptionClick -> checkLimitThenReactivate()
            // The event is emitted and the number-limit dialog is hidden in the same update.
            PurchasedNumberDetailIntent.OnManageNumbersClick -> _uiState.update {
                it.copy(
                    event = PurchasedNumberDetailEvent.ManageNumbers,
                    isNumberLimitDialogVisible = false
                )
            }

            PurchasedNumberDetailIntent.OnNumberLimitDialogDismiss ->
                _uiState.update { it.copy(isNumberLimitDialogVisible = false) }

            PurchasedNumberDetailIntent.OnSupportTeamClick ->
                _uiState.update { it.copy(event = PurchasedNumberDetailEvent.GetHelp) }

            PurchasedNumberDetailIntent.OnChangeSubscriptionClick -> {
                // The sheet opens only when there is no provider error code, no decline code, and
                // payment is not required. For example, declineCode "card_declined" shows the
                // blocked dialog instead. With no detail loaded, all three checks pass, because
                // null counts as blank and null != true holds.
                if (uiState.value.successModel?.numberDetailModel?.providerErrorCode.isNullOrBlank() &&
                    uiState.value.successModel?.numberDetailModel?.providerDeclineCode.isNullOrBlank() &&
                    uiState.value.successModel?.numberDetailModel?.isPaymentRequired != true
                ) {
                    _uiState.update {
                        it.copy(isChangeSubscriptionBottomSheetVisible = true)
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            isPaymentChangeBlockedDialogVisible = true
                        )
                    }
                }
            }

            PurchasedNumberDetailIntent.OnDismissSubscriptionBottomSheet ->
                _uiState.update {
                    it.copy(isChangeSubscriptionBottomSheetVisible = false)
                }

            PurchasedNumberDetailIntent.OnDismissPaymentBlockedDialog ->
                _uiState.update {
                    it.copy(isPaymentChangeBlockedDialogVisible = false)
                }

            is PurchasedNumberDetailIntent.OnChangeSubscription -> {
                // The period change runs asynchronously, so the sheet closes right away without
                // waiting for the result.
                changeSubscriptionPeriod(intent.subscriptionId, intent.subscriptionPeriod)
                _uiState.update { it.copy(isChangeSubscriptionBottomSheetVisible = false) }
            }

            is PurchasedNumberDetailIntent.OnPaymentMethodSelected -> {
                // Selecting a method only emits an event carrying the old method; the actual
                // update arrives later as UpdatePaymentMethod.
                _uiState.update {
                    it.copy(
                        event = PurchasedNumberDetailEvent.SendChangePaymentMethodEvent(
                            intent.oldMethod
                        )
                    )
                }
            }

            PurchasedNumberDetailIntent.SendAddNewCardEvent -> _uiState.update {
                it.copy(
                    event = PurchasedNumberDetailEvent.SendAddNewCardEvent
                )
            }

            is PurchasedNumberDetailIntent.UpdatePaymentMethod -> {
                // A null selection is ignored. isForPayment is true only when payment is required
                // and totalAmount is non-empty; if payment is required but the amount is empty,
                // the call is treated as a plain method change.
                intent.selectedPaymentMethod?.let { method ->
                    val isForPayment =
                        uiState.value.successModel?.numberDetailModel?.isPaymentRequired == true &&
                                uiState.value.successModel?.numberDetailModel?.totalAmount?.isNotEmpty() == true
                    updatePaymentMethod(intent.subscriptionId, method, isForPayment)
                }
            }

            PurchasedNumberDetailIntent.On3dsCompleted -> {
                // chargedAmount is stored by updatePaymentMethod when 3DS is requested. If it is
                // null or empty, nothing was charged, so only the method-changed toast is shown.
                if (uiState.value.chargedAmount?.isNotEmpty() != true) {
                    _uiState.update {
                        it.copy(
                            event = PurchasedNumberDetailEvent.ShowPaymentMethodToast(),
                            pendingChangePaymentMethodId = it.pendingChangePaymentMethodId
                        )
                    }
                } else {
                    // A charge was made. After 100 ms the loading flag goes on, and after another
                    // 1900 ms (2 s in total) the detail is reloaded. getDetail only launches its
                    // flow and returns, so the Success sheet is set while the reload may still be
                    // running, and that flow's completion clears isLoading.
                    viewModelScope.launch {
                        delay(100.milliseconds)
                        _uiState.update { it.copy(isLoading = true) }
                        delay(1900.milliseconds)
                        getDetail(savedStateHandle.toRoute<Screens.PurchasedNumberDetail>().subscriptionId)
                        _uiState.update {
                            it.copy(
                                paymentBottomSheet = PaymentBottomSheetType.Success(
                                    onDismiss = {
                                        _uiState.update {
                                            it.copy(paymentBottomSheet = null)
                                        }
                                    },
                                    onButtonClick = {
                                        _uiState.update {
                                            it.copy(paymentBottomSheet = null)
                                        }
                                    },
                                    amount = it.chargedAmount ?: Dollar(0)
                                )
                            )
                        }
                    }
                }
            }

            PurchasedNumberDetailIntent.On3dsCanceled -> {
            }

            // The failure sheet depends on pendingChangePaymentMethodId, which getDetail copies
            // from the detail's paymentMethodId. A null or blank id gives FailPayment; otherwise
            // FailUpdate, whose dismiss also clears selectedPaymentMethodId.
            PurchasedNumberDetailIntent.On3dsFailed -> _uiState.update {
                it.copy(
                    paymentBottomSheet = if (it.pendingChangePaymentMethodId.isNullOrBlank()) {
                        PaymentBottomSheetType.FailPayment(
                            onDismiss = {
                                _uiState.update {
                                    it.copy(paymentBottomSheet = null)
                                }
                            },
                            onButtonClick = {
                                _uiState.update {
                                    it.copy(paymentBottomSheet = null)
                                }
                            }
                        )
                    } else {
                        PaymentBottomSheetType.FailUpdate(
                            onDismiss = {
                                _uiState.update {
                                    it.copy(
                                        paymentBottomSheet = null,
                                        selectedPaymentMethodId = null
                                    )
                                }
                            },
                            onButtonClick = {
                                _uiState.update {
                                    it.copy(paymentBottomSheet = null)
                                }
                            }
                        )
                    }
                )
            }

            is PurchasedNumberDetailIntent.TryAgain -> {
                // Google Pay is not retried through the update use case. Instead it emits
                // LaunchGooglePay, which carries totalAmount only when payment is required and the
                // amount is non-empty, and null otherwise.
                if (intent.selectedPaymentMethod is PaymentMethodModel.Wallet.Google) {
                    _uiState.update {
                        val isForPayment =
                            it.successModel?.numberDetailModel?.isPaymentRequired == true &&
                                    it.successModel.numberDetailModel.totalAmount?.isNotEmpty() == true
                        it.copy(
                            event = PurchasedNumberDetailEvent.LaunchGooglePay(
                                it.successModel?.numberDetailModel?.totalAmount.takeIf { isForPayment }
                            )
                        )
                    }
                } else {
                    // Other methods are retried with isForPayment fixed at true; a null method
                    // does nothing.
                    intent.selectedPaymentMethod?.let { method ->
                        updatePaymentMethod(
                            intent.subscriptionId,
                            method,
                            true,
                        )
                    }
                }
            }

            is PurchasedNumberDetailIntent.OnPaymentMethodSet -> {
                // This only ends the payment-methods loading indicator; the payload of the intent
                // is not read.
                _uiState.update {
                    it.copy(
                        paymentMethodsLoading = false
                    )
                }
            }

            is PurchasedNumberDetailIntent.GooglePayReady ->
                if (uiState.value.successModel?.numberDetailModel?.paymentMethodId.isNullOrBlank()) {
                    // With no payment method id yet, or no detail loaded, this only records
                    // googlePayChecked, so the next getDetail emission emits LoadCards.
                    _uiState.update { it.copy(googlePayChecked = true) }
                } else _uiState.update {
                    // With an id already known, cards are requested immediately for that method.
                    it.copy(
                        event = PurchasedNumberDetailEvent.LoadCards(
                            it.successModel?.numberDetailModel?.paymentMethodId.orEmpty()
                        )
                    )
                }
        }
    }

    /**
     * Each value from the limit use case is handled: true shows the limit dialog, false emits the
     * reactivation event. catch sits upstream of onEach, so it handles failures of the use-case
     * flow itself.
     */
    private fun checkLimitThenReactivate() {
        checkBratevoNumberLimitReachedUseCase()
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch { throwable ->
                _uiState.update {
                    it.copy(errorModel = ThrowableResolver.resolve(throwable))
                }
            }
            .onEach { limitReached ->
                if (limitReached) {
                    _uiState.update { it.copy(isNumberLimitDialogVisible = true) }
                } else {
                    emitReactivateNavigation()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the ReactivateNumber event from the loaded detail; the event becomes null when the
     * detail or its purchased number is missing.
     */
    private fun emitReactivateNavigation() {
        _uiState.update {
            val detail = it.successModel?.numberDetailModel
            val number = detail?.purchasedPhoneNumber
            it.copy(
                event = if (detail != null && number != null) {
                    PurchasedNumberDetailEvent.ReactivateNumber(
                        purchasedPhoneNumber = number,
                        dueAmount = detail.takeIf { it.isPaymentRequired }?.payableAmount
                            ?: Dollar(0)
                    )
                } else {
                    null
                }
            )
        }
    }

    /**
     * Sends the chosen method to the use case and reacts to its result: 3DS via a Security sheet,
     * 3DS directly, a toast, or a detail reload. isForPayment is passed through into Handle3ds.
     */
    private fun updatePaymentMethod(
        subscriptionId: String,
        selectedPaymentMethod: PaymentMethodModel,
        isForPayment: Boolean
    ) {
        updatePaymentMethodUseCase(
            paymentMethodId = selectedPaymentMethod.id,
            subscriptionId = subscriptionId,
        ).onStart {
            _uiState.update { it.copy(isLoading = true) }
        }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                val resolvedError = ThrowableResolver.resolve(throwable)
                // A PaymentProviderError writes its error and decline codes into the loaded detail
                // instead of setting errorModel. Those codes then make OnChangeSubscriptionClick
                // show the blocked dialog. When no detail is loaded, nothing is stored, but no
                // errorModel is set either.
                val isPaymentErrorType =
                    (resolvedError.serverError as? ServerError.PaymentProviderError)?.let {
                        _uiState.update {
                            it.copy(
                                successModel = it.successModel?.copy(
                                    numberDetailModel = it.successModel.numberDetailModel.copy(
                                        providerErrorCode = (resolvedError.serverError as ServerError.PaymentProviderError).errorCode,
                                        providerDeclineCode = (resolvedError.serverError as ServerError.PaymentProviderError).declineCode
                                    )
                                )
                            )
                        }
                        true
                    } ?: false
                // Only errors that are not payment-provider errors reach the generic errorModel.
                if (isPaymentErrorType.not()) _uiState.update { currentState ->
                    currentState.copy(
                        errorModel = resolvedError
                    )
                }
            }
            .onEach {
                when (it) {
                    is UpdatePaymentMethodResult.MethodSecurityRequired -> {
                        // Nothing was charged, so a Security sheet is shown before 3DS. The stored
                        // chargedAmount is then null or empty, which makes On3dsCompleted take the
                        // toast path.
                        if (it.chargedAmount?.isNotEmpty() != true) {
                            _uiState.update { state ->
                                state.copy(
                                    paymentBottomSheet = PaymentBottomSheetType.Security(
                                        onDismiss = {
                                            _uiState.update {
                                                // Dismissing the sheet emits a revert of the
                                                // selected method and closes the sheet without
                                                // starting 3DS.
                                                it.copy(
                                                    event = PurchasedNumberDetailEvent.RevertPaymentMethodChange(
                                                        paymentMethodId = selectedPaymentMethod.id
                                                    ),
                                                    paymentBottomSheet = null
                                                )
                                            }
                                        },
                                        onButtonClick = {
                                            _uiState.update { current ->
                                                current.copy(
                                                    isLoading = false,
                                                    event = PurchasedNumberDetailEvent.Handle3ds(
                                                        it.clientSecret,
                                                        isForPayment
                                                    ),
                                                    paymentBottomSheet = null
                                                )
                                            }
                                        }
                                    ),
                                    selectedPaymentMethodId = selectedPaymentMethod.id,
                                    chargedAmount = it.chargedAmount
                                )
                            }
                        } else _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                event = PurchasedNumberDetailEvent.Handle3ds(
                                    it.clientSecret,
                                    isForPayment
                                ),
                                paymentBottomSheet = null
                            )
                        }
                    }

                    is UpdatePaymentMethodResult.PaymentSecurityRequired -> {
                        // A charge needs 3DS, so the flow goes straight to it. The selected method
                        // id and charged amount are stored so that On3dsCompleted shows the
                        // Success sheet with that amount.
                        _uiState.update { state ->
                            state.copy(
                                event = PurchasedNumberDetailEvent.Handle3ds(
                                    it.clientSecret,
                                    isForPayment
                                ),
                                selectedPaymentMethodId = selectedPaymentMethod.id,
                                chargedAmount = it.chargedAmount
                            )
                        }
                    }

                    is UpdatePaymentMethodResult.Success -> {
                        // A card change without a charge only shows a toast with the card's last
                        // four digits and clears the selection; Google Pay, or any charged result,
                        // takes the reload branch instead.
                        if (selectedPaymentMethod !is PaymentMethodModel.Wallet.Google &&
                            it.chargedAmount?.isNotEmpty() != true
                        ) {
                            _uiState.update { state ->
                                state.copy(
                                    event = PurchasedNumberDetailEvent.ShowPaymentMethodToast(
                                        isGooglePay = false,
                                        last4 = it.last4
                                    ),
                                    pendingChangePaymentMethodId = state.pendingChangePaymentMethodId,
                                    selectedPaymentMethodId = null
                                )
                            }
                        } else viewModelScope.launch {
                            // A payment was charged or Google Pay was used: reload the number detail
                            getDetail(savedStateHandle.toRoute<Screens.PurchasedNumberDetail>().subscriptionId)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Public so the screen's Init and the internal reloads share it. Each emission replaces
     * successModel and sets pendingChangePaymentMethodId to the detail's paymentMethodId.
     */
    fun getDetail(subscriptionId: String) {
        bratevoNumberDetailUseCase(subscriptionId = subscriptionId)
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                _uiState.update {
                    it.copy(
                        errorModel = ThrowableResolver.resolve(throwable)
                    )
                }
            }
            .onEach { numberDetailModel ->
                _uiState.update {
                    // Each emission overwrites event, so any event still pending at that moment is
                    // replaced. It becomes LoadCards once Google Pay readiness has been recorded,
                    // and null otherwise.
                    it.copy(
                        event = if (it.googlePayChecked) {
                            PurchasedNumberDetailEvent.LoadCards(
                                numberDetailModel.paymentMethodId.orEmpty()
                            )
                        } else {
                            null
                        },
                        successModel = PurchasedNumberDetailState.Success(numberDetailModel),
                        pendingChangePaymentMethodId = numberDetailModel.paymentMethodId
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Requests the new period; a false result is ignored, and a true result shows a toast and
     * reloads the detail.
     */
    private fun changeSubscriptionPeriod(
        subscriptionId: String,
        newSubscriptionPeriod: SubscriptionPeriod
    ) {
        changeSubscriptionPeriodUseCase(
            subscriptionId = subscriptionId,
            period = newSubscriptionPeriod
        )
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch {
                _uiState.update { state ->
                    state.copy(
                        errorModel = ThrowableResolver.resolve(it)
                    )
                }
            }
            .onEach {
                // A false result means no change was confirmed, so neither the toast nor the
                // reload happens.
                if (it.not()) return@onEach
                else {
                    _uiState.update {
                        it.copy(event = PurchasedNumberDetailEvent.ShowSubscriptionToast)
                    }
                    // The reload is launched after the toast event is set. Its first emission
                    // rewrites event, so the toast is shown only if the UI consumes it before
                    // then.
                    getDetail(subscriptionId)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only forwards the click, with the card count and method, to the analytics logger; the state
     * is not touched.
     */
    fun sendAddNewCardEvent(cardCount: Int, paymentMethodModel: PaymentMethodModel?) {
        analyticsLogger.sendClickedAddNewCard(cardCount, paymentMethodModel)
    }

    fun sendPaymentMethodSelectedEvent(
        oldPaymentMethodModel: PaymentMethodModel?,
        paymentMethodModel: PaymentMethodModel?
    ) {
        // Nothing is logged when the newly selected method is null.
        paymentMethodModel?.let {
            analyticsLogger.sendChangedPaymentMethod(
                oldPaymentMethodModel,
                paymentMethodModel
            )
        }
    }

    /**
     * The UI calls this after handling an event, so the same event is not handled twice when the
     * state is emitted again.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    fun sendAddPaymentMethodClickEvent(paymentMethodModel: PaymentMethodModel) {
        // Logs only when a detail is loaded. The payment type is built from the current
        // subscription's price and period and from the purchased phone number.
        uiState.value.successModel?.numberDetailModel?.let {
            analyticsLogger.sendAddPaymentMethodEvent(
                paymentType = PaymentType.Number(
                    amount = it.currentSubscription.price,
                    subscriptionPeriod = it.currentSubscription.period,
                    phoneNumber = it.purchasedPhoneNumber.phoneNumber,
                ),
                isRewardExist = it.promo.code.isNotBlank(),
                paymentMethodModel = paymentMethodModel
            )
        }
    }

}
