/*
 * Shows the detail page for one purchased number and connects two view models:
 * PurchasedNumberDetailViewModel holds this number's data and emits one-shot events, and
 * PaymentFlowViewModel is scoped to the parent back stack entry and holds the card list and the
 * current payment selection. User taps reach the detail view model as intents. Each event either
 * view model emits is handled once by a LaunchedEffect keyed on that event. The effect clears the
 * event, then navigates, shows a toast, or starts the Stripe payment launcher or the Google Pay
 * launcher. Launcher results and payment flow events go back in as intents, and
 * PurchasedNumberDetailCoreScreen draws the loading, error or loaded layout from the resulting
 * state.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment.getPaymentErrorMessage
import com.bratevo.bratevo.domain.model.phone_number.PurchaseNumberSubscription
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumberPreviewProvider
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailModel
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailPromoModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.NumberLimitReachedDialog
import com.bratevo.bratevo.presentation.number.manage.detail.views.ChangeSubscriptionBottomSheet
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheet
import com.bratevo.bratevo.presentation.number.manage.detail.views.SubscriptionUpgradeView
import com.bratevo.bratevo.presentation.payment.PaymentFlowIntent
import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel
import com.bratevo.bratevo.presentation.purchase.summary.views.PaymentMethodView
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoNumberSummaryView
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.rememberGooglePayPaymentMethodLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher
import java.time.LocalDateTime
import java.util.Locale

/**
 * Stateful entry point that collects both states, creates both launchers, handles both event
 * streams and draws bottom sheets and dialogs over the core layout. The default
 * paymentFlowViewModel comes from hiltViewModel(parentBackStackEntry), so its instance is tied to
 * that entry and not to this destination.
 */
@Composable
fun PurchasedNumberDetailScreen(
    navController: NavController,
    subscriptionId: String,
    parentBackStackEntry: NavBackStackEntry,
    viewModel: PurchasedNumberDetailViewModel = hiltViewModel(),
    paymentFlowViewModel: PaymentFlowViewModel = hiltViewModel(parentBackStackEntry),
    onGetHelpClick: () -> Unit
) {
    // The toaster is read here during composition, because CompositionLocals cannot be read inside
    // the event effect below.
    val toaster = LocalToaster.current
    // The launcher callbacks and effects read state.value at the moment they run, so they always
    // see the latest collected state rather than a value captured when the callback was created.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Reset updateChangesImmediately when this screen is displayed
    paymentFlowViewModel.onIntent(PaymentFlowIntent.SetUpdateChangesImmediately(false))

    // Keyed on Unit, so the effect is set up once per entry into composition. On disposal it
    // switches the shared payment flow view model back to applying changes immediately, which
    // undoes the false set just above once this screen leaves.
    DisposableEffect(Unit) {
        onDispose {
            paymentFlowViewModel.onIntent(PaymentFlowIntent.SetUpdateChangesImmediately(true))
        }
    }

    val paymentFlowState = paymentFlowViewModel.uiState.collectAsStateWithLifecycle()

    // Handles the Stripe next action, such as 3D Secure, that the Handle3ds event starts. Each of
    // the three results is reported to the detail view model as its own intent.
    val paymentLauncher = rememberPaymentLauncher(
        publishableKey = Constants.Stripe.PUBLISHABLE_KEY,
        callback = { paymentResult ->
            when (paymentResult) {
                PaymentResult.Completed -> {
                    viewModel.onIntent(PurchasedNumberDetailIntent.On3dsCompleted)
                }

                is PaymentResult.Failed -> {
                    viewModel.onIntent(PurchasedNumberDetailIntent.On3dsFailed)

                    // On failure, if the payment flow's selected method differs from the id the
                    // detail state records, the payment flow is set back to that recorded id.
                    // Nothing is reverted when the recorded id is null.
                    if (state.value.selectedPaymentMethodId != paymentFlowState.value.selectedPaymentMethod?.id) {
                        state.value.selectedPaymentMethodId?.let {
                            paymentFlowViewModel.onIntent(
                                PaymentFlowIntent.SetPaymentMethod(it, true)
                            )
                        }
                    }
                }

                PaymentResult.Canceled -> {
                    viewModel.onIntent(PurchasedNumberDetailIntent.On3dsCanceled)
                }
            }
        }
    )

    // Google Pay launcher. readyCallback passes the availability result to the payment flow and
    // also tells the detail view model that Google Pay is ready.
    val googlePayLauncher = rememberGooglePayPaymentMethodLauncher(
        config = GooglePayPaymentMethodLauncher.Config(
            environment = Constants.Stripe.googlePlayEnvironment(),
            merchantCountryCode = "US",
            merchantName = "Example Merchant"
        ),
        readyCallback = {
            paymentFlowViewModel.onIntent(PaymentFlowIntent.SetGooglePayStatus(it))
            viewModel.onIntent(PurchasedNumberDetailIntent.GooglePayReady)
        },
        resultCallback = {
            when (it) {
                is GooglePayPaymentMethodLauncher.Result.Completed -> {
                    // A completed sheet returns a Stripe payment method. It is wrapped as a Google
                    // wallet model with an empty last4 and isExpired false, then sent as this
                    // subscription's new method. A null id becomes an empty string. Canceled and
                    // Failed results are ignored.
                    viewModel.onIntent(
                        PurchasedNumberDetailIntent.UpdatePaymentMethod(
                            subscriptionId = subscriptionId,
                            selectedPaymentMethod = PaymentMethodModel.Wallet.Google(
                                id = it.paymentMethod.id.orEmpty(),
                                last4 = "",
                                isExpired = false
                            )
                        )
                    )
                }

                is GooglePayPaymentMethodLauncher.Result.Canceled -> {}
                is GooglePayPaymentMethodLauncher.Result.Failed -> {}
            }
        }
    )

    // Consumes payment flow events. The effect restarts whenever the event value changes, and the
    // event is cleared before it is acted on, so each event is handled once per change.
    LaunchedEffect(paymentFlowState.value.event) {
        paymentFlowViewModel.clearEvent()
        when (val event = paymentFlowState.value.event) {
            // After the cards load, the method the detail state records is selected silently in
            // the payment flow, with a null id passed as an empty string. The detail view model is
            // then told the method has been set.
            PaymentFlowViewModel.PaymentFlowEvent.CardsLoaded -> {
                paymentFlowViewModel.onIntent(
                    PaymentFlowIntent.SetPaymentMethod(
                        paymentMethodId = state.value.selectedPaymentMethodId ?: "",
                        isSilent = true
                    )
                )
                viewModel.onIntent(PurchasedNumberDetailIntent.OnPaymentMethodSet)
            }
            PaymentFlowViewModel.PaymentFlowEvent.CardDeleted -> {}

            is PaymentFlowViewModel.PaymentFlowEvent.CardAdded -> {
                // A card was added. The previously selected method from the event goes to the
                // detail view model first, then the payment flow's current selection is sent as
                // the subscription's new method.
                viewModel.onIntent(
                    PurchasedNumberDetailIntent.OnPaymentMethodSelected(
                        event.oldMethod
                    )
                )
                viewModel.onIntent(
                    PurchasedNumberDetailIntent.UpdatePaymentMethod(
                        subscriptionId = subscriptionId,
                        selectedPaymentMethod = paymentFlowState.value.selectedPaymentMethod
                    )
                )
            }
            is PaymentFlowViewModel.PaymentFlowEvent.CardSelected -> {
                // The user picked another method. The previous method is handed to the detail view
                // model before any update is requested.
                viewModel.onIntent(
                    PurchasedNumberDetailIntent.OnPaymentMethodSelected(
                        event.oldMethod
                    )
                )

                // For Google Pay, the sheet is presented instead of updating right away, and the
                // chosen method arrives later in resultCallback. The amount in cents is
                // totalAmount only when payment is required and the amount is not empty; otherwise
                // it is 0L. For example, isPaymentRequired false always presents with 0L.
                if (event.newMethod is PaymentMethodModel.Wallet.Google) {
                    val totalCents = state.value.successModel
                        ?.numberDetailModel
                        ?.totalAmount
                        ?.takeIf { state.value.successModel?.numberDetailModel?.isPaymentRequired == true && it.isNotEmpty() }
                        ?.toCent()
                        ?: 0L
                    googlePayLauncher.present(currencyCode = "USD", totalCents)
                } else {
                    // Any non-Google method is sent straight to the detail view model as the
                    // subscription's new method.
                    viewModel.onIntent(
                        PurchasedNumberDetailIntent.UpdatePaymentMethod(
                            subscriptionId = subscriptionId,
                            selectedPaymentMethod = event.newMethod
                        )
                    )
                }
            }
            PaymentFlowViewModel.PaymentFlowEvent.AddNewCardButtonClicked -> {
                // The SendAddNewCardEvent branch of the detail event handler below is where the
                // payment flow's card count and selection are passed to the view model.
                viewModel.onIntent(PurchasedNumberDetailIntent.SendAddNewCardEvent)
            }
            null -> {}
        }
    }

    // Consumes detail events with the same pattern: a new event value restarts the effect, the
    // event is cleared, then it is handled.
    LaunchedEffect(state.value.event) {
        viewModel.clearEvent()
        when (val event = state.value.event) {
            PurchasedNumberDetailEvent.NavigateUp -> {
                navController.navigateUp()
            }

            PurchasedNumberDetailEvent.GetHelp -> {
                onGetHelpClick()
            }

            is PurchasedNumberDetailEvent.CancelNumber -> {
                navController.navigate(
                    Screens.CancelBratevoNumber(purchasedPhoneNumber = event.purchasedPhoneNumber)
                )
            }

            is PurchasedNumberDetailEvent.ReactivateNumber -> {
                navController.navigate(
                    Screens.ReactivateBratevoNumber(
                        purchasedPhoneNumber = event.purchasedPhoneNumber,
                        dueAmount = event.dueAmount
                    )
                )
            }

            PurchasedNumberDetailEvent.ManageNumbers -> {
                // popBackStack returns false when ListNumbers is not on the back stack. Only then
                // is a new ListNumbers destination pushed, so an existing list is reused and kept,
                // because inclusive is false.
                if (!navController.popBackStack(Screens.ListNumbers, false)) {
                    navController.navigate(Screens.ListNumbers)
                }
            }

            PurchasedNumberDetailEvent.ShowSubscriptionToast -> {
                toaster.show(
                    message = BratevoToast.Message.Res(R.string.bratevo_number_detail_change_subscription_toast),
                    type = BratevoToast.Type.Info
                )
            }

            is PurchasedNumberDetailEvent.ShowPaymentMethodToast -> {
                // Before the confirmation toast, the payment flow is silently set to
                // pendingChangePaymentMethodId from the detail state, using the Google Pay flag
                // and last4 from the event. A null id or null last4 becomes an empty string.
                paymentFlowViewModel.onIntent(
                    PaymentFlowIntent.SetPaymentMethod(
                        paymentMethodId = state.value.pendingChangePaymentMethodId ?: "",
                        isSilent = true,
                        isGooglePay = event.isGooglePay,
                        last4 = event.last4 ?: ""
                    )
                )

                toaster.show(
                    message = BratevoToast.Message.Res(R.string.bratevo_number_detail_change_payment_method_toast),
                    type = BratevoToast.Type.Info
                )
            }

            PurchasedNumberDetailEvent.SendAddPaymentMethodClickEvent -> {
                // This is skipped when the payment flow has no selected method.
                paymentFlowState.value.selectedPaymentMethod?.let {
                    viewModel.sendAddPaymentMethodClickEvent(it)
                }
            }

            PurchasedNumberDetailEvent.SendAddNewCardEvent -> {
                // Passes the payment flow's card count and current selection, because the detail
                // view model does not hold those values itself.
                viewModel.sendAddNewCardEvent(
                    paymentFlowState.value.cards.size,
                    paymentFlowState.value.selectedPaymentMethod
                )
            }

            is PurchasedNumberDetailEvent.SendChangePaymentMethodEvent -> {
                // Pairs the old method carried by the event with the payment flow's current
                // selection.
                viewModel.sendPaymentMethodSelectedEvent(
                    oldPaymentMethodModel = event.oldPaymentMethod,
                    paymentMethodModel = paymentFlowState.value.selectedPaymentMethod
                )
            }

            is PurchasedNumberDetailEvent.Handle3ds -> {
                // isForPayment chooses the PaymentIntent next action; otherwise the SetupIntent
                // one runs. Both use the event's clientSecret and report back through the
                // paymentLauncher callback above.
                if (event.isForPayment) {
                    paymentLauncher.handleNextActionForPaymentIntent(event.clientSecret)
                } else {
                    paymentLauncher.handleNextActionForSetupIntent(event.clientSecret)
                }
            }

            is PurchasedNumberDetailEvent.LoadCards -> {
                // Card loading is delegated to the payment flow. Its CardsLoaded event is then
                // handled in the effect above.
                paymentFlowViewModel.onIntent(
                    PaymentFlowIntent.LoadCards(
                        paymentMethodId = event.paymentMethodId
                    )
                )
            }

            is PurchasedNumberDetailEvent.LaunchGooglePay -> {
                // A null amount presents the sheet with 0 cents.
                googlePayLauncher.present(currencyCode = "USD", event.amount?.toCent() ?: 0L)
            }

            is PurchasedNumberDetailEvent.RevertPaymentMethodChange -> {
                // The payment flow selection is reset silently only when the detail state holds an
                // id.
                if (state.value.selectedPaymentMethodId != null) {
                    paymentFlowViewModel.onIntent(
                        PaymentFlowIntent.SetPaymentMethod(
                            paymentMethodId = state.value.selectedPaymentMethodId ?: "",
                            isSilent = true
                        )
                    )
                }
            }

            null -> Unit
        }
    }

    // Init runs once per entry into composition and loads the given subscription.
    LaunchedEffect(Unit) {
        viewModel.onIntent(PurchasedNumberDetailIntent.Init(subscriptionId))
    }

    // The selected payment method comes from the payment flow state. Every other input comes from
    // the detail state.
    PurchasedNumberDetailCoreScreen(
        isLoading = state.value.isLoading,
        subscriptionId = subscriptionId,
        errorModel = state.value.errorModel,
        successModel = state.value.successModel,
        isPaymentMethodLoading = state.value.paymentMethodsLoading,
        selectedPaymentMethod = paymentFlowState.value.selectedPaymentMethod,
        onBackClick = { viewModel.onIntent(PurchasedNumberDetailIntent.OnCloseClick) },
        onCancelSubscriptionClick = { viewModel.onIntent(PurchasedNumberDetailIntent.OnCancelSubscriptionClick) },
        onReactivateSubscriptionClick = { viewModel.onIntent(PurchasedNumberDetailIntent.OnReactivateSubscriptionClick) },
        onAddPaymentMethodClick = {
            if (paymentFlowState.value.isGooglePayExist) {
                // When a Google Pay flag is set, the chooser screen opens. Otherwise the user goes
                // straight to card entry.
                navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddPaymentMethod))
            } else {
                navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddCard))
            }
        },
        onEditPaymentMethodClick = {
            if (paymentFlowState.value.cards.isNotEmpty()) {
                // With saved cards the edit screen opens; with no cards the add-method screen
                // opens instead.
                navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.EditPaymentMethod))
            } else {
                navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddPaymentMethod))
            }
        },
        onIntent = viewModel::onIntent
    )

    // The change-subscription sheet appears only when its visibility flag is set and both the
    // current and the target prices are non-empty.
    state.value.successModel?.let {
        it.numberDetailModel?.let { model ->
            if (state.value.isChangeSubscriptionBottomSheetVisible &&
                model.currentSubscription.price.isNotEmpty() && model.changeToSubscription.price.isNotEmpty()
            ) {
                ChangeSubscriptionBottomSheet(
                    currentSubscription = model.currentSubscription,
                    changeToSubscription = model.changeToSubscription,
                    onDismiss = {
                        viewModel.onIntent(PurchasedNumberDetailIntent.OnDismissSubscriptionBottomSheet)
                    },
                    onSelected = { purchaseNumberSubscription ->
                        viewModel.onIntent(
                            PurchasedNumberDetailIntent.OnChangeSubscription(
                                subscriptionId,
                                purchaseNumberSubscription
                            )
                        )
                    }
                )
            }
        }
    }

    // The sheet model carries its own dismiss and button callbacks. A null model means no sheet is
    // shown.
    state.value.paymentBottomSheet?.let { model ->
        PaymentBottomSheet(paymentBottomSheetType = model, onDismiss = model.onDismiss, onButtonClick = model.onButtonClick)
    }

    // A blocking notice with one button. Pressing the button and dismissing outside it send the
    // same intent.
    if (state.value.isPaymentChangeBlockedDialogVisible) {
        BratevoDialog(
            isVisible = mutableStateOf(true),
            title = stringResource(R.string.bratevo_number_detail_change_subscription_period_error_title),
            description = BratevoDialog.Message.Default(
                message = stringResource(R.string.bratevo_number_detail_change_subscription_period_error_description)
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.bratevo_number_detail_change_subscription_period_error_button),
                onClick = {
                    viewModel.onIntent(PurchasedNumberDetailIntent.OnDismissPaymentBlockedDialog)
                }
            ),
            onDismissRequest = {
                viewModel.onIntent(PurchasedNumberDetailIntent.OnDismissPaymentBlockedDialog)
            },
            negativeButton = null
        )
    }

    // Both the manage-numbers action and dismissal go through the detail view model. The
    // ManageNumbers event above then handles navigation.
    if (state.value.isNumberLimitDialogVisible) {
        NumberLimitReachedDialog(
            onManageNumbersClick = {
                viewModel.onIntent(PurchasedNumberDetailIntent.OnManageNumbersClick)
            },
            onDismiss = {
                viewModel.onIntent(PurchasedNumberDetailIntent.OnNumberLimitDialogDismiss)
            }
        )
    }
}

/**
 * Stateless layout driven only by its parameters, which is why the previews can render it. The
 * when branches are checked in order and the first match wins. A load without content shows the
 * full loader, even when an error is set. An error then wins over content. When isLoading is
 * false, errorModel is null and successModel is null, the body stays empty.
 */
@Composable
internal fun PurchasedNumberDetailCoreScreen(
    isLoading: Boolean,
    subscriptionId: String,
    errorModel: ErrorModel?,
    successModel: PurchasedNumberDetailState.Success?,
    isPaymentMethodLoading: Boolean,
    selectedPaymentMethod: PaymentMethodModel?,
    onBackClick: () -> Unit,
    onCancelSubscriptionClick: () -> Unit,
    onReactivateSubscriptionClick: () -> Unit,
    onAddPaymentMethodClick: () -> Unit,
    onEditPaymentMethodClick: () -> Unit,
    onIntent: (PurchasedNumberDetailIntent) -> Unit
) {
    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = onBackClick
                    )
                )

                BratevoTitle(title = stringResource(R.string.general_bratevo_number))
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        when {
            // For example, isLoading true with errorModel set and successModel null shows the
            // loader. isLoading false with both errorModel and successModel set shows the error
            // view.
            isLoading && successModel == null -> DefaultLoadingView()
            errorModel != null -> DefaultErrorView()
            successModel != null -> {
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Design.Spacing.M.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.size(Design.Spacing.M.dp))

                    BratevoNumberSummaryView(successModel.numberDetailModel)

                    // Cancelled and CancelledAndHold numbers show only the reactivate button.
                    // Payment, upgrade and cancel controls are not drawn for them.
                    if (successModel.numberDetailModel.purchasedPhoneNumber.status is PurchasedPhoneNumber.Status.Cancelled ||
                        successModel.numberDetailModel.purchasedPhoneNumber.status is PurchasedPhoneNumber.Status.CancelledAndHold
                    ) {
                        Spacer(Modifier.size(Design.Spacing.XL.dp))

                        BratevoButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onReactivateSubscriptionClick,
                            title = stringResource(R.string.bratevo_number_detail_button_get_my_number_back)
                        )
                    } else {
                        Spacer(Modifier.size(Design.Spacing.S.dp))

                        // Suspended numbers skip the info message and its spacer.
                        if (successModel.numberDetailModel.purchasedPhoneNumber.status !is PurchasedPhoneNumber.Status.Suspended) {
                            BratevoInlineMessage(
                                modifier = Modifier.fillMaxWidth(),
                                type = BratevoInlineMessage.Type.Info,
                                message = BratevoInlineMessage.Message.Default(
                                    message = stringResource(R.string.bratevo_number_detail_subscription_info)
                                )
                            )

                            Spacer(Modifier.size(Design.Spacing.SM.dp))
                        }

                        // The note is chosen by getErrorMessage, and null becomes an empty string,
                        // so PaymentMethodView always receives a string.
                        val note = getErrorMessage(
                            providerErrorCode = successModel.numberDetailModel.providerErrorCode,
                            providerDeclineCode = successModel.numberDetailModel.providerDeclineCode,
                            selectedPaymentMethod = selectedPaymentMethod,
                            isPaymentRequired = successModel.numberDetailModel.isPaymentRequired,
                            totalAmount = successModel.numberDetailModel.totalAmount,
                            status = successModel.numberDetailModel.purchasedPhoneNumber.status
                        ).orEmpty()
                        // The due amount is null unless payment is required and payableAmount is
                        // not empty.
                        val price = successModel.numberDetailModel.payableAmount
                            .takeIf { successModel.numberDetailModel.isPaymentRequired && it.isNotEmpty() }

                        // For example, payment required with an expired card gives false, so the
                        // due-amount info is hidden while the note shows the expired-card error.
                        // Payment required with no method gives true.
                        val shouldHighlight = successModel.numberDetailModel.isPaymentRequired && (selectedPaymentMethod == null || !selectedPaymentMethod.isExpired)

                        PaymentMethodView(
                            isLoading = isPaymentMethodLoading,
                            selectedPaymentMethod = selectedPaymentMethod,
                            paymentMethodBenefitCode = null,
                            backgroundColor = Design.Colors.Surface.Contrast.Light,
                            errorMessage = note,
                            dueAmount = price,
                            isDueAmountInfoVisible = shouldHighlight,
                            isTryAgainVisible = false,
                            contentPadding = PaddingValues(0.dp),
                            onEditPaymentMethodClick = onEditPaymentMethodClick,
                            onAddPaymentMethodClick = onAddPaymentMethodClick,
                            onPaymentMethodBenefitApplyClick = {},
                            onTryAgainClick = {
                                onIntent(
                                    PurchasedNumberDetailIntent.TryAgain(
                                        subscriptionId = subscriptionId,
                                        selectedPaymentMethod = selectedPaymentMethod
                                    )
                                )
                            }
                        )

                        // The upgrade offer appears only when the target subscription has a
                        // non-empty price.
                        successModel.numberDetailModel.changeToSubscription.takeIf { it.price.isNotEmpty() }
                            ?.let {
                                Spacer(Modifier.size(Design.Spacing.L.dp))

                                SubscriptionUpgradeView(
                                    subscription = it,
                                    onClick = {
                                        if (!isPaymentMethodLoading) {
                                            onIntent(PurchasedNumberDetailIntent.OnChangeSubscriptionClick)
                                        }
                                    }
                                )
                            }

                        // Drawn in the error state and placed at the end of the non-cancelled
                        // layout.
                        BratevoTextButton(
                            modifier = Modifier.padding(vertical = Design.Spacing.M.dp),
                            onClick = onCancelSubscriptionClick,
                            title = stringResource(R.string.bratevo_number_detail_screen_cancel_subscription_button),
                            size = BratevoTextButton.Size.Regular,
                            state = BratevoTextButton.State.Error
                        )
                    }
                }
            }
        }
    }

    // Refreshing over already loaded content shows an overlay loader
    if (isLoading && successModel != null) {
        // Drawn after the Scaffold, so it is placed on top of the content.
        LoadingView()
    }
}

/**
 * Picks at most one note, in priority order. First comes a Stripe error or decline code, then a
 * missing method, then an expired method, then an overdue notice by status; otherwise it returns
 * null. Blank provider codes count as absent. The function is composable because it reads string
 * resources. For example, the preview's codes card_declined and insufficient_funds produce the
 * Stripe message even though its selected method is null.
 */
@Composable
private fun getErrorMessage(
    providerErrorCode: String,
    providerDeclineCode: String,
    selectedPaymentMethod: PaymentMethodModel?,
    isPaymentRequired: Boolean,
    totalAmount: Dollar,
    status: PurchasedPhoneNumber.Status
): String? {
    getErrorMessageFromStripe(
        errorCode = if (providerErrorCode.isBlank()) null else providerErrorCode,
        declineCode = if (providerDeclineCode.isBlank()) null else providerDeclineCode
    )?.let { return it }

    if (selectedPaymentMethod == null) {
        return stringResource(R.string.payment_method_not_exist)
    }

    if (selectedPaymentMethod.isExpired) {
        return stringResource(R.string.payment_flow_payment_card_expired_error)
    }

    // An overdue note applies only when payment is required and totalAmount is not empty.
    // PaymentWaiting and Suspended each get their own text, and every other status gives no note.
    if (isPaymentRequired && totalAmount.isNotEmpty()) {
        when (status) {
            is PurchasedPhoneNumber.Status.PaymentWaiting -> {
                return stringResource(R.string.payment_method_amount_overdue_payment_waiting)
            }
            is PurchasedPhoneNumber.Status.Suspended -> {
                return stringResource(R.string.payment_method_amount_overdue)
            }
            else -> return null
        }
    }

    return null
}

/**
 * Returns null only when both codes are absent. When just one is present, the other is passed to
 * getPaymentErrorMessage as an empty string.
 */
@Composable
private fun getErrorMessageFromStripe(
    errorCode: String?,
    declineCode: String?
): String? {
    if (errorCode == null && declineCode == null) {
        return null
    }

    return stringResource(getPaymentErrorMessage(errorCode.orEmpty(), declineCode.orEmpty()))
}

/**
 * The preview uses each number from the provider with fixed subscription and promo data.
 * isPaymentRequired is false, so no due amount is shown, while the provider codes still drive the
 * note.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(PurchasedPhoneNumberPreviewProvider::class) number: PurchasedPhoneNumber
) {
    // Pins LocalLocale to Locale.US for this preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PurchasedNumberDetailCoreScreen(
            isLoading = false,
            subscriptionId = "",
            errorModel = null,
            isPaymentMethodLoading = false,
            selectedPaymentMethod = null,
            successModel = PurchasedNumberDetailState.Success(
                numberDetailModel = BratevoNumberDetailModel(
                    purchasedPhoneNumber = number,
                    currentSubscription = PurchaseNumberSubscription(
                        period = SubscriptionPeriod.MONTHLY,
                        price = Dollar(0),
                        savingPercentString = "20%",
                        savingPrice = Dollar(0)
                    ),
                    changeToSubscription = PurchaseNumberSubscription(
                        period = SubscriptionPeriod.MONTHLY,
                        price = Dollar(0),
                        savingPercentString = "20%",
                        savingPrice = Dollar(0)
                    ),
                    isPaymentRequired = false,
                    totalAmount = Dollar(20.1),
                    payableAmount = Dollar(18.3),
                    items = listOf(),
                    paymentMethodId = "",
                    providerErrorCode = "card_declined",
                    providerDeclineCode = "insufficient_funds",
                    promo = BratevoNumberDetailPromoModel(
                        rewardAmount = Dollar(5),
                        rewardPercentage = "20%",
                        numberOfPayments = 2,
                        code = "WINTER20",
                        endDate = LocalDateTime.now()
                    )
                )
            ),
            onCancelSubscriptionClick = {},
            onBackClick = {},
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onReactivateSubscriptionClick = {},
            onIntent = {}
        )
    }
}

/**
 * isLoading true with no content exercises the full-screen loader branch.
 */
@Composable
@Preview
private fun Loading_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PurchasedNumberDetailCoreScreen(
            isLoading = true,
            subscriptionId = "",
            errorModel = null,
            successModel = null,
            isPaymentMethodLoading = false,
            selectedPaymentMethod = null,
            onBackClick = {},
            onCancelSubscriptionClick = {},
            onReactivateSubscriptionClick = {},
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onIntent = {}
        )
    }
}

/**
 * Renders DefaultErrorView directly, without going through the core screen.
 */
@Composable
@Preview
private fun Default_Error_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        DefaultErrorView()
    }
}
