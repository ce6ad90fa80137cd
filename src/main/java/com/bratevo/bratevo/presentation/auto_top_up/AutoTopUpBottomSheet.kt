/*
 * Drives a full-height modal sheet where the user switches automatic top-up on or off, picks an
 * amount, chooses a payment method and saves. State is split across two view models.
 * AutoTopUpBottomSheetViewModel owns the toggle, the amounts, loading and error flags and saving,
 * while PaymentFlowViewModel owns the card list and the selected payment method. Each view model
 * publishes a one-shot event in its UI state; a LaunchedEffect per view model clears the event,
 * then forwards it to the other view model, navigates, shows a toast or starts Stripe's 3DS or
 * Google Pay flow. Loading follows a fixed chain: SettingsLoaded asks for cards, then CardsLoaded
 * reselects the saved method and reports it back.
 */
package com.bratevo.bratevo.presentation.auto_top_up

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment.StripeErrorCodes
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheet
import com.bratevo.bratevo.presentation.payment.PaymentFlowIntent
import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel
import com.bratevo.bratevo.presentation.purchase.summary.views.PaymentMethodView
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoChip
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.rememberGooglePayPaymentMethodLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher

import timber.log.Timber

/**
 * Stateful entry point that wires both view models and both Stripe launchers to the stateless
 * AutoTopUpBottomSheetCore; the caller supplies the PaymentFlowViewModel so card screens reached
 * through navController can share it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoTopUpBottomSheet(
    onDismiss: () -> Unit,
    navController: NavController,
    paymentFlowViewModel: PaymentFlowViewModel,
    viewModel: AutoTopUpBottomSheetViewModel = hiltViewModel(),
) {
    val toaster = LocalToaster.current
    val autoTopUpUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val paymentFlowUIState by paymentFlowViewModel.uiState.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to full height, which
    // matches the fillMaxSize modifier below.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Method references so the launcher callbacks and click lambdas can send intents without
    // repeating the view model receiver.
    val intent = viewModel::onIntent 
    val paymentFlowIntent = paymentFlowViewModel::onIntent

    // Finishes setup intents that need 3DS; each PaymentResult is turned into the matching On3ds
    // intent, so the view model alone decides what follows, such as a retry, an error or a save.
    val paymentLauncher = rememberPaymentLauncher(
        publishableKey = Constants.Stripe.PUBLISHABLE_KEY,
        callback = { paymentResult ->
            when (paymentResult) {
                PaymentResult.Completed -> viewModel.onIntent(AutoTopUpBottomSheetIntent.On3dsCompleted)
                is PaymentResult.Failed -> viewModel.onIntent(AutoTopUpBottomSheetIntent.On3dsFailed)
                PaymentResult.Canceled -> viewModel.onIntent(AutoTopUpBottomSheetIntent.On3dsCanceled)
            }
        }
    )

    // Besides presenting Google Pay, this launcher is the source of the Init intent. The auto
    // top-up view model starts only once readyCallback reports whether Google Pay is available,
    // and the same flag is copied into the payment flow view model so both agree.
    val googlePayLauncher = rememberGooglePayPaymentMethodLauncher(
        config = GooglePayPaymentMethodLauncher.Config(
            environment = Constants.Stripe.googlePlayEnvironment(),
            merchantCountryCode = "US",
            merchantName = "Bratevo",
        ),
        readyCallback = { isReady: Boolean ->
            intent(AutoTopUpBottomSheetIntent.Init(isGooglePayExist = isReady))
            paymentFlowIntent(PaymentFlowIntent.SetGooglePayStatus(isReady))
        },
        resultCallback = { result ->
            when (result) {
                is GooglePayPaymentMethodLauncher.Result.Completed ->
                    intent(AutoTopUpBottomSheetIntent.OnSaveWithGooglePay(result.paymentMethod.id.orEmpty()))
                // A cancelled Google Pay sheet sends nothing, so the screen stays as it was. A
                // failure reuses the 3DS failure intent, and a completed result passes the payment
                // method id, or an empty string when the id is null.
                GooglePayPaymentMethodLauncher.Result.Canceled -> Unit
                is GooglePayPaymentMethodLauncher.Result.Failed ->
                    viewModel.onIntent(AutoTopUpBottomSheetIntent.On3dsFailed)
            }
        }
    )

    // Keyed on the event value, so each new event restarts the block. Clearing it first means the
    // same event type can be emitted again later, and the relaunch caused by the cleared value
    // falls into the null branch and does nothing.
    LaunchedEffect(autoTopUpUiState.event) {
        viewModel.clearEvent()
        when (val event = autoTopUpUiState.event) {
            AutoTopUpBottomSheetEvent.Dismiss -> onDismiss()
            is AutoTopUpBottomSheetEvent.SettingsSaved -> {
                // Maps how the save ended to its toast text; the toast is shown before onDismiss,
                // so it outlives the closing sheet.
                val messageRes = when (event.outcome) {
                    AutoTopUpBottomSheetEvent.SaveOutcome.Enabled -> R.string.auto_top_up_bottom_sheet_enabled_toast_message
                    AutoTopUpBottomSheetEvent.SaveOutcome.Updated -> R.string.auto_top_up_bottom_sheet_updated_toast_message
                    AutoTopUpBottomSheetEvent.SaveOutcome.Disabled -> R.string.auto_top_up_bottom_sheet_disabled_toast_message
                }
                toaster.show(
                    message = BratevoToast.Message.Res(messageRes),
                    type = BratevoToast.Type.Info,
                )
                onDismiss()
            }

            AutoTopUpBottomSheetEvent.NavigateAddOrEditCardScreen -> {

                // Card screens open in edit mode when the shared view model already holds cards
                // and in add mode otherwise. For example, with zero loaded cards the user lands on
                // AddPaymentMethod.
                if (paymentFlowUIState.cards.isNotEmpty()) {
                    navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.EditPaymentMethod))
                } else {
                    navController.navigate(Screens.PaymentFlowScreen(PaymentFlowSubScreen.AddPaymentMethod))
                }
            }
            is AutoTopUpBottomSheetEvent.NavigateAddPaymentMethod -> {
                // Here the view model has already picked the sub-screen, unlike the branch above,
                // which decides from the card list.
                navController.navigate(Screens.PaymentFlowScreen(event.subScreen))
            }
            is AutoTopUpBottomSheetEvent.SettingsLoaded -> {
                // Step one of the loading chain: the payment method id stored in the saved
                // settings is handed to the payment flow view model, which answers later with
                // CardsLoaded.
                paymentFlowIntent(PaymentFlowIntent.LoadCards(event.settingsPaymentMethodId))
            }
            is AutoTopUpBottomSheetEvent.Handle3ds -> paymentLauncher.handleNextActionForSetupIntent(event.clientSecret)
            null -> Unit
        }
    }


    // Second event loop, for payment flow events; its job is to keep the auto top-up view model's
    // payment method id in line with whatever card is currently selected.
    LaunchedEffect(paymentFlowUIState.event) {
        paymentFlowViewModel.clearEvent()
        // Logs every event at error level under a fixed tag, including the null value seen after
        // clearing.
        Timber.tag("_AUTO_TOP_UP_").e("paymentFlowUIState.event: ${paymentFlowUIState.event}")
        when(paymentFlowUIState.event){
            PaymentFlowViewModel.PaymentFlowEvent.AddNewCardButtonClicked -> Unit
            is PaymentFlowViewModel.PaymentFlowEvent.CardAdded -> {
                // After a card is added, the id comes from the current selection, not from the
                // event payload; with no selection an empty string is sent.
                intent(AutoTopUpBottomSheetIntent.UpdatePaymentMethodId(paymentFlowUIState.selectedPaymentMethod?.id.orEmpty()))
            }
            is PaymentFlowViewModel.PaymentFlowEvent.CardSelected -> {
                // Reads the method from the event itself; when it carries no method, the early
                // return leaves the auto top-up id unchanged.
                val newMethod = (paymentFlowUIState.event as PaymentFlowViewModel.PaymentFlowEvent.CardSelected).newMethod ?: return@LaunchedEffect
                intent(AutoTopUpBottomSheetIntent.UpdatePaymentMethodId(newMethod.id))
            }
            PaymentFlowViewModel.PaymentFlowEvent.CardDeleted -> {
                // Deleting a card may change the selection, so the id is re-sent from the current
                // selection, or an empty string if nothing is left.
                intent(AutoTopUpBottomSheetIntent.UpdatePaymentMethodId(paymentFlowUIState.selectedPaymentMethod?.id.orEmpty()))
            }
            PaymentFlowViewModel.PaymentFlowEvent.CardsLoaded -> {
                // Last step of the loading chain: the method saved in settings is reselected in
                // the payment flow, then the auto top-up view model is told which id is selected
                // so it can finish loading.
                paymentFlowIntent(PaymentFlowIntent.SetPaymentMethod(autoTopUpUiState.fromSettingsPaymentMethodId, false))
                intent(AutoTopUpBottomSheetIntent.OnPaymentMethodsLoaded(paymentFlowUIState.selectedPaymentMethod?.id.orEmpty()))
            }
            null -> Unit
        }
    }



    // Swiping or tapping outside goes through the OnDismiss intent, so the view model decides when
    // to close by emitting Dismiss; the toolbar close button instead calls onDismiss directly.
    ModalBottomSheet(
        onDismissRequest = { intent(AutoTopUpBottomSheetIntent.OnDismiss) },
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        sheetState = bottomSheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        containerColor = Design.Colors.Surface.Regular.color
    ) {
        // Save takes two paths. With a Google wallet selected and Google Pay ready, the Google Pay
        // sheet opens first and the save continues through OnSaveWithGooglePay in resultCallback.
        // Any other case, including a Google wallet while Google Pay is unavailable, sends
        // OnSaveClick at once.
        AutoTopUpBottomSheetCore(
            uiState = autoTopUpUiState,
            selectedPaymentMethod = paymentFlowUIState.selectedPaymentMethod,
            onEnabledChange = { intent(AutoTopUpBottomSheetIntent.OnEnabledChange(it)) },
            onAmountSelected = { intent(AutoTopUpBottomSheetIntent.OnAmountSelected(it)) },
            onAddPaymentMethodClick = { intent(AutoTopUpBottomSheetIntent.OnAddPaymentMethodClick) },
            onEditPaymentMethodClick = { intent(AutoTopUpBottomSheetIntent.OnEditPaymentMethodClick) },
            onSaveClick = {
                when (val selectedPaymentMethod = paymentFlowUIState.selectedPaymentMethod) {
                    is PaymentMethodModel.Wallet.Google -> {
                        if (autoTopUpUiState.isGooglePayExist) {
                            // Presented in USD with an amount of zero.
                            googlePayLauncher.present("USD", 0)
                        } else {
                            intent(AutoTopUpBottomSheetIntent.OnSaveClick)
                        }
                    }

                    else -> {
                        intent(AutoTopUpBottomSheetIntent.OnSaveClick)
                    }
                }
            },
            onDismiss = onDismiss
        )
    }
}

/**
 * Stateless body that takes plain state and callbacks, so the previews below can render it without
 * view models or launchers.
 */
@Composable
internal fun AutoTopUpBottomSheetCore(
    uiState: AutoTopUpBottomSheetUiState,
    selectedPaymentMethod: PaymentMethodModel?,
    onEnabledChange: (Boolean) -> Unit,
    onAmountSelected: (Dollar) -> Unit,
    onAddPaymentMethodClick: () -> Unit,
    onEditPaymentMethodClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero window insets, because the sheet modifier already applies status bar padding.
        BratevoToolbar(
            titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                title = stringResource(R.string.auto_top_up_bottom_sheet_title)
            ),
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onClick = { onDismiss.invoke() }),
            windowInsets = WindowInsets(0,0,0,0)
        )

        // Order sets precedence: with isLoading true and a pageError both set, only the loading
        // view is shown; the error view appears only once loading is false.
        when {
            uiState.isLoading -> DefaultLoadingView()
            uiState.pageError != null -> DefaultErrorView()
            else -> {
                AutoTopUpContent(
                    uiState = uiState,
                    selectedPaymentMethod = selectedPaymentMethod,
                    onEnabledChange = onEnabledChange,
                    onAmountSelected = onAmountSelected,
                    onSaveClick = onSaveClick,
                    onAddPaymentMethodClick = onAddPaymentMethodClick,
                    onEditPaymentMethodClick = onEditPaymentMethodClick
                )

                // The optional PaymentBottomSheet carries its own button and dismiss callbacks, so
                // this composable only renders it when the state holds one.
                uiState.paymentBottomSheet?.let {
                    PaymentBottomSheet(
                        paymentBottomSheetType = it,
                        onButtonClick = it.onButtonClick,
                        onDismiss = it.onDismiss
                    )
                }
            }
        }
    }
}

/**
 * Main form, laid out inside the caller's Column so the weighted spacer below can push the save
 * button to the bottom.
 */
@Composable
private fun ColumnScope.AutoTopUpContent(
    uiState: AutoTopUpBottomSheetUiState,
    selectedPaymentMethod: PaymentMethodModel?,
    onEnabledChange: (Boolean) -> Unit,
    onAmountSelected: (Dollar) -> Unit,
    onSaveClick: () -> Unit,
    onAddPaymentMethodClick: () -> Unit,
    onEditPaymentMethodClick: () -> Unit,
) {
    // True when auto top-up is on but no payment method is selected. For example, with isEnabled
    // true and a null method, the save button stays passive even if isSaveEnabled is true.
    val isLowBalance = uiState.isEnabled && selectedPaymentMethod == null

    EnableRow(
        enabled = uiState.isEnabled,
        onCheckedChange = onEnabledChange
    )
    HorizontalDivider(
        thickness = Design.Stroke.Default.dp,
        color = Design.Colors.Stroke.Gray.Light.color
    )

    Spacer(Modifier.size(Design.Spacing.M.dp))


    // Uses annotatedStringResource, so styling spans in the string resource are kept.
    Text(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        text = annotatedStringResource(R.string.auto_top_up_bottom_sheet_desc),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Secondary)
            .build()
    )

    Spacer(Modifier.size(Design.Spacing.M.dp))

    // Choose title
    Spacer(Modifier.size(Design.Spacing.SM.dp))

    // The title switches to the passive text colour while auto top-up is off, matching the dimmed
    // chips and payment card.
    Text(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        text = stringResource(R.string.auto_top_up_bottom_sheet_choose_title),
        style = Design.StyleBuilder()
            .size14()
            .weightMedium()
            .setColor(if (uiState.isEnabled) Design.Colors.Text.Tertiary else Design.Colors.Text.Passive)
            .build()
    )

    Spacer(Modifier.size(Design.Spacing.S.dp))

    // Amount chips row
    ChipRow(
        options = uiState.amountOptions,
        selected = uiState.selectedAmount,
        enabled = uiState.isEnabled,
        onSelected = onAmountSelected
    )

    Spacer(Modifier.size(Design.Spacing.S.dp))
    // Service fee notice for amounts below $20
    if (uiState.selectedAmount < Dollar(20)) {
        // Shown only when the selected amount is below Dollar(20); for example Dollar(10) shows
        // the notice and Dollar(20) or more hides it. The fee and threshold printed inside come
        // from the state, not from this constant.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.info_circle_custom),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Tertiary.color
            )

            Spacer(Modifier.width(Design.Spacing.S.dp))

            Column(
                modifier = Modifier
            ) {
                // Both amounts are formatted with toStringWithSign(true) and inserted into the
                // purchase summary fee notice string.
                Text(
                    text = stringResource(
                        R.string.ui2_purchase_summary_fee_notice,
                        uiState.serviceFeeAmount.toStringWithSign(true),
                        uiState.serviceFeeThreshold.toStringWithSign(true)
                    ),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Tertiary)
                        .alignStart()
                        .build()
                )
            }
        }
    }

    Spacer(Modifier.size(Design.Spacing.M.dp))

    // A payment error object wins over a resource id; with neither set the message is an empty
    // string, which is what PaymentMethodView receives.
    val errorMessage =
        uiState.paymentError?.getMessage()
            ?: uiState.paymentErrorRes?.let { stringResource(it) }.orEmpty()

    // Payment method card
    Column(
        modifier = Modifier.alphaIf(uiState.isEnabled),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While auto top-up is off the card is dimmed through alphaIf and its add and edit clicks
        // are ignored, but it still renders the current selection and loading state.
        PaymentMethodView(
            selectedPaymentMethod = selectedPaymentMethod,
            isLoading = uiState.isPaymentMethodsLoading,
            backgroundColor = Design.Colors.Surface.Contrast.Light,
            errorMessage = errorMessage,
            contentPadding = PaddingValues(horizontal = Design.Spacing.M.dp),
            onEditPaymentMethodClick = { if (uiState.isEnabled) onEditPaymentMethodClick() },
            onAddPaymentMethodClick = { if (uiState.isEnabled) onAddPaymentMethodClick() },
            onPaymentMethodBenefitApplyClick = {},
            paymentMethodBenefitCode = null
        )
    }

    // Takes up all remaining height so the bottom container stays at the bottom of the full-size
    // sheet.
    Spacer(Modifier.weight(1f))

    BottomContainer(
        horizontalPadding = Design.Spacing.M
    ) {

        // The info message appears only when the provider decline code equals the insufficient
        // funds server id; other decline codes show nothing here.
        if(uiState.providerDeclineCode == StripeErrorCodes.INSUFFICIENT_FUNDS.serverId){
            BratevoInlineMessage(
                type = BratevoInlineMessage.Type.Info,
                message = BratevoInlineMessage.Message.Default(
                    stringResource(R.string.auto_top_up_bottom_sheet_bottom_info)
                )
            )
            Spacer(Modifier.height(Design.Spacing.SM.dp))
        }
        // Either loading flag shows the loading state first. Otherwise the button is Default only
        // when isSaveEnabled is true and isLowBalance is false, and Passive in every other case.
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            type = BratevoButton.Type.Primary,
            size = BratevoButton.Size.Regular,
            state = if (uiState.isPaymentMethodsLoading || uiState.isLoading) BratevoButton.State.Loading else {
                if (uiState.isSaveEnabled && !isLowBalance)
                    BratevoButton.State.Default
                else
                    BratevoButton.State.Passive
            },
            onClick = onSaveClick,
            title = stringResource(R.string.auto_top_up_bottom_sheet_button_default)
        )
    }
}

/**
 * Title text takes the remaining width through weight(1f), which pins the switch to the end of the
 * row.
 */
@Composable
private fun EnableRow(
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = stringResource(R.string.auto_top_up_bottom_sheet_enable_button),
            modifier = Modifier
                .weight(1f),
            style = Design.StyleBuilder()
                .size16()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        Switch(
            checked = enabled,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Design.Colors.Surface.Regular.color,
                checkedTrackColor = Design.Colors.Fill.Accents.Purple.High.color,
                uncheckedThumbColor = Design.Colors.Surface.Regular.color,
                uncheckedTrackColor = Design.Colors.Fill.Gray.Medium.color,
                uncheckedBorderColor = Design.Colors.Fill.Gray.Medium.color,
            ),
            thumbContent = {}
        )
    }
}

/**
 * Renders one chip per option and marks as selected every chip equal to the selected amount, so a
 * selected value that is not among the options leaves no chip selected.
 */
@Composable
private fun ChipRow(
    options: List<Dollar>,
    selected: Dollar,
    enabled: Boolean,
    onSelected: (Dollar) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .alphaIf(enabled),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        verticalAlignment = Alignment.Top,
    ) {
        options.forEach { it ->
            AmountChip(
                modifier = Modifier,
                value = it,
                isSelected = it == selected,
                enabled = enabled,
                onClick = { onSelected.invoke(it) }
            )
        }
    }
}

/**
 * Chooses the alpha from the flag; for example alphaIf(false) applies 0.7 and alphaIf(true)
 * applies 1.
 */
fun Modifier.alphaIf(
    enabled: Boolean,
    enabledAlpha: Float = 1f,
    disabledAlpha: Float = 0.7f
): Modifier {
    val alpha = if (!enabled) disabledAlpha else enabledAlpha
    return alpha(alpha)
}

/**
 * A disabled chip is still drawn and clickable in BratevoChip, but its click is dropped here, so
 * the caller never receives an amount while auto top-up is off.
 */
@Composable
private fun AmountChip(
    modifier: Modifier = Modifier,
    value: Dollar,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val text = value.toStringWithSign()
    BratevoChip(
        modifier = modifier,
        state = if (isSelected) BratevoChip.State.Selected else BratevoChip.State.Default,
        text = text,
        onClick = { if (enabled) onClick.invoke() }
    )
}

/**
 * Enabled state with a saved card and Dollar(30) selected; since 30 is not below 20 the fee notice
 * is hidden.
 */
@Preview
@Composable
private fun Default_Preview() {
    BratevoPreview {
        AutoTopUpBottomSheetCore(
            uiState = AutoTopUpBottomSheetUiState(
                isLoading = false,
                isEnabled = true,
                amountOptions = AutoTopUpBottomSheetUiState().amountOptions,
                selectedAmount = Dollar(30),
                serviceFeeAmount = Dollar(2),
                serviceFeeThreshold = Dollar(30),
                paymentError = null
            ),
            selectedPaymentMethod = PaymentMethodModel.CreditCard(
                id = "card-1",
                isExpired = false,
                last4 = "1234",
                binNumber = "424242"
            ),
            onEnabledChange = {},
            onAmountSelected = {},
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onSaveClick = {},
            onDismiss = {},
        )
    }
}

/**
 * Disabled state with no payment method, showing the dimmed title, chips and card.
 */
@Preview
@Composable
private fun Disabled_Preview() {
    BratevoPreview {
        AutoTopUpBottomSheetCore(
            uiState = AutoTopUpBottomSheetUiState(
                isLoading = false,
                isEnabled = false,
                amountOptions = AutoTopUpBottomSheetUiState().amountOptions,
                selectedAmount = Dollar(30),
                serviceFeeAmount = Dollar(2),
                serviceFeeThreshold = Dollar(30),
                paymentError = null
            ),
            selectedPaymentMethod = null,
            onEnabledChange = {},
            onAmountSelected = {},
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onSaveClick = {},
            onDismiss = {},
        )
    }
}

/**
 * Only isLoading is set, so every other field uses its default and the loading view takes the
 * place of the form.
 */
@Preview
@Composable
private fun Loading_Preview() {
    BratevoPreview {
        AutoTopUpBottomSheetCore(
            uiState = AutoTopUpBottomSheetUiState(isLoading = true),
            selectedPaymentMethod = null,
            onEnabledChange = {},
            onAmountSelected = {},
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onSaveClick = {},
            onDismiss = {},
        )
    }
}

/**
 * pageError is set and isLoading is false, so the branch in AutoTopUpBottomSheetCore shows
 * DefaultErrorView instead of the form.
 */
@Preview
@Composable
private fun Error_Preview() {
    BratevoPreview {
        AutoTopUpBottomSheetCore(
            uiState = AutoTopUpBottomSheetUiState(
                isLoading = false,
                isEnabled = false,
                amountOptions = AutoTopUpBottomSheetUiState().amountOptions,
                selectedAmount = Dollar(30),
                serviceFeeAmount = Dollar(2),
                serviceFeeThreshold = Dollar(30),
                pageError = ThrowableResolver.resolve(Throwable("Network Error"))
            ),
            selectedPaymentMethod = null,
            onEnabledChange = {},
            onAmountSelected = {},
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onSaveClick = {},
            onDismiss = {},
        )
    }
}
