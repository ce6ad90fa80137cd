/*
 * Shows the account deletion screen. The user picks one of five reasons and ticks an
 * acknowledgement checkbox; together these set the delete button's state, and the button opens a
 * confirmation dialog whose positive action calls deleteAccount with the chosen reason.
 * DeleteAccountScreen keeps the UI state in remembered MutableStates and passes values, callbacks
 * and the checkbox state down to the stateless DeleteAccountCoreScreen. The view model's mainState
 * drives the error dialog and the loading view, and on success it drives navigation to Launcher
 * with the back stack cleared. The preview renders the core screen with fixed values.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.DeleteAccountReason
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.verify_number.remove.YouWillLooseItemView
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DeleteAccountScreen(
    navController: NavController,
    viewModel: DeleteAccountViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates that arrive while the screen is stopped reach the effect below only after it
    // restarts.
    val state = viewModel.mainState.collectAsStateWithLifecycle()
    // Written only by the effect below from errorModel. BratevoDialog receives this MutableState
    // itself rather than a Boolean.
    val isErrorDialogShown = remember { mutableStateOf(false) }
    // Null until the user taps a reason. Plain remember keeps it across recompositions but not
    // across configuration changes.
    val selectedOption = remember { mutableStateOf<DeleteAccountReason?>(null) }
    val isFeedbackChecked = remember { mutableStateOf(false) }
    // Set to true by the delete button and set back to false by either action of the confirmation
    // dialog.
    val isDeleteDialogOpen = remember { mutableStateOf(false) }

    // The effect restarts on every new state value: the error dialog follows errorModel, and the
    // rest acts only when isSuccess is true. The deletion event is sent before resetState, and
    // navigation to Launcher comes last, after the view model has been told.
    LaunchedEffect(state.value) {
        // Recomputed on every new state, so a state without errorModel hides the dialog again.
        isErrorDialogShown.value = state.value.errorModel != null
        if (state.value.isSuccess) {
            viewModel.sendAccountDeletedEvent()
            viewModel.resetState()
            navController.navigate(Screens.Launcher) {
                popUpTo(0) // Clearing entire backstack
            }
        }
    }

    // Both conditions are required. For example, a ticked checkbox with no reason chosen gives
    // false, and a ticked checkbox with TOO_EXPENSIVE chosen gives true.
    val isDeleteButtonEnabled = isFeedbackChecked.value && selectedOption.value != null

    // The arguments are positional, in the order backButtonAction, deleteButtonAction,
    // selectedOption, onOptionChanged, isFeedbackChecked, isDeleteButtonEnabled. The first lambda
    // only navigates up, and the second only opens the confirmation dialog.
    DeleteAccountCoreScreen(
        { navController.navigateUp() },
        { isDeleteDialogOpen.value = true },
        selectedOption.value,
        { option -> selectedOption.value = option },
        isFeedbackChecked,
        isDeleteButtonEnabled
    )

    // The error dialog takes precedence: when errorModel is set and isLoading is also true, only
    // the dialog is shown. The title and message fall back to empty strings if errorModel is null
    // by the time this branch composes.
    if (isErrorDialogShown.value) {
        BratevoDialog(
            isVisible = isErrorDialogShown,
            title = state.value.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(
                message = state.value.errorModel?.message ?: ""
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = remember(viewModel) {
                    {
                        // Both OK and dismiss ask the view model to reset. Any new state value
                        // then restarts the effect above, which sets the flag again from
                        // errorModel.
                        viewModel.resetState()
                    }
                }
            ),
            onDismissRequest = remember(viewModel) {
                {
                    viewModel.resetState()
                }
            },
            negativeButton = null
        )
    } else if (state.value.isLoading) {
        // Shown only while loading and no error dialog is up.
        LoadingView()
    }

    if (isDeleteDialogOpen.value) {
        // The dialog is closed before deletion is requested. If no reason is selected, the dialog
        // closes and deleteAccount is never called.
        DeleteAccountDialog(onPositive = {
            isDeleteDialogOpen.value = false
            selectedOption.value?.let {
                viewModel.deleteAccount(it)
            }
        }, onNegative = { isDeleteDialogOpen.value = false })
    }
}

/**
 * Lays out the screen from the values and callbacks it is given and holds no state of its own. The
 * only state it writes is isFeedbackChecked, which it hands to CheckboxView.
 */
@Composable
private fun DeleteAccountCoreScreen(
    backButtonAction: () -> Unit,
    deleteButtonAction: () -> Unit,
    selectedOption: DeleteAccountReason?,
    onOptionChanged: (DeleteAccountReason) -> Unit,
    isFeedbackChecked: MutableState<Boolean>,
    isDeleteButtonEnabled: Boolean,
) {
    // The checkbox and buttons sit in the Scaffold's bottomBar, so they stay in place while the
    // content above them scrolls.
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration =
                    BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = backButtonAction,
                    ),
            )
        },
        bottomBar = {
            Column {
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color
                )
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                CheckboxView(isFeedbackChecked)
                BottomContainer(
                    Modifier.fillMaxWidth(),
                    false,
                    Design.Spacing.M
                ) {
                    // The state is Default when isDeleteButtonEnabled is true and Passive
                    // otherwise. For example, an unticked checkbox gives Passive even when a
                    // reason is selected.
                    BratevoButton(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        type = BratevoButton.Type.Error,
                        state = if (isDeleteButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                        onClick = deleteButtonAction,
                        title = stringResource(R.string.ui2_delete_account_positive_button),
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                    // Reuses backButtonAction, so this button does the same as the toolbar back
                    // arrow.
                    BratevoButton(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        type = BratevoButton.Type.Secondary,
                        onClick = backButtonAction,
                        title = stringResource(R.string.ui2_delete_account_negative_button)
                    )
                }
            }

        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { paddingValues ->
        Column(
            modifier = Modifier.Companion.padding(paddingValues)
        ) {
            BratevoTitle(
                title = stringResource(R.string.ui2_delete_account_title)
            )
            // Only the subtitle, the explanation and the reason list scroll. The title stays above
            // them.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                SubTitle()
                ExplanationView()
                Spacer(Modifier.size(Design.Spacing.M.dp))
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color
                )
                Spacer(Modifier.size(Design.Spacing.M.dp))
                FeedbackView(selectedOption, onOptionChanged)
            }
        }
    }
}

/**
 * Shows the description text followed by five YouWillLooseItemView lines. The resources are used
 * in the order line_1, line_2, line_5, line_3, line_4, as written here.
 */
@Composable
private fun ExplanationView() {
    Column(
        modifier = Modifier.Companion.padding(horizontal = Design.Spacing.M.dp)
    ) {
        Text(
            text = stringResource(R.string.delete_account_screen_description),
            style = Design
                .StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
        Spacer(Modifier.size(Design.Spacing.M.dp))
        YouWillLooseItemView(stringResource(R.string.ui2_delete_account_explanation_2_line_1))
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        YouWillLooseItemView(stringResource(R.string.ui2_delete_account_explanation_2_line_2))
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        YouWillLooseItemView(stringResource(R.string.delete_account_screen_explanation_2_line_5))
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        YouWillLooseItemView(stringResource(R.string.ui2_delete_account_explanation_2_line_3))
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        YouWillLooseItemView(stringResource(R.string.ui2_delete_account_explanation_2_line_4))
    }
}

@Composable
private fun SubTitle() {
    Text(
        text = stringResource(R.string.ui2_delete_account_sub_title),
        modifier = Modifier.Companion.padding(horizontal = Design.Spacing.M.dp),
        style = Design
            .StyleBuilder()
            .size16()
            .weightBold()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}

/**
 * The whole row and the checkbox both write the same MutableState. The row flips the current
 * value, and the checkbox sets the value it reports, so both paths leave one shared checked value.
 */
@Composable
fun CheckboxView(isAccepted: MutableState<Boolean>) {
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(end = Design.Spacing.M.dp)
            .clickable {
                isAccepted.value = !isAccepted.value
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isAccepted.value,
            onCheckedChange = {
                isAccepted.value = it
            },
            colors = CheckboxDefaults.colors(
                Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                Design.Colors.Stroke.Gray.Medium.color
            ),
        )
        Text(
            text = stringResource(R.string.ui2_delete_account_feedback_checkbox),
            style = Design
                .StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

/**
 * Draws the reason list as a single-choice radio group. It holds no selection itself: it compares
 * each option to selectedOption and reports taps through onOptionChanged.
 */
@Composable
private fun FeedbackView(
    selectedOption: DeleteAccountReason?,
    onOptionChanged: (DeleteAccountReason) -> Unit
) {
    // mapOf keeps insertion order, so the reasons appear top to bottom as listed here. The map is
    // rebuilt on each recomposition.
    val options = mapOf(
        DeleteAccountReason.NO_LONGER_NEEDED to R.string.ui2_delete_account_feedback_reason_1,
        DeleteAccountReason.APP_ISSUES to R.string.ui2_delete_account_feedback_reason_2,
        DeleteAccountReason.BETTER_ALTERNATIVE to R.string.ui2_delete_account_feedback_reason_3,
        DeleteAccountReason.TOO_EXPENSIVE to R.string.ui2_delete_account_feedback_reason_4,
        DeleteAccountReason.PRIVACY_CONCERNS to R.string.ui2_delete_account_feedback_reason_5
    )
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
    ) {
        Text(
            text = stringResource(R.string.ui2_delete_account_feedback_title),
            style = Design
                .StyleBuilder()
                .size16()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        Spacer(Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = stringResource(R.string.ui2_delete_account_feedback_sub_title),
            style = Design
                .StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
        Spacer(Modifier.size(Design.Spacing.M.dp))
        // selectableGroup marks the rows as one group for accessibility services, so they are read
        // as a set of radio choices.
        Column(modifier = Modifier.Companion.selectableGroup()) {
            options.forEach { (option, textRes) ->
                Column(
                    modifier = Modifier.Companion.padding(vertical = Design.Spacing.SM.dp)
                ) {
                    // With selectedOption null, every row is unselected.
                    val isSelected = option == selectedOption
                    // The Row carries the selection with Role.RadioButton, and the RadioButton's
                    // onClick is null, so a tap anywhere on the row selects the option. Tapping
                    // the option that is already selected calls onOptionChanged again with the
                    // same value.
                    Row(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .selectable(
                                selected = isSelected,
                                onClick = { onOptionChanged(option) },
                                role = Role.RadioButton
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = isSelected,
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                                unselectedColor = Design.Colors.Stroke.Gray.Regular.color
                            )
                        )
                        Spacer(modifier = Modifier.Companion.size(Design.Spacing.S.dp))

                        Text(
                            text = stringResource(textRes),
                            style = Design
                                .StyleBuilder()
                                .size14()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                    }
                }
            }
        }
        Spacer(Modifier.size(Design.Spacing.XS.dp))
    }
}


/**
 * Renders the core screen with the checkbox ticked, TOO_EXPENSIVE selected, the delete button
 * enabled and no-op callbacks. No view model or NavController is needed.
 */
@Preview
@Composable
private fun Preview() {
    val selectedReason = DeleteAccountReason.TOO_EXPENSIVE
    val isCheckboxActive = remember { mutableStateOf(true) }
    val backButtonAction = remember { { } }
    val deleteButtonAction = remember { { } }
    val onOptionSelected = remember { { _: DeleteAccountReason -> } }
    DeleteAccountCoreScreen(
        backButtonAction = backButtonAction,
        deleteButtonAction = deleteButtonAction,
        selectedOption = selectedReason,
        onOptionChanged = onOptionSelected,
        isFeedbackChecked = isCheckboxActive,
        isDeleteButtonEnabled = true
    )
}
