/*
 * Shows a full-height bottom sheet where the user types a benefit code or picks one from a list
 * during a purchase. BenefitCodeBottomSheet owns the screen state (typed text, chosen code, error
 * text id) and watches the view model's mainState, so a submit or list load started here returns
 * as a new state. It handles that state in one effect and reports every outcome through
 * listener.onReturn. BenefitCodeListCoreScreen receives plain values and callbacks, splits the
 * list into the chosen code and the rest by name, and switches the input between a stacked and a
 * side-by-side layout. On open, the list is requested first and only then is a handed-in code
 * submitted.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeError
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.ui.component.BratevoBenefitItem
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Reports every user outcome through listener.onReturn(first flag, second flag, code). Closing
 * sends (true, true, current choice). Removing a code sends (false, true, null). Choosing a code
 * sends the same amount check in both flags. Adding a new code sends true plus an amount check.
 * The view model is asked for the list on open and again after each successful add.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BenefitCodeBottomSheet(
    viewModel: BenefitCodeBottomSheetViewModel = hiltViewModel(),
    paymentType: PaymentType,
    preSelectedBenefitCode: BenefitCode?,
    applyBenefitCodeName: String?,
    onCodeApplied: () -> Unit,
    listener: BenefitCodeBottomSheetListener,
) {
    // With skipPartiallyExpanded the sheet opens straight to full height, with no half-height stop
    // in between.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Passed down as the MutableState itself, so the input writes into it directly. Submit and the
    // text-change collector below both read from this same object.
    val benefitCodeTextField = remember { mutableStateOf(TextFieldValue("")) }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // Holds a string resource id, or null when no error is shown. A non-null value also turns the
    // submit button passive until the text changes.
    val errorConfiguration: MutableState<Int?> = remember { mutableStateOf(null) }
    // Seeded from preSelectedBenefitCode only on first composition. The remember has no key, so a
    // later change to that parameter does not reset the choice.
    val selectedBenefitCode = remember { mutableStateOf(preSelectedBenefitCode) }

    // The state is collected only while the lifecycle is at least STARTED, so results that arrive
    // in the background apply on return.
    val mainState by viewModel.mainState.collectAsStateWithLifecycle()

    // Code name handed in from outside; submitted once when the sheet opens
    val isBenefitCodeApplied = remember { mutableStateOf(applyBenefitCodeName) }

    // Runs again each time mainState changes. A success is checked before any error, so a state
    // holding both is handled as a success.
    LaunchedEffect(mainState) {
        val newAddedSuccess = mainState.newAddedSuccess
        if (newAddedSuccess != null) {
            // Example: with an amount of 20, a code whose minimum top-up is 25 reports false as
            // the second flag, while 30 reports true. A null minimum is compared as Dollar(0).
            viewModel.sendPromoCodeSuccessEvent(newAddedSuccess.name)
            // Both resets clear the result from the view model, so the next run of this effect
            // does not report the same code again.
            viewModel.resetNewAddedState()
            viewModel.resetErrorState()
            // Emptying the field also fires the text collector below, which clears
            // errorConfiguration.
            benefitCodeTextField.value = TextFieldValue("")
            // The list is fetched again so the newly added code appears among the items.
            viewModel.getList(paymentType)
            listener.onReturn(
                true,
                paymentType.amount >= (newAddedSuccess.type.minTopUpAmount ?: Dollar(0)),
                newAddedSuccess,
            )
        } else if (mainState.errorModel != null) {
            // A known server error is looked up by its backend code. A matching BenefitCodeError
            // shows its message under the field. An unmatched code shows the generic message
            // inline and sets the dialog flag as well.
            if (mainState.errorModel?.serverError != null && mainState.errorModel?.serverError !is ServerError.Unknown) {
                // The server's backend code is mapped to a BenefitCodeError. A null result means
                // that code has no entry, which falls back to the generic message.
                val error = BenefitCodeError.fromCode(mainState.errorModel!!.serverError!!.backendCode())
                if (error != null) {
                    errorConfiguration.value = error.message
                } else {
                    errorConfiguration.value = R.string.use_code_error_status_56
                    isErrorDialogVisible.value = true
                }
            }
            else {
                // Reached when the error has no serverError or holds ServerError.Unknown.
                errorConfiguration.value = R.string.use_code_error_status_56
                isErrorDialogVisible.value = true
            }
        } else if (mainState.errorModel == null) {
            // Both error values are cleared when the view model reports no error, for example
            // after resetErrorState.
            isErrorDialogVisible.value = false
            errorConfiguration.value = null
        }
    }

    // Sends the current field text with the payment type. The answer comes back only through
    // mainState and the effect above.
    val onSubmitClick: () -> Unit = {
        viewModel.submit(benefitCodeTextField.value.text, paymentType)
    }

    // Keyed on Unit, so this runs once per entry into composition. The list is requested before
    // any handed-in code is submitted.
    LaunchedEffect(Unit) {
        viewModel.getList(paymentType)
        if (!isBenefitCodeApplied.value.isNullOrEmpty()) {
            // The field must be filled before onSubmitClick, because submit reads its text from
            // this state.
            benefitCodeTextField.value = TextFieldValue(isBenefitCodeApplied.value ?: "")
            isBenefitCodeApplied.value = null

            // Tells the caller the handed-in name has been used; the local copy was already set to
            // null.
            onCodeApplied()
            onSubmitClick()
        }

        // Any edit of the code clears the shown error
        snapshotFlow { benefitCodeTextField.value.text }
            .collect {
                // snapshotFlow emits the current text first and then only on real text changes.
                // Moving the cursor therefore keeps the error. collect never returns, so nothing
                // placed after it in this block would run.
                errorConfiguration.value = null
            }
    }

    // Clears both result states in the view model, so reopening the sheet does not replay an old
    // success or error.
    val onDismiss: () -> Unit = {
        viewModel.resetErrorState()
        viewModel.resetNewAddedState()
        listener.onReturn(true, true, selectedBenefitCode.value)
    }

    // statusBarsPadding keeps the sheet below the status bar, and the empty dragHandle draws no
    // handle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // The keyboard controller can be null, which is why it is called with ?. when input
        // finishes.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        BenefitCodeListCoreScreen(
            onCloseClick = { onDismiss() },
            onApplyButtonClick = { selectedCodeNameInner, minTopUpAmount ->
                val isAmountEnough = paymentType.amount >= minTopUpAmount
                if (isAmountEnough) {
                    // The choice is stored only when the amount reaches the code's minimum.
                    // Example: an amount of 10 with a minimum of 15 keeps the old choice and
                    // reports (false, false, code).
                    selectedBenefitCode.value = selectedCodeNameInner
                }
                listener.onReturn(isAmountEnough, isAmountEnough, selectedCodeNameInner)
            },
            onRemoveButtonClick = {
                selectedBenefitCode.value = null
                listener.onReturn(false, true, selectedBenefitCode.value)
            },
            benefitCodeTextField = benefitCodeTextField,
            isSubmitButtonEnabled = benefitCodeTextField.value.text.isNotEmpty() && errorConfiguration.value == null,
            onSubmitClick = onSubmitClick,
            onInputDone = {
                softwareKeyboardController?.hide()
                focusManager.clearFocus()
            },
            errorResourceId = errorConfiguration.value,
            isLoading = mainState.isLoading,
            items = mainState.listSuccess,
            userSelectedCodeName = selectedBenefitCode.value?.name ?: "",
        )
    }
}

/**
 * Draws the sheet content from plain values: a title row, then a lazy list with a pinned input
 * header, the chosen code and the other codes. It keeps no state of its own besides the text field
 * it is handed, which lets the previews call it directly.
 */
@Composable
private fun BenefitCodeListCoreScreen(
    onCloseClick: () -> Unit,
    onApplyButtonClick: (BenefitCode, Dollar) -> Unit,
    onRemoveButtonClick: () -> Unit,
    benefitCodeTextField: MutableState<TextFieldValue>,
    isSubmitButtonEnabled: Boolean,
    onSubmitClick: () -> Unit,
    onInputDone: () -> Unit,
    errorResourceId: Int? = null,
    isLoading: Boolean,
    items: List<BenefitCode>,
    userSelectedCodeName: String,
) {
    val isListEmpty = items.isEmpty()
    // With no id the message is an empty string, and the input section reads an empty message as
    // no error.
    val error = if (errorResourceId != null) {
        stringResource(id = errorResourceId)
    } else {
        ""
    }

    // Loading takes priority, so the button shows progress even when the text is valid.
    val buttonState =
        if (isLoading) {
            BratevoButton.State.Loading
        } else if (isSubmitButtonEnabled) {
            BratevoButton.State.Default
        } else {
            BratevoButton.State.Passive
        }

    // Marks items as chosen by name match with the selected code. Example: items A, B, C with "B"
    // selected give appliedItem B and unappliedItems [A, C].
    val mappedItems = items.map {
        if (it.name == userSelectedCodeName) {
            it.copy(usedPage = BenefitCode.UsedPage.BottomSheet(true))
        } else {
            it.copy(usedPage = BenefitCode.UsedPage.BottomSheet(false))
        }
    }

    // find returns only the first marked item; every marked item is left out of unappliedItems.
    val appliedItem = mappedItems.find {
        it.usedPage is BenefitCode.UsedPage.BottomSheet && (it.usedPage as BenefitCode.UsedPage.BottomSheet).isApplied
    }
    val unappliedItems = mappedItems.filter {
        it.usedPage is BenefitCode.UsedPage.BottomSheet && !(it.usedPage as BenefitCode.UsedPage.BottomSheet).isApplied
    }

    Column(
        modifier = Modifier
            .background(Design.Colors.Fill.Gray.Light.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .background(Design.Colors.Surface.Regular.color)
                .padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.XL.dp,
                    bottom = Design.Spacing.S.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = stringResource(id = R.string.benefit_code_detail_bottom_sheet_title),
                    style = Design.StyleBuilder().size20().heightMedium().weightBold().setColor(
                        Design.Colors.Text.Primary,
                    ).build(),
                )
            }
            // The weighted spacer takes the free width and pushes the close icon to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = rememberVectorPainter(Icons.Default.Close),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Design.Spacing.M.dp)
                    .size(Design.IconSize.Medium.dp)
                    .clickable { onCloseClick() },
                tint = Design.Colors.Icon.Primary.color,
            )
        }

        // Input field and submit button, moved between the column and row layouts of the header
        val codeInputSection = remember {
            // movableContentOf inside remember lets the same field and button move between the
            // Column and Row layouts below. Their internal state is kept rather than recreated.
            // The modifiers, button state and message are passed on every call, so those update
            // each time.
            movableContentOf { inputModifier: Modifier, buttonModifier: Modifier, buttonState: BratevoButton.State, errorMessage: String ->
                val placeholder = stringResource(id = R.string.submit_benefit_code_bottom_sheet_enter_code_placeholder)
                val keyboardActions = KeyboardActions(
                    onDone = { onInputDone() },
                )
                // Characters capitalization only asks the keyboard for capitals; it does not
                // change text that has already been typed.
                val keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                )
                // An empty message gives a null support configuration, so no error line is drawn
                // under the field.
                val supportConfiguration = if (errorMessage.isNotEmpty()) {
                    BratevoTextInput.SupportConfiguration.CustomError(
                        buildAnnotatedString {
                            withStyle(
                                Design.StyleBuilder().size12().weightRegular().setColor(
                                    Design.Colors.Text.Semantics.Sensitive,
                                ).build().toSpanStyle(),
                            ) {
                                append(errorMessage)
                            }
                        },
                    )
                } else {
                    null
                }
                BratevoTextInput(
                    inputModifier,
                    benefitCodeTextField,
                    placeholder,
                    BratevoTextInput.Type.Default,
                    supportConfiguration,
                    null,
                    keyboardOptions,
                    keyboardActions,
                )
                // The button has a fixed 55 dp height, whichever layout it sits in.
                BratevoButton(
                    modifier = buttonModifier.height(55.dp),
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Regular,
                    state = buttonState,
                    onClick = onSubmitClick,
                    title = stringResource(id = R.string.benefit_code_detail_bottom_sheet_button),
                )
            }
        }

        // Bottom padding is added only when there are codes to list.
        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(
                bottom = if (items.isNotEmpty()) Design.Spacing.M.dp else 0.dp,
            ),
        ) {
            // Tapping the chosen code removes it, and tapping any other code applies it. The
            // minimum top-up is passed on as Dollar(0) when the code has none.
            val onItemClick: (BenefitCode) -> Unit = { benefitCode ->
                if (benefitCode.usedPage is BenefitCode.UsedPage.BottomSheet) {
                    if ((benefitCode.usedPage as BenefitCode.UsedPage.BottomSheet).isApplied) {
                        onRemoveButtonClick()
                    } else {
                        onApplyButtonClick(benefitCode, benefitCode.type.minTopUpAmount ?: Dollar(0))
                    }
                }
            }

            // As a sticky header, the title area and input stay pinned while the codes scroll
            // under them.
            stickyHeader {
                Column(
                    modifier = Modifier.background(Design.Colors.Surface.Regular.color),
                ) {
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    // With no codes, the field and button stack at full width. Otherwise they
                    // share one row with weights 0.7 and 0.5, so the field gets 7/12 of the width
                    // and the button 5/12.
                    if (isListEmpty) {
                        Text(
                            text = stringResource(id = R.string.benefit_code_detail_bottom_sheet_sub_title),
                            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                            style = Design.StyleBuilder().size16().heightRegular().weightRegular().build(),
                        )
                        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                        HorizontalDivider(
                            thickness = Design.Stroke.Default.dp,
                            color = Design.Colors.Stroke.Gray.Light.color,
                        )
                        Column {
                            codeInputSection(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = Design.Spacing.M.dp,
                                        top = Design.Spacing.L.dp,
                                        end = Design.Spacing.M.dp,
                                        bottom = Design.Spacing.L.dp,
                                    ),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = Design.Spacing.M.dp,
                                        top = Design.Spacing.M.dp,
                                        end = Design.Spacing.M.dp,
                                        bottom = Design.Spacing.SM.dp,
                                    ),
                                buttonState,
                                error,
                            )
                        }
                        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                    } else {
                        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                        HorizontalDivider(
                            thickness = Design.Stroke.Default.dp,
                            color = Design.Colors.Stroke.Gray.Light.color,
                        )
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            codeInputSection(
                                Modifier
                                    .weight(0.7f)
                                    .padding(
                                        start = Design.Spacing.M.dp,
                                        top = Design.Spacing.L.dp,
                                        end = Design.Spacing.SM.dp,
                                        bottom = Design.Spacing.L.dp,
                                    ),
                                Modifier
                                    .weight(0.5f)
                                    .padding(
                                        top = Design.Spacing.L.dp,
                                        end = Design.Spacing.M.dp,
                                        bottom = Design.Spacing.L.dp,
                                    ),
                                buttonState,
                                error,
                            )
                        }
                    }
                }
            }

            // The chosen code is drawn first, above the count label, and its button calls
            // onItemClick to remove it.
            if (appliedItem != null) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        BratevoBenefitItem(
                            modifier = Modifier.padding(
                                start = Design.Spacing.L.dp,
                                top = Design.Spacing.SM.dp,
                                end = Design.Spacing.L.dp,
                            ),
                            benefitCode = appliedItem,
                            onApplyButtonClick = {
                                onItemClick(appliedItem)
                            },
                        )
                    }
                }
            }

            // The count is passed to the string as text. Example: three codes with one chosen give
            // "2".
            if (unappliedItems.isNotEmpty()) {
                item {
                    Text(
                        text = stringResource(
                            id = R.string.benefit_code_detail_bottom_sheet_available_code_to_use,
                            unappliedItems.size.toString(),
                        ),
                        modifier = Modifier.padding(
                            start = Design.Spacing.L.dp,
                            top = Design.Spacing.M.dp,
                        ),
                        style = Design.StyleBuilder().size12().weightBold().setColor(
                            Design.Colors.Text.Tertiary,
                        ).build(),
                    )
                }
            }

            // Items are addressed by index with no keys, so each row is matched to a code by
            // position.
            items(unappliedItems.size) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    BratevoBenefitItem(
                        modifier = Modifier.padding(
                            start = Design.Spacing.L.dp,
                            top = Design.Spacing.SM.dp,
                            end = Design.Spacing.L.dp,
                        ),
                        benefitCode = unappliedItems[it],
                        onApplyButtonClick = {
                            onItemClick(unappliedItems[it])
                        },
                    )
                }

                // Only the last row gets the trailing spacer, which adds room at the end of the
                // list.
                if (it == unappliedItems.lastIndex) {
                    Spacer(
                        modifier = Modifier.size(
                            Design.Spacing.L.dp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Three copies of the provided code and no chosen name, so the list renders with the side-by-side
 * input row.
 */
@Preview
@Composable
private fun BottomSheetPreview(
    @PreviewParameter(provider = BenefitCodeProvider::class) benefitCode: BenefitCode,
) {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        val textField = remember { mutableStateOf(TextFieldValue("")) }
        BenefitCodeListCoreScreen(
            onCloseClick = {},
            onApplyButtonClick = { _, _ -> },
            onRemoveButtonClick = {},
            benefitCodeTextField = textField,
            isSubmitButtonEnabled = false,
            onSubmitClick = {},
            onInputDone = {},
            errorResourceId = null,
            isLoading = false,
            items = listOf(benefitCode, benefitCode, benefitCode),
            userSelectedCodeName = "",
        )
    }
}

/**
 * An empty list renders the stacked input layout with the subtitle. No LocalLocale is provided in
 * this preview.
 */
@Preview
@Composable
private fun EmptyPreview() {
    val textField = remember { mutableStateOf(TextFieldValue("")) }
    BenefitCodeListCoreScreen(
        onCloseClick = {},
        onApplyButtonClick = { _, _ -> },
        onRemoveButtonClick = {},
        benefitCodeTextField = textField,
        isSubmitButtonEnabled = false,
        onSubmitClick = {},
        onInputDone = {},
        errorResourceId = null,
        isLoading = false,
        items = listOf(),
        userSelectedCodeName = "",
    )
}
