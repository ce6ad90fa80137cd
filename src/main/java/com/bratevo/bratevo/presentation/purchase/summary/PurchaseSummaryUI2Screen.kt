/*
 * Runs the purchase summary checkout: it shows a summary model from PurchaseSummaryViewModel, lets
 * the user pick payment methods and benefit codes, and starts payment by saved method or Google
 * Pay through Stripe. Two view models feed it: the screen's own, and a PaymentFlowViewModel
 * resolved from the parent back stack entry, which holds the card list and the selected method.
 * User actions become intents on these view models. One-shot events on their states are consumed
 * in LaunchedEffect blocks that navigate, send analytics, show toasts or hand a client secret to
 * Stripe. Dialogs and bottom sheets are drawn over the stateless PurchaseSummaryCoreScreen purely
 * from flags in the state, and the previews reuse that core screen.
 */
package com.bratevo.bratevo.presentation.purchase.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.PurchaseSuccessModel
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.buy.change.ChangeNumberScreen
import com.bratevo.bratevo.presentation.number.buy.views.NumberNotAvailableDialog
import com.bratevo.bratevo.presentation.payment.PaymentFlowIntent
import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel
import com.bratevo.bratevo.presentation.purchase.summary.add_code.BenefitCodeBottomSheet
import com.bratevo.bratevo.presentation.purchase.summary.add_code.BenefitCodeBottomSheetListener
import com.bratevo.bratevo.presentation.purchase.summary.views.BenefitItemView
import com.bratevo.bratevo.presentation.purchase.summary.views.DeviceNotSupportESIMDialog
import com.bratevo.bratevo.presentation.purchase.summary.views.ESIMErrorView
import com.bratevo.bratevo.presentation.purchase.summary.views.NoBenefitItemView
import com.bratevo.bratevo.presentation.purchase.summary.views.NumberTemporaryUnavailableDialog
import com.bratevo.bratevo.presentation.purchase.summary.views.PaymentButtonView
import com.bratevo.bratevo.presentation.purchase.summary.views.PaymentMethodView
import com.bratevo.bratevo.presentation.purchase.summary.views.ProductItemView
import com.bratevo.bratevo.presentation.purchase.summary.views.RecaptchaDialog
import com.bratevo.bratevo.presentation.purchase.summary.views.ServiceFeeView
import com.bratevo.bratevo.presentation.purchase.summary.views.SummaryBonusView
import com.bratevo.bratevo.presentation.purchase.summary.views.TotalView
import com.bratevo.bratevo.presentation.purchase.summary.views.UpdatePurchaseAmountDialog
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.paymentflow.PaymentSubTitleView
import com.bratevo.bratevo.ui.theme.Design
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.rememberGooglePayPaymentMethodLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher

import java.util.Locale

/**
 * Stateful entry point. purchaseSummarySource is only passed to the analytics senders, and
 * initialPaymentType only to Init. benefitCodeToBeApplied is a code name to apply on entry; null
 * is sent as an empty string. The payment-flow view model is resolved against parentBackStackEntry
 * rather than this destination, so it is the same instance as in any other destination that
 * resolves it from that entry.
 */
@Composable
fun PurchaseSummaryUI2Screen(
    navController: NavController,
    purchaseSummarySource: PurchaseSummarySource,
    initialPaymentType: PaymentType,
    benefitCodeToBeApplied: String?,
    parentBackStackEntry: NavBackStackEntry,
    viewModel: PurchaseSummaryViewModel = hiltViewModel(),
    paymentFlowViewModel: PaymentFlowViewModel = hiltViewModel(parentBackStackEntry)
) {
    // Context and toaster are read here during composition because the LaunchedEffect blocks below
    // cannot read composition locals themselves.
    val context = LocalContext.current
    val toaster = LocalToaster.current
    // Both states are collected with the lifecycle, so collection pauses while the screen is below
    // STARTED. The delegated reads inside the callbacks below go through the State objects, so
    // they see the latest collected value, not the value at the time the lambda was created.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val paymentFlowUIState by paymentFlowViewModel.uiState.collectAsStateWithLifecycle()
    // Stripe's launcher for a PaymentIntent's next action, such as 3-D Secure. The Handle3ds event
    // below drives it. Each outcome is mapped to exactly one intent, so the view model decides
    // what happens next; the error carried by PaymentResult.Failed is not passed on.
    val paymentLauncher = rememberPaymentLauncher(
        publishableKey = Constants.Stripe.PUBLISHABLE_KEY, callback = { paymentResult ->
            when (paymentResult) {
                PaymentResult.Canceled -> viewModel.onIntent(PurchaseSummaryIntent.On3dsCanceled)
                is PaymentResult.Failed -> {
                    viewModel.onIntent(PurchaseSummaryIntent.On3dsFailed)
                }

                PaymentResult.Completed -> {
                    viewModel.onIntent(PurchaseSummaryIntent.On3dsCompleted)
                }
            }
        })
    // Reacts to one-shot events from the shared payment-flow view model, and reruns whenever that
    // event value changes. Loading, adding, deleting and selecting a card all end the same way:
    // the payment-flow selection is copied into the summary view model and a fresh summary is
    // requested for it.
    LaunchedEffect(paymentFlowUIState.event) {
        paymentFlowViewModel.clearEvent()
        when (paymentFlowUIState.event) {
            PaymentFlowViewModel.PaymentFlowEvent.CardsLoaded, is PaymentFlowViewModel.PaymentFlowEvent.CardAdded, PaymentFlowViewModel.PaymentFlowEvent.CardDeleted, is PaymentFlowViewModel.PaymentFlowEvent.CardSelected -> {
                // For a selection, the previously selected method (oldMethod) is reported first
                // with OnPaymentMethodSelected. Only then is the new selection pushed with
                // UpdatePaymentMethod, so the view model receives the old method before it sees
                // the new one.
                if (paymentFlowUIState.event is PaymentFlowViewModel.PaymentFlowEvent.CardSelected) {
                    val event = paymentFlowUIState.event as PaymentFlowViewModel.PaymentFlowEvent.CardSelected
                    viewModel.onIntent(PurchaseSummaryIntent.OnPaymentMethodSelected((event).oldMethod))
                }
                viewModel.onIntent(
                    PurchaseSummaryIntent.UpdatePaymentMethod(
                        paymentFlowUIState.selectedPaymentMethod
                    )
                )
                viewModel.onIntent(PurchaseSummaryIntent.GetSummary())
            }

            // This branch only produces the add-new-card analytics intent. Changes to the card
            // list are handled by the CardAdded branch above.
            PaymentFlowViewModel.PaymentFlowEvent.AddNewCardButtonClicked -> {
                viewModel.onIntent(PurchaseSummaryIntent.SendAddNewCardEvent)
            }

            else -> {}
        }
    }
    // Consumes one-shot events from this screen's view model. Every branch, including null, falls
    // through to viewModel.clearEvent() at the end, so each event is handled once per change of
    // the key.
    LaunchedEffect(uiState.event) {
        when (uiState.event) {
            PurchaseSummaryEvent.NavigateUp -> navController.navigateUp()

            is PurchaseSummaryEvent.ShowToast -> {
                toaster.show(
                    message = (uiState.event as PurchaseSummaryEvent.ShowToast).message,
                    type = (uiState.event as PurchaseSummaryEvent.ShowToast).type
                )
            }

            // The analytics price is the total minus the service fee, but the fee is only
            // subtracted when it is applied. Example: a total of 7 with an applied fee of 3.5
            // gives 3.5. The same fee with isApplied false gives 7. A missing summary gives 0.
            PurchaseSummaryEvent.SendAddToCartEvent -> {
                val summary = uiState.successModel?.summary
                viewModel.sendAddToCartEvents(
                    context = context,
                    purchaseSummarySource = purchaseSummarySource,
                    paymentType = uiState.paymentType,
                    priceNoDiscountNoServiceFee = ((summary?.totalAmount ?: Dollar(0)) - (if (summary?.serviceFee != null && summary.serviceFee.isApplied) summary.serviceFee.amount else Dollar(0))).toFloat()
                )
            }

            is PurchaseSummaryEvent.PaymentSuccessful -> {
                // Purchase analytics and the success screen both take the charged amount from the
                // pay result, not the summary total. serviceFeeAmount reports the fee amount even
                // when the fee is not applied. valueAmount subtracts the fee only when it is
                // applied. Example: a charge of 13.5 with an applied fee of 3.5 gives 10.
                val userBenefitCode = uiState.userBenefitCode
                val successModel = uiState.successModel
                val serviceFee = successModel?.summary?.serviceFee
                val fees = serviceFee?.amount ?: Dollar(0)
                val valueAmount = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.chargedAmount -
                        (if (serviceFee != null && serviceFee.isApplied) serviceFee.amount else Dollar(0))
                viewModel.sendPurchaseEvents(
                    context = context,
                    paymentIntentId = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.paymentIntentId,
                    isServiceFeeApplied = serviceFee?.isApplied ?: false,
                    totalAmount = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.chargedAmount,
                    serviceFeeAmount = fees,
                    purchaseSummarySource = purchaseSummarySource,
                    paymentType = uiState.paymentType,
                    benefitCodeName = userBenefitCode.benefitCode?.name
                        ?: "",
                    discountAmount = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.discountAmount.toFloat().toDouble(),
                    priceNoDiscountNoServiceFee = valueAmount.toFloat()
                )
                // Popping before navigating removes this summary from the back stack. Going back
                // from the success screen therefore skips the purchase that has just been paid.
                navController.popBackStack()
                navController.navigate(
                    Screens.PurchaseSuccess(
                        purchaseSuccessModel = PurchaseSuccessModel(
                            paymentType = uiState.paymentType,
                            chargedAmount = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.chargedAmount,
                            discountAmount = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.discountAmount,
                            benefitCode = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.benefitCode,
                            makeATestCallReward = (uiState.event as PurchaseSummaryEvent.PaymentSuccessful).payModel.makeATestCallReward
                        )
                    )
                )
            }

            // This branch is analytics only. Navigation to the payment-flow sub-screens happens in
            // the click callbacks passed to the core screen.
            PurchaseSummaryEvent.SendAddPaymentMethodClickEvent -> {
                viewModel.sendAddPaymentMethodClickEvent(
                    paymentType = uiState.paymentType,
                    benefitCodeName = (uiState.successModel?.summary?.bonus)?.benefitCode?.name
                        ?: "",
                    paymentMethodModel = paymentFlowUIState.selectedPaymentMethod
                )
            }

            is PurchaseSummaryEvent.SendEditPaymentMethodClickEvent -> {
                // The error model comes from the event itself. The method is read from the
                // payment-flow state at the time the event is handled.
                viewModel.sendEditPaymentMethodClickEvent(
                    paymentMethodModel = paymentFlowUIState.selectedPaymentMethod,
                    errorModel = (uiState.event as PurchaseSummaryEvent.SendEditPaymentMethodClickEvent).errorModel
                )
            }

            is PurchaseSummaryEvent.SendPaymentMethodBenefitApplyEvent -> {
                // Only the benefit code name carried by the event is reported.
                viewModel.sendPaymentMethodBenefitApplyClickEvent(
                    benefitCodeName = (uiState.event as PurchaseSummaryEvent.SendPaymentMethodBenefitApplyEvent).benefitCodeName
                )
            }

            // Reports the current errorModel, which may be null.
            PurchaseSummaryEvent.SendPaymentErrorEvent -> {
                viewModel.sendPaymentErrorEvent(uiState.errorModel)
            }

            PurchaseSummaryEvent.SendAddNewCardEvent -> {
                // The card count is the size of the payment-flow card list at the moment the event
                // is consumed.
                viewModel.sendAddNewCardEvent(
                    cardCount = paymentFlowUIState.cards.size,
                    paymentMethodModel = paymentFlowUIState.selectedPaymentMethod
                )
            }

            is PurchaseSummaryEvent.SendChangePaymentMethodEvent -> {
                // The old method comes from the event, and the new one is the payment-flow
                // selection at handling time.
                viewModel.sendPaymentMethodSelectedEvent(
                    oldPaymentMethodModel = (uiState.event as PurchaseSummaryEvent.SendChangePaymentMethodEvent).oldPaymentMethod,
                    paymentMethodModel = paymentFlowUIState.selectedPaymentMethod
                )
            }

            is PurchaseSummaryEvent.Handle3ds -> {
                // Hands the PaymentIntent client secret to Stripe for authentication. The result
                // comes back through the paymentLauncher callback above as On3dsCanceled,
                // On3dsFailed or On3dsCompleted.
                paymentLauncher.handleNextActionForPaymentIntent(
                    (uiState.event as PurchaseSummaryEvent.Handle3ds).clientSecret
                )
            }

            is PurchaseSummaryEvent.CheckCompatibleDevices -> {
                // The compatible-devices link is built from the domain carried by the event. It
                // then opens in the in-app WebView destination under the title also carried by the
                // event.
                val url = Constants.Links.getCompatibleDevices(
                    (uiState.event as PurchaseSummaryEvent.CheckCompatibleDevices).webViewDomain
                )
                navController.navigate(
                    Screens.WebView(
                        url = url,
                        pageTitle = (uiState.event as PurchaseSummaryEvent.CheckCompatibleDevices).pageTitle
                    )
                )
            }

            // Uses the same fee-aware price as the add-to-cart branch. It also sends the applied
            // bonus code name, or an empty name when there is no bonus, and the selected method.
            PurchaseSummaryEvent.SendBeginCheckoutEvent -> {
                val summary = uiState.successModel?.summary
                viewModel.sendBeginCheckoutEvents(
                    context = context,
                    purchaseSummarySource = purchaseSummarySource,
                    paymentType = uiState.paymentType,
                    priceNoDiscountNoServiceFee = ((summary?.totalAmount
                        ?: Dollar(0)) - (if (summary?.serviceFee != null && summary.serviceFee.isApplied) summary.serviceFee.amount else Dollar(0))).toFloat(),
                    benefitCodeName = uiState.successModel?.summary?.bonus?.benefitCode?.name
                        ?: "",
                    paymentMethodModel = paymentFlowUIState.selectedPaymentMethod
                )
            }

            // No pending event; clearEvent below still runs.
            null -> {}
        }
        viewModel.clearEvent()
    }
    // Stripe Google Pay configuration, in order: the environment from Constants, the merchant
    // country code and the merchant name.
    val googlePayConfig = GooglePayPaymentMethodLauncher.Config(
        Constants.Stripe.googlePlayEnvironment(),
        "US",
        "Tripwise"
    )
    // Remembered against both view models, so the launcher keeps one callback instance across
    // recompositions. When Stripe reports Google Pay readiness, both view models receive the
    // status. Card loading for the payment flow is started from here, after the readiness check,
    // rather than from Init.
    val readyCallback = remember(viewModel, paymentFlowViewModel) {
        GooglePayPaymentMethodLauncher.ReadyCallback { isReady ->
            viewModel.onIntent(PurchaseSummaryIntent.SetGooglePayStatus(isReady))
            paymentFlowViewModel.onIntent(PaymentFlowIntent.SetGooglePayStatus(isReady))
            paymentFlowViewModel.onIntent(PaymentFlowIntent.LoadCards())
        }
    }
    // Receives the result of the Google Pay sheet opened from the pay button. A completed sheet
    // yields a Stripe payment method whose id, or an empty string if it is null, is paid through
    // the same Pay intent as a saved method, together with the applied bonus code name. A failure
    // sends GooglePayFailed. A cancel sends nothing, so the screen stays as it was.
    val googlePaResultCallback =
        remember(viewModel) {
            GooglePayPaymentMethodLauncher.ResultCallback { result ->
                when (result) {
                    is GooglePayPaymentMethodLauncher.Result.Completed -> {
                        val token = result.paymentMethod.id.orEmpty()
                        viewModel.onIntent(PurchaseSummaryIntent.Pay(token, uiState.successModel?.summary?.bonus?.benefitCode?.name
                            ?: ""))
                    }

                    is GooglePayPaymentMethodLauncher.Result.Failed -> {
                        viewModel.onIntent(PurchaseSummaryIntent.GooglePayFailed)
                    }

                    GooglePayPaymentMethodLauncher.Result.Canceled -> {}
                }
            }
        }

    // Created unconditionally on every composition, so it exists before the pay button can call
    // present() on it.
    val googlePayLauncher = rememberGooglePayPaymentMethodLauncher(
        config = googlePayConfig,
        readyCallback = readyCallback,
        resultCallback = googlePaResultCallback
    )

    // Keyed on Unit, so Init runs when this composable enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.onIntent(PurchaseSummaryIntent.Init(initialPaymentType, benefitCodeToBeApplied.orEmpty()))
    }

    // Recomputed on every recomposition from both states; getErrorMessage decides which message
    // wins.
    val errorMessage = getErrorMessage(paymentFlowUIState, uiState)
    // The core screen gets only values and callbacks. Every intent and every navigation decision
    // stays in this composable.
    PurchaseSummaryCoreScreen(
        model = uiState.successModel,
            isLoading = uiState.isLoading,
            isPaymentMethodLoading = paymentFlowUIState.isLoading,
            isESimSupported = uiState.isESimSupported,
            onBackButtonClick = {
                viewModel.onIntent(PurchaseSummaryIntent.OnNavigateUp)
            },
            paymentMethodErrorMessage = errorMessage,
            selectedPaymentMethod = paymentFlowUIState.selectedPaymentMethod,
            onPaymentButtonClick = {
                viewModel.onIntent(PurchaseSummaryIntent.ClearPayError)
                viewModel.onIntent(PurchaseSummaryIntent.SendBeginCheckoutEvent)
                val selectedPaymentMethod = paymentFlowUIState.selectedPaymentMethod
                if (selectedPaymentMethod == null) {
                    // With no method selected, payment is not attempted and the user only sees an
                    // info toast. ClearPayError and SendBeginCheckoutEvent above are still sent in
                    // this case.
                    viewModel.onIntent(
                        PurchaseSummaryIntent.OnShowToast(
                            message = BratevoToast.Message.Res(R.string.payment_flow_add_payment_method_toast_message),
                            type = BratevoToast.Type.Info
                        )
                    )
                } else {
                    // A Google wallet opens the Google Pay sheet in USD with the total converted
                    // by toCent(). Payment then continues in googlePaResultCallback. Every other
                    // method pays directly.
                    when (selectedPaymentMethod) {
                        is PaymentMethodModel.Wallet.Google -> {
                            // Google Pay is only presented once the total amount is known
                            uiState.successModel?.summary?.totalAmount?.let { totalAmount ->
                                googlePayLauncher.present(
                                    currencyCode = "USD",
                                    amount = totalAmount.toCent()
                                )
                            }
                        }

                        else -> {
                            // Non-Google methods pay with their stored id plus the applied bonus
                            // code name, or an empty name when there is no bonus.
                            viewModel.onIntent(
                                PurchaseSummaryIntent.Pay(
                                    paymentMethodId = selectedPaymentMethod.id,
                                    benefitCodeName = uiState.successModel?.summary?.bonus?.benefitCode?.name
                                        ?: ""
                                )
                            )
                        }
                    }
                }
            },
            onAddPaymentMethodClick = {
                viewModel.onIntent(PurchaseSummaryIntent.OnAddPaymentMethodClick)
                viewModel.onIntent(PurchaseSummaryIntent.ClearPayError)
                if (uiState.isGooglePlayExist) {
                    // isGooglePlayExist picks the entry sub-screen: the method chooser when true,
                    // the card form directly when false.
                    navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddPaymentMethod))
                } else {
                    navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddCard))
                }
            },
            onEditPaymentMethodClick = {
                viewModel.onIntent(PurchaseSummaryIntent.OnEditPaymentMethodClick)
                viewModel.onIntent(PurchaseSummaryIntent.ClearPayError)
                if (paymentFlowUIState.cards.isNotEmpty()) {
                    // Editing needs at least one saved card. With an empty card list the
                    // add-method chooser opens instead.
                    navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.EditPaymentMethod))
                } else {
                    navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddPaymentMethod))
                }
            },
            onCheckCompatibleDevicesClick = { pageTitle ->
                viewModel.onIntent(PurchaseSummaryIntent.OnCheckCompatibleDevicesClick(pageTitle))
            },
            onSelectBenefitClick = {
                viewModel.onIntent(PurchaseSummaryIntent.OpenBenefitBottomSheet)
            },
            onPaymentMethodBenefitApplyClick = {
                viewModel.onIntent(PurchaseSummaryIntent.OnPaymentMethodBenefitApplyClick)
                val type = uiState.successModel?.paymentMethodBenefitCode?.benefitCode?.type
                val minTopUpAmount: Dollar = type?.minTopUpAmount ?: Dollar(0)
                if (uiState.paymentType.amount >= minTopUpAmount) {
                    // The payment-method benefit fits the current amount; a missing benefit or
                    // minimum counts as 0. The user's own code is cleared with
                    // UpdateBenefitCode(null) and a new summary is fetched. A toast then says
                    // campaigns cannot be stacked. Example: an amount of 25 against a minimum of
                    // 20 takes this branch.
                    viewModel.onIntent(PurchaseSummaryIntent.UpdateBenefitCode(null))
                    viewModel.onIntent(PurchaseSummaryIntent.GetSummary())
                    viewModel.onIntent(
                        PurchaseSummaryIntent.OnShowToast(
                            BratevoToast.Message.Res(R.string.purchase_summary_campaigns_cannot_be_stacked_toast_message),
                            BratevoToast.Type.Info
                        )
                    )
                } else {
                    // The amount is too low, so a dialog offers to raise it to the minimum. The
                    // dialog state carries no benefit code, so accepting it later also writes
                    // UpdateBenefitCode(null). Example: an amount of 10 against a minimum of 20
                    // proposes 20.
                    viewModel.onIntent(
                        PurchaseSummaryIntent.ShowUpdatePurchaseAmountDialog(
                            PurchaseSummaryState.UpdatePurchaseAmountDialog(
                                minTopUpAmount,
                                null
                            )
                        )
                    )
                }
            },
            paymentMethodBenefitCode = uiState.successModel?.paymentMethodBenefitCode
        )
    // Only a reCAPTCHA error gets a dialog here; other error types reach the user as inline text
    // through getErrorMessage. The dialog is drawn whenever errorModel holds such an error, and
    // its done button sends OnErrorViewed.
    uiState.errorModel?.let {
        when(it.clientError){
            is ClientError.RecaptchaError -> {
                RecaptchaDialog(
                    errorModel = uiState.errorModel,
                    onDoneClick = { viewModel.onIntent(PurchaseSummaryIntent.OnErrorViewed) }
                )
            }
            else -> {}
        }
    }
    // The positive button only records that the dialog was seen. The negative button leaves the
    // purchase through OnNavigateUp.
    if (uiState.isDeviceNotSupportESIMDialogVisible) {
        DeviceNotSupportESIMDialog(
            onPositiveClick = {
                viewModel.onIntent(PurchaseSummaryIntent.ESIMNotSupportedDialogViewed)
            }, onNegativeClick = {
                viewModel.onIntent(PurchaseSummaryIntent.OnNavigateUp)
            }
        )
    }
    // The sheet receives the payment type, the user's current code, and a code name waiting to be
    // applied (applyToBeAppliedBenefitCode). Once the sheet reports that code as applied,
    // ResetApplyToBeAppliedBenefitCode clears it.
    if (uiState.isBenefitBottomSheetVisible) {
        BenefitCodeBottomSheet(
            paymentType = uiState.paymentType,
            preSelectedBenefitCode = uiState.userBenefitCode.benefitCode,
            applyBenefitCodeName = uiState.applyToBeAppliedBenefitCode,
            onCodeApplied = {
                viewModel.onIntent(
                    PurchaseSummaryIntent.ResetApplyToBeAppliedBenefitCode
                )
            },
            listener = object : BenefitCodeBottomSheetListener {
                // shouldDismiss and shouldApplied are independent, so the sheet can close with or
                // without applying a code. When applying, the success toast is skipped if the code
                // is null or has the same name as the current one. The code is still stored and a
                // summary fetched in those cases, including when it is null.
                override fun onReturn(shouldDismiss: Boolean, shouldApplied: Boolean, selectedBenefitCode: BenefitCode?) {
                    val userBenefitCode = uiState.userBenefitCode
                    if (shouldDismiss) viewModel.onIntent(PurchaseSummaryIntent.HideBenefitBottomSheet)
                    if (shouldApplied) {
                        if (selectedBenefitCode != null && userBenefitCode.benefitCode?.name != selectedBenefitCode.name) {
                            viewModel.onIntent(
                                PurchaseSummaryIntent.OnShowToast(
                                    BratevoToast.Message.Res(R.string.ui2_purchase_summary_code_applied_toast_message),
                                    BratevoToast.Type.Success
                                )
                            )
                        }
                        // Stores the selection, which may be null, before GetSummary, so the new
                        // summary is requested with that code.
                        viewModel.onIntent(PurchaseSummaryIntent.UpdateBenefitCode(selectedBenefitCode))
                        viewModel.onIntent(PurchaseSummaryIntent.GetSummary())
                    } else {
                        // A code was picked but not applied. The amount dialog proposes the code's
                        // minTopUpAmount, or 0 if it has none, and keeps the code, so accepting
                        // the dialog applies it along with the new amount.
                        if (selectedBenefitCode != null) {
                            val minTopUpAmount =
                                selectedBenefitCode.type.minTopUpAmount ?: Dollar(0)
                            viewModel.onIntent(
                                PurchaseSummaryIntent.ShowUpdatePurchaseAmountDialog(
                                    PurchaseSummaryState.UpdatePurchaseAmountDialog(
                                        minTopUpAmount,
                                        selectedBenefitCode
                                    )
                                )
                            )
                        }
                    }
                }
            }
        )
    }
    // Only number purchases show the change-number sheet; for any other payment type the flag
    // draws nothing. The current number and its country code come from the Number payment type,
    // and the number is passed as not available.
    if (uiState.isSelectNewNumberBottomSheetVisible) {
        when (uiState.paymentType) {
            is PaymentType.Number -> {
                ChangeNumberScreen(
                    onDismiss = {
                        viewModel.onIntent(PurchaseSummaryIntent.SelectNewNumberBottomSheetDismiss)
                    },
                    onNewNumberSelected = { newNumber ->
                        viewModel.onIntent(PurchaseSummaryIntent.OnNewNumberPicked(newNumber))
                    },
                    assignedPhoneNumber = (uiState.paymentType as PaymentType.Number).phoneNumber,
                    countryCode = (uiState.paymentType as PaymentType.Number).phoneNumber.countryCode,
                    isAssignedNumberAvailable = false,
                )
            }

            else -> Unit
        }
    }
    // The dialog state carries a proposed amount and an optional code. On accept the dialog is
    // reset first. If a code is present, the benefit sheet is hidden and a success toast is shown.
    // The amount and code are then written, and a new summary is fetched. A null code, as sent by
    // the payment-method benefit path, clears the user's code.
    uiState.updatePurchaseAmountDialog?.let { dialogController ->
        val possibleBenefitCode = dialogController.possibleBenefitCode
        UpdatePurchaseAmountDialog(
            onPositiveClick = {
                viewModel.onIntent(PurchaseSummaryIntent.ResetUpdatePurchaseAmountDialog)
                if (possibleBenefitCode != null) {
                    viewModel.onIntent(PurchaseSummaryIntent.HideBenefitBottomSheet)
                    viewModel.onIntent(
                        PurchaseSummaryIntent.OnShowToast(
                            BratevoToast.Message.Res(R.string.ui2_purchase_summary_code_applied_toast_message), BratevoToast.Type.Success
                        )
                    )
                }
                viewModel.onIntent(PurchaseSummaryIntent.UpdatePaymentTypeValue(dialogController.possiblePurchaseAmount))
                viewModel.onIntent(PurchaseSummaryIntent.UpdateBenefitCode(dialogController.possibleBenefitCode))
                viewModel.onIntent(PurchaseSummaryIntent.GetSummary())
            },
            onNegativeClick = {
                viewModel.onIntent(PurchaseSummaryIntent.ResetUpdatePurchaseAmountDialog)
            },
            newValue = dialogController.possiblePurchaseAmount
        )
    }
    // The dialog's single action resets its visibility flag.
    if (uiState.isNumberTemporaryUnavailableDialogVisible) {
        NumberTemporaryUnavailableDialog {
            viewModel.onIntent(PurchaseSummaryIntent.ResetNumberTemporaryUnavailableDialog)
        }
    }
    // Only number purchases show this dialog. Both of its buttons send OnPickNewNumberClick.
    if (uiState.isNumberNotAvailableDialogVisible) {
        when (uiState.paymentType) {
            is PaymentType.Number -> {
                NumberNotAvailableDialog(
                    phoneNumber = (uiState.paymentType as PaymentType.Number).phoneNumber,
                    positiveTitle = R.string.purchase_summary_screen_number_not_available_positive_button_title,
                    onNegativeClick = {
                        viewModel.onIntent(PurchaseSummaryIntent.OnPickNewNumberClick)
                    },
                    onPositiveClick = {
                        viewModel.onIntent(PurchaseSummaryIntent.OnPickNewNumberClick)
                    }
                )
            }

            else -> Unit
        }
    }
}

// Payment method errors win; reCAPTCHA errors are shown in their own dialog instead.
@Composable
private fun getErrorMessage(
    paymentFlowUIState: PaymentFlowViewModel.PaymentFlowUIState,
    uiState: PurchaseSummaryState
): String {
    // An empty payment-flow message counts as no error, so the summary's own error is checked
    // next. Example: with no payment-flow error and a reCAPTCHA summary error, the result is an
    // empty string, and no inline error appears beside RecaptchaDialog.
    val errorModel = paymentFlowUIState.errorModel
    val errorMessage = errorModel?.getMessage().orEmpty()
    if (errorMessage.isNotEmpty()) return errorMessage
    val globalErrorModel = uiState.errorModel
    val isRecaptchaError =
        globalErrorModel?.clientError is ClientError.RecaptchaError
    if (isRecaptchaError) return ""
    return uiState.errorModel?.getMessage().orEmpty()
}

/**
 * Stateless layout for the summary. With a model, it shows the product, fee, bonus and total card,
 * number info, promo code, payment method and eSIM sections, plus a pay button in the bottom bar.
 * Without a model, it shows a loading view while isLoading is true and a generic error view
 * otherwise.
 */
@Composable
internal fun PurchaseSummaryCoreScreen(
    model: PurchaseSummaryModel?,
    isLoading: Boolean,
    isPaymentMethodLoading: Boolean,
    isESimSupported: Boolean,
    onBackButtonClick: () -> Unit,
    onPaymentButtonClick: () -> Unit,
    onCheckCompatibleDevicesClick: (String) -> Unit,
    onSelectBenefitClick: () -> Unit,
    selectedPaymentMethod: PaymentMethodModel?,
    onAddPaymentMethodClick: () -> Unit,
    onEditPaymentMethodClick: () -> Unit,
    onPaymentMethodBenefitApplyClick: () -> Unit,
    paymentMethodErrorMessage: String,
    paymentMethodBenefitCode: PurchaseSummaryModel.PaymentMethodBenefitCode?,
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        topBar = {
            Column {
                // The toolbar is always drawn, so back navigation works in the loading and error
                // states too.
                BratevoToolbar(
                    titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                        title = stringResource(
                            id = R.string.purchase_summary_title
                        )
                    ),
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackButtonClick),
                    backgroundColor = Design.Colors.Fill.Gray.Light
                )
            }
        },
        bottomBar = {
            if (model != null) {
                // The bottom bar exists only when a model exists. The navigation bar inset keeps
                // the pay button above the system navigation.
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .background(Design.Colors.Surface.Regular.color)
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                    // isLoading from the summary state also drives the pay button, which shows its
                    // loading state while a request is in flight.
                    PaymentButtonView(
                        paymentButtonState = if (isLoading) BratevoButton.State.Loading else BratevoButton.State.Default,
                        onPaymentButtonClick = onPaymentButtonClick,
                        totalAmount = model.summary.totalAmount
                    )
                }
            }
        }
    ) { innerPadding ->
        if (model != null) {
            // The optional parts of the summary decide which rows and dividers appear in the card
            // below.
            val serviceFee = model.summary.serviceFee
            val bonus = model.summary.bonus
            val totalAmount = model.summary.totalAmount
            val promoCode = model.promoCode
            // The column scrolls, so the sections stay reachable above the fixed bottom bar on
            // short screens.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                PaymentSubTitleView(
                    stringResource(R.string.purchase_summary_summary_sub_title)
                )
                // The clip comes before the background, so the surface colour is painted inside
                // the rounded corners.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = Design.Spacing.M.dp
                        )
                        .clip(
                            shape = RoundedCornerShape(Design.Radius.Large.dp)
                        )
                        .background(Design.Colors.Surface.Regular.color)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Design.Colors.Surface.Regular.color),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The product row gets a divider if a fee or a bonus row follows it, and
                        // the fee row only if a bonus row follows. Example: a fee with no bonus
                        // gives a divider under the product row and none under the fee row.
                        ProductItemView(
                            product = model.product,
                            isDividerVisible = (serviceFee != null || bonus != null)
                        )
                        serviceFee?.let {
                            ServiceFeeView(
                                serviceFee = it,
                                paymentType = model.product.paymentType,
                                isDividerVisible = bonus != null
                            )
                        }
                        bonus?.let {
                            SummaryBonusView(
                                bonus = it,
                                paymentType = model.product.paymentType
                            )
                        }
                        // The total row is always last and always shown.
                        TotalView(
                            total = totalAmount
                        )
                    }
                }
                // Number subscriptions get an info message whose text depends on the billing
                // period. The when is an expression, so it must cover every SubscriptionPeriod
                // value.
                if (model.product.paymentType is PaymentType.Number) {
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    val infoMessageHelperText =
                        when ((model.product.paymentType as PaymentType.Number).subscriptionPeriod) {
                            SubscriptionPeriod.MONTHLY -> stringResource(R.string.purchase_summary_screen_number_monthly_info)
                            SubscriptionPeriod.ANNUALLY -> stringResource(R.string.purchase_summary_screen_number_annual_info)
                        }
                    BratevoInlineMessage(
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                        type = BratevoInlineMessage.Type.Info,
                        message = BratevoInlineMessage.Message.Default(infoMessageHelperText)
                    )
                }
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                PaymentSubTitleView(title = stringResource(R.string.purchase_summary_promo_code_sub_title))
                // promoCode chooses between showing the chosen code and the empty picker. Both
                // open the same benefit selector through onSelectBenefitClick.
                if (promoCode != null) {
                    BenefitItemView(
                        benefitCode = promoCode.benefitCode,
                        onClick = onSelectBenefitClick,
                        totalBenefitCodeSize = model.summary.totalBenefitCodeSize
                    )
                    // For a code that is not applied, the hint names the code's card group, or an
                    // empty name when it has no paymentMethodBenefitParams. It is styled Info
                    // while no method is selected and Warning once one exists.
                    if (!promoCode.isApplied) {
                        BratevoInlineMessage(
                            modifier = Modifier.padding(
                                start = Design.Spacing.M.dp,
                                top = Design.Spacing.XS.dp
                            ),
                            message = BratevoInlineMessage.Message.Default(
                                stringResource(
                                    id = R.string.ui2_purchase_summary_payment_method_benefit_card_brand_info,
                                    promoCode.benefitCode.paymentMethodBenefitParams?.cardGroupName.orEmpty()
                                )
                            ),
                            type = if (selectedPaymentMethod == null) BratevoInlineMessage.Type.Info else BratevoInlineMessage.Type.Warning
                        )
                    }
                } else {
                    // The empty picker still receives the total number of codes, so it can show
                    // how many are available.
                    NoBenefitItemView(
                        onClick = onSelectBenefitClick,
                        totalBenefitCodeSize = model.summary.totalBenefitCodeSize
                    )
                }
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                // Shows the selected method and the payment-method benefit. Its loading flag comes
                // from the payment-flow state, not the summary state.
                PaymentMethodView(
                    isLoading = isPaymentMethodLoading,
                    selectedPaymentMethod = selectedPaymentMethod,
                    paymentMethodBenefitCode = paymentMethodBenefitCode,
                    backgroundColor = Design.Colors.Surface.Regular,
                    onAddPaymentMethodClick = onAddPaymentMethodClick,
                    onEditPaymentMethodClick = onEditPaymentMethodClick,
                    onPaymentMethodBenefitApplyClick = onPaymentMethodBenefitApplyClick,
                    contentPadding = PaddingValues(horizontal = Design.Spacing.M.dp),
                )
                // The text from getErrorMessage appears under the payment method; an empty string
                // hides it.
                if (paymentMethodErrorMessage.isNotEmpty()) {
                    BratevoInlineMessage(
                        modifier = Modifier.padding(
                            start = Design.Spacing.M.dp,
                            top = Design.Spacing.XS.dp
                        ),
                        message = BratevoInlineMessage.Message.Default(paymentMethodErrorMessage),
                        type = BratevoInlineMessage.Type.Error
                    )
                }
                // On a device without eSIM support, an error block appears with a link to the
                // compatible-devices page. Its click passes a page title up to the caller.
                if (!isESimSupported) {
                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                    ESIMErrorView(onCheckCompatibleDevicesClick = onCheckCompatibleDevicesClick)
                    Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))
                }
            }
        } else {
            // With no model, the loading view shows while a request is in flight and the generic
            // error view otherwise.
            if (isLoading) {
                DefaultLoadingView()
            } else {
                DefaultErrorView()
            }
        }
    }
}

/**
 * Renders once per sample from BenefitCodeProvider, with LocalLocale set to Locale.US.
 */
@Preview
@Composable
private fun PreviewUnder20Dollar(
    @PreviewParameter(BenefitCodeProvider::class) benefitCode: BenefitCode
) {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        val product =
            PurchaseSummaryModel.Product(paymentType = PaymentType.Credit(amount = Dollar(10)))
        // Fixed display values: a product of 10, an applied fee of 3.5 with a threshold of 20, a
        // bonus with a reward of 3 and a discount of 1, a total of 7 and 124 codes.
        val summary = PurchaseSummaryModel.Summary(
            serviceFee = PurchaseSummaryModel.Summary.ServiceFee(
                amount = Dollar(3.5),
                isApplied = true,
                threshold = Dollar(20),
            ),
            bonus = PurchaseSummaryModel.Summary.Bonus(
                rewardAmount = Dollar(3),
                discountAmount = Dollar(1),
                benefitCode = benefitCode,
            ),
            totalAmount = Dollar(7),
            totalBenefitCodeSize = 124
        )
        val model = PurchaseSummaryModel(
            product = product,
            summary = summary,
            promoCode = null,
            paymentMethodBenefitCode = null,
        )
        // eSIM is unsupported, so the error block is drawn. The payment-method benefit is present
        // but not applied.
        PurchaseSummaryCoreScreen(
            model = model,
            isLoading = false,
            isPaymentMethodLoading = false,
            isESimSupported = false,
            onBackButtonClick = {},
            onPaymentButtonClick = {},
            onSelectBenefitClick = {},
            selectedPaymentMethod = PaymentMethodModel.CreditCard(
                id = "",
                isExpired = false,
                last4 = "1453",
                binNumber = ""
            ),
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            paymentMethodErrorMessage = "",
            paymentMethodBenefitCode = PurchaseSummaryModel.PaymentMethodBenefitCode(
                benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT,
                isApplied = false
            ),
            onCheckCompatibleDevicesClick = {},
            onPaymentMethodBenefitApplyClick = {},
        )
    }
}

/**
 * Same fee and total with no bonus. The fee row therefore has no divider, and the promo section
 * shows the empty picker with zero codes.
 */
@Preview
@Composable
private fun PreviewNoBonus() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        val product =
            PurchaseSummaryModel.Product(paymentType = PaymentType.Credit(amount = Dollar(10)))
        val summary = PurchaseSummaryModel.Summary(
            serviceFee = PurchaseSummaryModel.Summary.ServiceFee(
                amount = Dollar(3.5),
                isApplied = true,
                threshold = Dollar(20),
            ),
            bonus = null,
            totalAmount = Dollar(7),
            totalBenefitCodeSize = 0
        )
        val model = PurchaseSummaryModel(
            product = product,
            summary = summary,
            promoCode = null,
            paymentMethodBenefitCode = null,
        )
        // Here the payment-method benefit is marked as applied, unlike in the previous preview.
        PurchaseSummaryCoreScreen(
            model = model,
            isLoading = false,
            isPaymentMethodLoading = false,
            isESimSupported = false,
            onBackButtonClick = {},
            onPaymentButtonClick = {},
            onSelectBenefitClick = {},
            selectedPaymentMethod = PaymentMethodModel.CreditCard(
                id = "",
                isExpired = false,
                last4 = "215",
                binNumber = ""
            ),
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            paymentMethodErrorMessage = "",
            paymentMethodBenefitCode = PurchaseSummaryModel.PaymentMethodBenefitCode(
                benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT,
                isApplied = true
            ),
            onCheckCompatibleDevicesClick = {},
            onPaymentMethodBenefitApplyClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewNumberProduct() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        // A monthly number product, so the monthly info message appears.
        val product = PurchaseSummaryModel.Product(
            paymentType = PaymentType.Number(
                amount = Dollar(10),
                phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
                subscriptionPeriod = SubscriptionPeriod.MONTHLY
            )
        )
        val summary = PurchaseSummaryModel.Summary(
            serviceFee = PurchaseSummaryModel.Summary.ServiceFee(
                amount = Dollar(3.5),
                isApplied = true,
                threshold = Dollar(20),
            ),
            bonus = null,
            totalAmount = Dollar(7),
            totalBenefitCodeSize = 0
        )
        val model = PurchaseSummaryModel(
            product = product,
            summary = summary,
            promoCode = null,
            paymentMethodBenefitCode = null,
        )
        // eSIM is supported and there is no payment-method benefit, so neither the eSIM block nor
        // a benefit is drawn.
        PurchaseSummaryCoreScreen(
            model = model,
            isLoading = false,
            isPaymentMethodLoading = false,
            isESimSupported = true,
            onBackButtonClick = {},
            onPaymentButtonClick = {},
            onSelectBenefitClick = {},
            selectedPaymentMethod = PaymentMethodModel.CreditCard(
                id = "",
                isExpired = false,
                last4 = "215",
                binNumber = ""
            ),
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            paymentMethodErrorMessage = "",
            paymentMethodBenefitCode = null,
            onCheckCompatibleDevicesClick = {},
            onPaymentMethodBenefitApplyClick = {},
        )
    }
}

/**
 * The model is null and isLoading is false, so the scaffold shows only the toolbar and the error
 * view, with no bottom bar. The other arguments are never read in this state.
 */
@Preview
@Composable
private fun PreviewError() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        PurchaseSummaryCoreScreen(
            model = null,
            isLoading = false,
            isPaymentMethodLoading = false,
            isESimSupported = true,
            onBackButtonClick = {},
            onPaymentButtonClick = {},
            onSelectBenefitClick = {},
            selectedPaymentMethod = PaymentMethodModel.CreditCard(
                id = "",
                isExpired = false,
                last4 = "215",
                binNumber = ""
            ),
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            paymentMethodErrorMessage = "",
            paymentMethodBenefitCode = PurchaseSummaryModel.PaymentMethodBenefitCode(
                benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED,
                isApplied = true
            ),
            onCheckCompatibleDevicesClick = {},
            onPaymentMethodBenefitApplyClick = {},
        )
    }
}
