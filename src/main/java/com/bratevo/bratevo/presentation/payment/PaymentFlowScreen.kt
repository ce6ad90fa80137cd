/*
 * Shows the payment-method flow as a full-height modal bottom sheet that cross-fades between four
 * sub-screens: add card, add payment method, edit payment method and manage cards. The caller
 * picks the first sub-screen, which is then held in local Compose state. User taps, plus one-shot
 * events read from the view model's uiState, switch that sub-screen or close the sheet by
 * navigating up. Data changes go to the view model as PaymentFlowIntent values. The
 * delete-confirmation dialogs and the "already in use" error dialog are drawn over the sheet,
 * driven by cardToDelete and errorModel in the same state.
 */
package com.bratevo.bratevo.presentation.payment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodLink
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.presentation.payment.add_card.AddCreditCardCoreScreen
import com.bratevo.bratevo.presentation.payment.add_method.AddPaymentMethodCoreScreen
import com.bratevo.bratevo.presentation.payment.edit_method.EditPaymentMethodCoreScreen
import com.bratevo.bratevo.presentation.payment.manage_cards.ManageCardsCoreScreen
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog

/**
 * The subScreen argument only seeds currentScreen on first composition, because the remember
 * holding it has no key, so a later change to the parameter does not switch the visible
 * sub-screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentFlowScreen(
    navController: NavController,
    subScreen: PaymentFlowSubScreen,
    viewModel: PaymentFlowViewModel
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Starts false and is set true by the first CardDeleted event. Nothing here resets it, so
    // after one removal the manage screen's button stays active for as long as this composable
    // stays in composition.
    var isManageCardsDoneButtonActive by remember { mutableStateOf(false) }

    var currentScreen by remember { mutableStateOf(subScreen) }
    // The view model's state is collected only while the lifecycle is at least started, and every
    // read of uiState below uses the latest collected value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the event value, so this block re-runs only when that value differs from the one
    // before. A null event falls into the empty branch and does nothing.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (uiState.event) {
            is PaymentFlowViewModel.PaymentFlowEvent.CardSelected -> {
                // Selecting a card ends the whole flow by popping the sheet's destination, not by
                // returning to another sub-screen.
                navController.navigateUp()
            }

            // The Done button on the manage screen becomes active after any deletion. The
            // sub-screen changes only if the list is now empty.
            PaymentFlowViewModel.PaymentFlowEvent.CardDeleted -> {
                isManageCardsDoneButtonActive = true
                // For example, deleting the last card with no Google Pay opens AddCard directly.
                // With Google Pay available it opens the method chooser, which still has an option
                // to show.
                if (uiState.cards.isEmpty()) {
                    if (!uiState.isGooglePayExist)
                        currentScreen = PaymentFlowSubScreen.AddCard
                    else
                        currentScreen = PaymentFlowSubScreen.AddPaymentMethod
                }
            }

            // A finished card load needs no navigation, because the sub-screens redraw from
            // uiState.cards anyway.
            PaymentFlowViewModel.PaymentFlowEvent.CardsLoaded, null -> {}
            // Add-new-card taps on the chooser and edit screens go through the view model and come
            // back as this event, so the switch to AddCard happens only here.
            PaymentFlowViewModel.PaymentFlowEvent.AddNewCardButtonClicked -> {
                currentScreen = PaymentFlowSubScreen.AddCard
            }
            is PaymentFlowViewModel.PaymentFlowEvent.CardAdded -> {
                // A successfully added card closes the flow, as a card selection does.
                navController.navigateUp()
            }
        }
    }

    // Dismissing the sheet by swipe or outside tap leaves the flow. The empty dragHandle lambda
    // draws no handle.
    ModalBottomSheet(
        onDismissRequest = {
            navController.navigateUp()
        },
        modifier = Modifier
            .statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // Every sub-screen change fades the old content out and the new one in over 300 ms at the
        // same time.
        AnimatedContent(
            targetState = currentScreen,
            transitionSpec = {
                fadeIn(animationSpec = tween(300)) togetherWith
                        fadeOut(animationSpec = tween(300))
            },
            contentAlignment = Alignment.TopCenter
        ) { screen ->
            when (screen) {
                PaymentFlowSubScreen.AddCard -> {
                    // The back arrow gets a handler only when saved cards exist; otherwise null is
                    // passed. Continue is enabled only after the entered fields have produced
                    // non-null creditCardParams, and every field change clears the add-card error.
                    AddCreditCardCoreScreen(
                        isLoading = uiState.isLoading,
                        onBackClick = if (uiState.cards.isNotEmpty()) {
                            {
                                // The add-card error is cleared before leaving, so it is not still
                                // set in state when AddCard is shown again.
                                viewModel.onIntent(PaymentFlowIntent.ClearAddCardError)
                                currentScreen = PaymentFlowSubScreen.EditPaymentMethod
                            }
                        } else null,
                        isContinueButtonEnabled = uiState.creditCardParams != null,
                        onCloseClick = {
                            viewModel.onIntent(PaymentFlowIntent.ClearAddCardError)
                            navController.navigateUp()
                        },
                        onCardInfoAdded = { viewModel.onIntent(PaymentFlowIntent.CreditCardParamsEntered(it)) },
                        onContinueClick = { viewModel.onIntent(PaymentFlowIntent.AddCard(uiState.creditCardParams)) },
                        onAddCreditCardAnyFieldChanged = { viewModel.onIntent(PaymentFlowIntent.ClearAddCardError) },
                        viewModel = viewModel
                    )
                }
                // Closing here leaves the whole flow, not just this sub-screen. Adding a card and
                // choosing Google Pay go through the view model.
                PaymentFlowSubScreen.AddPaymentMethod -> {
                    AddPaymentMethodCoreScreen(
                        onCloseClick = {
                            navController.navigateUp()
                        },
                        onAddNewCardClick = {
                            viewModel.onIntent(PaymentFlowIntent.OnAddNewCardClick)
                        },
                        onSelectGooglePay = {
                            viewModel.onIntent(PaymentFlowIntent.OnSelectGooglePay)
                        },
                        isGooglePayExist = uiState.isGooglePayExist,
                        selectedPaymentMethod = uiState.selectedPaymentMethod
                    )
                }
                // Manage switches the sub-screen locally without the view model. Card and Google
                // Pay selections are sent as intents, and a card selection comes back as the
                // CardSelected event that closes the sheet.
                PaymentFlowSubScreen.EditPaymentMethod -> {
                    EditPaymentMethodCoreScreen(
                        onCloseClick = {
                            navController.navigateUp()
                        },
                        onAddNewCardClick = {
                            viewModel.onIntent(PaymentFlowIntent.OnAddNewCardClick)
                        },
                        onManageClick = {
                            currentScreen = PaymentFlowSubScreen.ManageCards
                        },
                        onSelectGooglePay = {
                            viewModel.onIntent(PaymentFlowIntent.OnSelectGooglePay)
                        },
                        onSelectCard = {
                            viewModel.onIntent(PaymentFlowIntent.OnSelectCard(it))
                        },
                        isGooglePayExist = uiState.isGooglePayExist,
                        creditCards = uiState.cards,
                        selectedPaymentMethod = uiState.selectedPaymentMethod,
                        walletPaymentMethodModel = uiState.applePayMethod
                    )
                }
                // Done and back both return to the edit screen. Remove only sends OnDeleteClick,
                // and the dialogs below react once uiState.cardToDelete is set.
                PaymentFlowSubScreen.ManageCards -> {
                    ManageCardsCoreScreen(
                        onCloseClick = {
                            navController.navigateUp()
                        },
                        onDoneClick = {
                            currentScreen = PaymentFlowSubScreen.EditPaymentMethod
                        },
                        onBackClick = {
                            currentScreen = PaymentFlowSubScreen.EditPaymentMethod
                        },
                        onRemoveClick = {
                            viewModel.onIntent(PaymentFlowIntent.OnDeleteClick(it))
                        },
                        creditCards = uiState.cards,
                        isButtonActive = isManageCardsDoneButtonActive
                    )
                }
            }
        }
    }

    // These dialogs sit outside the sheet and show while a card is pending deletion. The link
    // checks run in order, so a card linked to both a subscription and auto top-up gets the
    // subscription dialog.
    if (uiState.cardToDelete != null) {
        if (uiState.cardToDelete?.linkedTo?.contains(PaymentMethodLink.SUBSCRIPTION) == true) {
            // A card linked to a subscription cannot be removed from here. The only button, and
            // dismissal too, cancel the pending deletion.
            val isOkDialogShown = remember { mutableStateOf(true) }
            BratevoDialog(
                isVisible = isOkDialogShown,
                title = stringResource(R.string.payment_flow_payment_card_linked_error_title),
                imageConfiguration = BratevoDialog.ImageConfiguration(
                    painter = painterResource(R.drawable.alert_circle)
                ),
                positiveButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.okay_label),
                    onClick = {
                        viewModel.onIntent(PaymentFlowIntent.OnDeleteCanceled)
                    },
                ),
                negativeButton = null,
                description = BratevoDialog.Message.Default(stringResource(R.string.payment_flow_payment_card_linked_error)),
                onDismissRequest = {
                    viewModel.onIntent(PaymentFlowIntent.OnDeleteCanceled)
                }
            )
        } else if (uiState.cardToDelete?.linkedTo?.contains(PaymentMethodLink.AUTO_TOP_UP) == true) {
            // A card linked to auto top-up can still be removed through the secondary button,
            // while the primary button and dismissal cancel.
            val isOkDialogShown = remember { mutableStateOf(true) }
            // The non-null assertion holds because the outer check already found cardToDelete
            // non-null. The captured card's id is the one the remove click sends.
            val cardToDelete = uiState.cardToDelete!!
            BratevoDialog(
                isVisible = isOkDialogShown,
                title = stringResource(R.string.payment_flow_payment_card_linked_to_auto_top_up_error_title),
                imageConfiguration = BratevoDialog.ImageConfiguration(
                    painter = painterResource(R.drawable.alert_circle)
                ),
                positiveButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.ui2_general_cancel),
                    onClick = {
                        viewModel.onIntent(PaymentFlowIntent.OnDeleteCanceled)
                    },
                ),
                secondaryButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.payment_flow_remove_card_button),
                    onClick = {
                        viewModel.onIntent(PaymentFlowIntent.DeleteCard(cardToDelete.id))
                    },
                    type = BratevoButton.Type.Tertiary
                ),
                negativeButton = null,
                description = BratevoDialog.Message.Default(stringResource(R.string.payment_flow_payment_card_linked_to_auto_top_up_error)),
                onDismissRequest = {
                    viewModel.onIntent(PaymentFlowIntent.OnDeleteCanceled)
                }
            )
        } else {
            // The plain confirmation: its title is formatted with the card's last4 digits.
            val isOkDialogShown = remember { mutableStateOf(true) }
            // onDismissRequest is empty, so tapping outside does not cancel. The user must press
            // remove or the negative button.
            val cardToDelete = uiState.cardToDelete!!
            BratevoDialog(
                isVisible = isOkDialogShown,
                title = stringResource(R.string.payment_flow_remove_card_title, cardToDelete.last4),
                imageConfiguration = BratevoDialog.ImageConfiguration(
                    painter = painterResource(R.drawable.alert_circle)
                ),
                positiveButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.payment_flow_remove_card_button),
                    onClick = {
                        viewModel.onIntent(PaymentFlowIntent.DeleteCard(cardToDelete.id))
                    },
                ),
                negativeButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.ui2_purchase_summary_esim_dialog_negative_button),
                    onClick = {
                        viewModel.onIntent(PaymentFlowIntent.OnDeleteCanceled)
                    },
                ),
                description = BratevoDialog.Message.Default(stringResource(R.string.payment_flow_remove_card_description)),
                onDismissRequest = { }
            )
        }

        // The "already in use" error is only shown while a card deletion is pending
        val errorModel = uiState.errorModel
        if (errorModel != null) {
            // Only PaymentMethodAlreadyInUse gets a dialog here. Any other server error in
            // errorModel shows nothing from this block. Both OK and dismissal send DismissError,
            // not OnDeleteCanceled.
            if (errorModel.serverError is ServerError.PaymentMethodAlreadyInUse) {
                val isOkDialogShown = remember { mutableStateOf(true) }
                BratevoDialog(
                    isVisible = isOkDialogShown,
                    title = stringResource(R.string.payment_flow_payment_card_linked_error_title),
                    imageConfiguration = BratevoDialog.ImageConfiguration(
                        painter = painterResource(R.drawable.alert_circle)
                    ),
                    positiveButton = BratevoDialog.ButtonConfiguration(
                        title = stringResource(R.string.okay_label),
                        onClick = {
                            viewModel.onIntent(PaymentFlowIntent.DismissError)
                        },
                    ),
                    negativeButton = null,
                    description = BratevoDialog.Message.Default(stringResource(R.string.payment_flow_payment_card_linked_error)),
                    onDismissRequest = {
                        viewModel.onIntent(PaymentFlowIntent.DismissError)
                    }
                )
            }
        }
    }
}
