/*
 * Drives the purchase summary screen from a single MutableStateFlow of PurchaseSummaryState. The
 * UI sends PurchaseSummaryIntent values to onIntent. Most intents only copy new values into that
 * state. GetSummary and Pay instead start use-case flows in viewModelScope, and those flows write
 * loading, success, error, dialog and one-shot event fields back into the same state. An event
 * stays in the state until clearEvent resets it. After a payment succeeds, either directly or
 * after 3DS, user info is refreshed on the application scope and a purchased number may become the
 * selected one. The send*Event methods forward analytics calls to the logger.
 */
package com.bratevo.bratevo.presentation.purchase.summary

import com.bratevo.bratevo.data.di.ApplicationScope
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.isDeviceESimCapable
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.data.remote.request.payment.PayRequest
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.PurchaseSummaryUserSelectedBenefitCode
import com.bratevo.bratevo.domain.model.RemoteConfigDomainModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger
import com.bratevo.bratevo.domain.usecase.payment.PayUseCase
import com.bratevo.bratevo.domain.usecase.purchase_summary.PurchaseSummaryUseCase
import com.bratevo.bratevo.domain.usecase.user.UserInfoUseCase
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseSummaryViewModel @Inject constructor(
    private val purchaseSummaryUseCase: PurchaseSummaryUseCase,
    private val payUseCase: PayUseCase,
    private val userInfoUseCase: UserInfoUseCase,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val analyticsLogger: PurchaseSummaryAnalyticsLogger,
    private val domainProvider: DomainProvider,
    private val userStateManager: UserStateManager,
    private val linphoneManager: BratevoLinphoneManager,
    @ApplicationScope private val appScope: CoroutineScope,
    @ApplicationContext
    private val context: Context,
) : ViewModel() {
    /**
     * Starts in loading with a zero-dollar Credit payment type and an Initial(null) benefit code;
     * Init replaces the payment type. eSIM support is read from the device once, when the view
     * model is created.
     */
    private val _uiState: MutableStateFlow<PurchaseSummaryState> = MutableStateFlow(
        PurchaseSummaryState(
            isESimSupported = context.isDeviceESimCapable(),
            isLoading = true,
            paymentType = PaymentType.Credit(
                amount = Dollar(0),
            ),
            userBenefitCode = PurchaseSummaryUserSelectedBenefitCode.Initial(null),
        ),
    )
    /**
     * Read-only view of _uiState. Intents and collecting flows both write through _uiState.update,
     * whose atomic compare-and-set keeps one writer from overwriting another's concurrent change.
     */
    val uiState: StateFlow<PurchaseSummaryState>
        get() = _uiState

    /**
     * Single entry point for UI actions. GetSummary and Pay launch asynchronous flows; every other
     * branch changes state synchronously, and On3dsCompleted also schedules a user-info refresh.
     */
    fun onIntent(intent: PurchaseSummaryIntent) {
        when (intent) {
            is PurchaseSummaryIntent.GetSummary -> {
                // The summary request is built from the current state snapshot, not from the
                // intent, so earlier Init, UpdateBenefitCode and UpdatePaymentMethod intents
                // decide what is requested.
                val paymentType = uiState.value.paymentType
                val usedBenefitCode = uiState.value.userBenefitCode
                val selectedPaymentMethod = uiState.value.selectedPaymentMethod
                val showLoading = intent.shouldShowLoading
                // Only a saved credit card contributes an id. Apple or Google wallets and a
                // missing selection all send an empty string.
                val paymentMethodId = when (selectedPaymentMethod) {
                    is PaymentMethodModel.CreditCard -> {
                        selectedPaymentMethod.id
                    }

                    is PaymentMethodModel.Wallet.Apple,
                    is PaymentMethodModel.Wallet.Google,
                    null,
                        -> ""
                }
                getSummary(paymentType, usedBenefitCode, showLoading, paymentMethodId)
            }

            is PurchaseSummaryIntent.Pay -> {
                val paymentType = uiState.value.paymentType
                // Only Plan purchases carry a destination plan, built from the plan's country code
                // and customer type; Credit and Number purchases send null.
                val destinationPlan = if (paymentType is PaymentType.Plan) {
                    PayRequest.DestinationPlan(
                        fixPlanAlpha2Code = paymentType.countryCode,
                        customerType = paymentType.customerType,
                    )
                } else {
                    null
                }
                val amount = paymentType.amount
                // The amount comes from the payment type held in state, while the payment method
                // id and benefit code name come from the intent.
                pay(amount, intent.paymentMethodId, destinationPlan, intent.benefitCodeName, paymentType)
            }

            is PurchaseSummaryIntent.Init -> {
                // shouldShowESIMNotCapableDialog persists its shown flag as a side effect, so the
                // dialog can appear on at most one Init. The benefit bottom sheet opens only when
                // Init passes a non-empty code to apply.
                _uiState.update {
                    it.copy(
                        paymentType = intent.paymentType,
                        isDeviceNotSupportESIMDialogVisible = shouldShowESIMNotCapableDialog(),
                        isBenefitBottomSheetVisible = intent.benefitCodeToBeApplied.isNotEmpty(),
                        applyToBeAppliedBenefitCode = intent.benefitCodeToBeApplied,
                    )
                }
            }

            PurchaseSummaryIntent.OnNavigateUp -> {
                _uiState.update { it.copy(event = PurchaseSummaryEvent.NavigateUp) }
            }

            is PurchaseSummaryIntent.OnShowToast -> {
                _uiState.update { it.copy(event = PurchaseSummaryEvent.ShowToast(intent.message, intent.type)) }
            }

            PurchaseSummaryIntent.OnErrorViewed -> {
                // Clears the error after the UI has shown it; ClearPayError below has the same
                // effect.
                _uiState.update { it.copy(errorModel = null) }
            }

            PurchaseSummaryIntent.ESIMNotSupportedDialogViewed -> {
                _uiState.update { it.copy(isDeviceNotSupportESIMDialogVisible = false) }
            }

            PurchaseSummaryIntent.HideBenefitBottomSheet -> {
                _uiState.update { it.copy(isBenefitBottomSheetVisible = false) }
            }

            PurchaseSummaryIntent.OpenBenefitBottomSheet -> {
                _uiState.update { it.copy(isBenefitBottomSheetVisible = true) }
            }

            PurchaseSummaryIntent.ResetUpdatePurchaseAmountDialog -> {
                _uiState.update { it.copy(updatePurchaseAmountDialog = null) }
            }

            PurchaseSummaryIntent.GooglePayFailed -> {
                // A Google Pay failure is turned into an ErrorModel by the same resolver used for
                // thrown errors, so the UI shows it like any other error.
                val errorModel = ThrowableResolver.resolve(ClientErrorThrowable(ClientError.GooglePayError))
                _uiState.update { it.copy(errorModel = errorModel) }
            }

            PurchaseSummaryIntent.ClearPayError -> {
                _uiState.update { it.copy(errorModel = null) }
            }

            is PurchaseSummaryIntent.ShowUpdatePurchaseAmountDialog -> {
                _uiState.update { it.copy(updatePurchaseAmountDialog = intent.updatePurchaseAmountDialog) }
            }

            PurchaseSummaryIntent.OnEditPaymentMethodClick -> {
                _uiState.update {
                    // Carries the error currently in state, so the edit-click analytics can report
                    // which error, if any, was on screen.
                    it.copy(event = PurchaseSummaryEvent.SendEditPaymentMethodClickEvent(uiState.value.errorModel))
                }
            }

            PurchaseSummaryIntent.OnAddPaymentMethodClick -> {
                _uiState.update { it.copy(event = PurchaseSummaryEvent.SendAddPaymentMethodClickEvent) }
            }

            PurchaseSummaryIntent.OnPaymentMethodBenefitApplyClick -> {
                // The benefit name comes from the latest summary's payment method benefit code. It
                // is an empty string when no summary has loaded or the summary has no such code.
                _uiState.update { it.copy(event = PurchaseSummaryEvent.SendPaymentMethodBenefitApplyEvent(uiState.value.successModel?.paymentMethodBenefitCode?.benefitCode?.name ?: "")) }
            }

            PurchaseSummaryIntent.SendAddNewCardEvent -> {
                _uiState.update { it.copy(event = PurchaseSummaryEvent.SendAddNewCardEvent) }
            }

            is PurchaseSummaryIntent.OnPaymentMethodSelected -> {
                _uiState.update { it.copy(event = PurchaseSummaryEvent.SendChangePaymentMethodEvent(intent.oldMethod)) }
            }

            PurchaseSummaryIntent.On3dsCompleted -> {
                // Completes the payment that pay parked in waiting3dsPayModel. A user-info refresh
                // is scheduled, selecting the purchased number when the test-call reward is
                // non-empty. PaymentSuccessful is emitted with the stored model; with no stored
                // model the event becomes null.
                _uiState.update {
                    val shouldSelectPurchasedNumber =
                        it.waiting3dsPayModel?.makeATestCallReward?.isNotEmpty() == true
                    updateUserInfo(shouldSelectPurchasedNumber)
                    it.copy(event = it.waiting3dsPayModel?.let { payModel -> PurchaseSummaryEvent.PaymentSuccessful(payModel) })
                }
            }

            PurchaseSummaryIntent.On3dsFailed -> {
                // A failed 3DS challenge is reported as the generic client payment error.
                _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(ClientErrorThrowable(ClientError.PaymentError))) }
            }

            // Cancelling 3DS leaves the state as it is: loading, error and waiting3dsPayModel are
            // not touched.
            PurchaseSummaryIntent.On3dsCanceled -> {
            }

            PurchaseSummaryIntent.ResetApplyToBeAppliedBenefitCode -> {
                // An empty string marks the pending benefit code as consumed.
                _uiState.update { it.copy(applyToBeAppliedBenefitCode = "") }
            }

            is PurchaseSummaryIntent.SetGooglePayStatus -> {
                _uiState.update { it.copy(isGooglePlayExist = intent.isGooglePayExist) }
            }

            is PurchaseSummaryIntent.OnCheckCompatibleDevicesClick -> {
                _uiState.update {
                    // The current domain value is cast to RemoteConfigDomainModel to read its
                    // web-view domain, which the compatible-devices event carries with the page
                    // title.
                    val webViewDomain = (domainProvider.domainFlow.value as RemoteConfigDomainModel).webViewDomain
                    it.copy(
                        event = PurchaseSummaryEvent.CheckCompatibleDevices(
                            webViewDomain,
                            intent.pageTitle,
                        ),
                    )
                }
            }

            PurchaseSummaryIntent.ResetNumberTemporaryUnavailableDialog -> {
                _uiState.update { it.copy(isNumberTemporaryUnavailableDialogVisible = false) }
            }

            // Acts only for Number purchases; for other payment types the intent is ignored. It
            // replaces the number-not-available dialog with the new-number bottom sheet.
            PurchaseSummaryIntent.OnPickNewNumberClick -> {
                val paymentType = uiState.value.paymentType
                if (paymentType is PaymentType.Number) {
                    _uiState.update {
                        it.copy(isNumberNotAvailableDialogVisible = false, isSelectNewNumberBottomSheetVisible = true)
                    }
                }
            }

            is PurchaseSummaryIntent.UpdatePaymentTypeValue -> {
                _uiState.update {
                    // Only a Credit payment type takes the new value. Plan and Number keep their
                    // current payment type unchanged.
                    val newPaymentType = when (val currentPaymentType = it.paymentType) {
                        is PaymentType.Credit -> {
                            currentPaymentType.copy(intent.newValue)
                        }

                        is PaymentType.Plan -> {
                            it.paymentType
                        }

                        is PaymentType.Number -> it.paymentType
                    }
                    it.copy(paymentType = newPaymentType)
                }
            }

            PurchaseSummaryIntent.SendBeginCheckoutEvent -> {
                _uiState.update { it.copy(event = PurchaseSummaryEvent.SendBeginCheckoutEvent) }
            }

            is PurchaseSummaryIntent.OnNewNumberPicked -> {
                // For Number purchases the picked number replaces the old one and the sheet
                // closes. A fresh summary is then requested so the prices match the new number.
                val paymentType = uiState.value.paymentType
                if (paymentType is PaymentType.Number) {
                    _uiState.update {
                        it.copy(
                            paymentType = paymentType.copy(phoneNumber = intent.newNumber),
                            isSelectNewNumberBottomSheetVisible = false,
                        )
                    }
                    onIntent(PurchaseSummaryIntent.GetSummary())
                }
            }

            is PurchaseSummaryIntent.UpdateBenefitCode -> {
                // Wrapping the code in UserChanged separates a user edit from the Initial value.
                // Nothing is fetched until the next GetSummary.
                _uiState.update { it.copy(userBenefitCode = PurchaseSummaryUserSelectedBenefitCode.UserChanged(intent.new)) }
            }

            is PurchaseSummaryIntent.UpdatePaymentMethod -> {
                // The selected method is used by the next GetSummary, which sends a credit card's
                // id with the summary request.
                _uiState.update { it.copy(selectedPaymentMethod = intent.selectedPaymentMethod) }
            }

            PurchaseSummaryIntent.SelectNewNumberBottomSheetDismiss -> {
                _uiState.update { it.copy(isSelectNewNumberBottomSheetVisible = false) }
            }
        }
    }

    /**
     * Each call launches a new collection in viewModelScope, which is cancelled when the view
     * model is cleared. catch sits before onEach, so it handles only errors from the use case, not
     * from the state updates in onEach. On error the previous successModel is dropped, so the
     * screen shows the error without stale prices.
     */
    private fun getSummary(
        paymentType: PaymentType,
        userBenefitCode: PurchaseSummaryUserSelectedBenefitCode,
        shouldShowLoading: Boolean = true,
        paymentMethodId: String,
    ) {
        purchaseSummaryUseCase.invoke(
            paymentType,
            userBenefitCode,
            paymentMethodId,
        )
            .onStart {
                // With shouldShowLoading false the refresh runs without the loading indicator, yet
                // onCompletion still sets isLoading to false.
                if (shouldShowLoading) {
                    _uiState.update { it.copy(isLoading = true) }
                }
            }
            .onCompletion {
                // onCompletion runs after success, error or cancellation, so loading is always
                // switched off.
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(throwable), successModel = null) }
            }.onEach { purchaseSummaryModel ->
                _uiState.update {
                    // Every emitted summary replaces the success model and queues
                    // SendAddToCartEvent. The benefit code becomes the promo code the server
                    // applied, or null when there is none, so the next request sends what the
                    // server accepted.
                    it.copy(
                        successModel = purchaseSummaryModel,
                        event = PurchaseSummaryEvent.SendAddToCartEvent,
                        userBenefitCode = PurchaseSummaryUserSelectedBenefitCode.UserChanged(
                            purchaseSummaryModel.promoCode?.benefitCode,
                        ),
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Works like getSummary, except that loading is always shown, and errors and results drive
     * dialogs, 3DS and success events.
     */
    private fun pay(
        amount: Dollar,
        paymentMethodId: String,
        destinationPlan: PayRequest.DestinationPlan?,
        benefitCodeName: String,
        paymentType: PaymentType,
    ) {
        payUseCase.invoke(
            amount,
            paymentMethodId,
            destinationPlan,
            benefitCodeName,
            paymentType,
        ).onStart {
            _uiState.update { it.copy(isLoading = true) }
        }.onCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }.catch { throwable ->
            val errorModel = ThrowableResolver.resolve(throwable)
            // Two server errors open their own dialogs instead of setting errorModel. All three
            // branches emit SendPaymentErrorEvent.
            if (errorModel.serverError is ServerError.NumberIsNoLongerAvailable) {
                _uiState.update {
                    it.copy(
                        event = PurchaseSummaryEvent.SendPaymentErrorEvent,
                        isNumberNotAvailableDialogVisible = true,
                    )
                }
            } else if (errorModel.serverError is ServerError.NumberUnderMaintenance) {
                _uiState.update {
                    it.copy(
                        event = PurchaseSummaryEvent.SendPaymentErrorEvent,
                        isNumberTemporaryUnavailableDialogVisible = true,
                    )
                }
            } else {
                _uiState.update {
                    it.copy(errorModel = errorModel, event = PurchaseSummaryEvent.SendPaymentErrorEvent)
                }
            }
        }.onEach { payModel ->
            if (payModel.stripeClientSecret.isNotEmpty()) {
                // A non-empty client secret means the payment needs 3DS. The PayModel is kept in
                // waiting3dsPayModel until On3dsCompleted finishes the success path; On3dsFailed
                // reports an error instead.
                _uiState.update {
                    it.copy(
                        event = PurchaseSummaryEvent.Handle3ds(payModel.stripeClientSecret),
                        waiting3dsPayModel = payModel,
                    )
                }
            } else {
                _uiState.update {
                    // A non-empty test-call reward means the purchased Bratevo number should
                    // become the selected calling number.
                    val shouldSelectPurchasedNumber = payModel.makeATestCallReward?.isNotEmpty() == true
                    updateUserInfo(shouldSelectPurchasedNumber)
                    it.copy(event = PurchaseSummaryEvent.PaymentSuccessful(payModel))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs on the application scope, so the refresh outlives this view model after the screen
     * closes. It waits four seconds, then takes the first user-info emission. runCatching swallows
     * any failure, so the number selection below still runs.
     */
    private fun updateUserInfo(shouldSelectPurchasedNumber: Boolean) {
        appScope.launch {
            delay(4.seconds)
            // The fetched value is not used here; the selection below reads userStateManager.user
            // instead.
            runCatching { userInfoUseCase.invoke().first() }
            if (shouldSelectPurchasedNumber) {
                // Picks the first number of Bratevo type. If none is found, the selection is left
                // unchanged.
                userStateManager.user.userNumbersList.onlyNumbers().find { it.phoneNumber.type == PhoneNumberType.Bratevo }?.let {
                    linphoneManager.updateSelectedUserNumber(it)
                }
            }
        }
    }

    /**
     * Returns true only on the first call, and only on a device that is not eSIM-capable. The
     * shown flag is saved on that first call whatever the device, so a capable device never sees
     * the dialog. For example, first call: flag false, saved, returns !capable. Second call: flag
     * true, returns false.
     */
    private fun shouldShowESIMNotCapableDialog(): Boolean {
        val isESIMNotCapableDialogShowed = sharedPreferencesManager.getPurchaseSummaryESIMDialogShowed()
        if (!isESIMNotCapableDialogShowed) {
            sharedPreferencesManager.savePurchaseSummaryESIMDialogShowed()
        }
        return (!context.isDeviceESimCapable()) && !isESIMNotCapableDialogShowed
    }

    /**
     * Events are stored as state, so each one stays until it is cleared here. A new event set
     * before clearing replaces the old one.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    fun sendAddToCartEvents(
        context: Context,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float,
    ) {
        // Pass-through to the analytics logger; the screen supplies the source, payment type and
        // undiscounted price.
        analyticsLogger.sendAddToCartEvents(
            context,
            purchaseSummarySource,
            paymentType,
            priceNoDiscountNoServiceFee,
        )
    }

    fun sendBeginCheckoutEvents(
        context: Context,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float,
        benefitCodeName: String,
        paymentMethodModel: PaymentMethodModel?,
    ) {
        // Pass-through to the analytics logger, including the benefit code name and the payment
        // method selected at checkout.
        analyticsLogger.sendBeginCheckoutEvents(
            context,
            purchaseSummarySource,
            paymentType,
            priceNoDiscountNoServiceFee,
            benefitCodeName,
            paymentMethodModel,
        )
    }

    fun sendPurchaseEvents(
        context: Context,
        paymentIntentId: String,
        isServiceFeeApplied: Boolean,
        totalAmount: Dollar,
        serviceFeeAmount: Dollar,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        benefitCodeName: String,
        discountAmount: Double,
        priceNoDiscountNoServiceFee: Float,
    ) {
        // Forwards every purchase detail to the analytics logger, including fee, discount and
        // undiscounted price.
        analyticsLogger.sendPurchaseEvents(
            context,
            paymentIntentId,
            isServiceFeeApplied,
            totalAmount,
            serviceFeeAmount,
            purchaseSummarySource,
            paymentType,
            benefitCodeName,
            discountAmount,
            priceNoDiscountNoServiceFee,
        )
    }

    fun sendEditPaymentMethodClickEvent(paymentMethodModel: PaymentMethodModel?, errorModel: ErrorModel?) {
        // The logger takes the error first and the payment method second, the reverse of this
        // method's parameters.
        analyticsLogger.sendClickedPaymentMethodEdit(errorModel, paymentMethodModel)
    }

    fun sendAddPaymentMethodClickEvent(paymentType: PaymentType, benefitCodeName: String, paymentMethodModel: PaymentMethodModel?) {
        // Only whether a benefit code name is present is logged, not the name itself.
        analyticsLogger.sendAddPaymentMethodEvent(paymentType, benefitCodeName.isNotEmpty(), paymentMethodModel)
    }

    fun sendPaymentMethodBenefitApplyClickEvent(benefitCodeName: String) {
        // Forwards the payment method benefit code name to the logger's apply-click event.
        analyticsLogger.sendClickedBinApply(benefitCodeName)
    }

    fun sendPaymentErrorEvent(errorModel: ErrorModel?) {
        // Forwards the error model, which may be null, to the payment-error analytics.
        analyticsLogger.sendPaymentError(errorModel)
    }

    fun sendAddNewCardEvent(cardCount: Int, paymentMethodModel: PaymentMethodModel?) {
        // Forwards the card count and current payment method to the add-new-card click analytics.
        analyticsLogger.sendClickedAddNewCard(cardCount, paymentMethodModel)
    }

    fun sendPaymentMethodSelectedEvent(oldPaymentMethodModel: PaymentMethodModel?, paymentMethodModel: PaymentMethodModel?) {
        // Nothing is logged when the new method is null; the old method may be null, as on a first
        // selection.
        if (paymentMethodModel == null) {
            return
        }
        analyticsLogger.sendChangedPaymentMethod(oldPaymentMethodModel, paymentMethodModel)
    }
}
