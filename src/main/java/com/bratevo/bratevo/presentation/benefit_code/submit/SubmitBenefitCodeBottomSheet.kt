/*
 * Shows a modal bottom sheet where the user enters a benefit code, submits it through
 * SubmitBenefitCodeViewModel and is sent to a result screen chosen from the returned code. The
 * public composable owns the text field state and the error string resource id. It watches the
 * view model's mainState, turning a success into navigation and an error into a resource id.
 * EnterBenefitCodeCoreScreen only draws the UI; it reads and writes the shared
 * MutableState<TextFieldValue> and calls back for close, done and submit. A non-empty
 * preSelectedCode is submitted once when the sheet first composes, and every text change clears
 * the error and rewrites the input as trimmed upper case.
 */
package com.bratevo.bratevo.presentation.benefit_code.submit

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeError
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * preSelectedCode can be empty, which means the user types a code. shouldShowDetailPageButton is
 * used only when the success goes to the detail page. channel is sent with every submit, whether
 * automatic or manual.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitBenefitCodeBottomSheet(
    viewModel: SubmitBenefitCodeViewModel = hiltViewModel(),
    navController: NavHostController,
    preSelectedCode: String,
    shouldShowDetailPageButton: Boolean,
    channel: SubmitBenefitCodeRequest.Channel
) {
    // Skipping the partial state makes the sheet open fully expanded, so the field and button are
    // visible at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The field state is held here and passed down as a MutableState, so both the normalising
    // collector below and the input composable write the same value.
    val benefitCodeTextField = remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Holds a @StringRes id, or null when there is no error. Null is also required for the submit
    // button to be enabled.
    val errorConfiguration = remember {
        mutableStateOf<Int?>(null)
    }

    val mainState by viewModel.mainState.collectAsStateWithLifecycle()

    // Keyed on mainState, so the effect runs again for each new state object and cancels the
    // previous run.
    LaunchedEffect(mainState) {
        val success = mainState.success
        if (success != null) {
            // The success is reported with the code's name before any navigation.
            viewModel.sendPromoCodeSuccessEvent(success.name)
            // Branch order decides the screen. A Redeemed code with an activated eSIM goes first
            // with false, even if it is also a referral. A Redeemed referral gets true. Only after
            // those is isOneTimeCode checked. Everything else opens the detail page.
            if (success.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed && success.isESIMActivated) {
                navController.navigate(Screens.PurchaseSuccessActivationReferral(success, false))
            } else if (success.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed && success.isReferral) {
                navController.navigate(Screens.PurchaseSuccessActivationReferral(success, true))
            } else if (
                success.isOneTimeCode
            ) {
                navController.navigate(Screens.OneTimeCodeSuccess(success))
            } else {
                navController.navigate(
                    Screens.BenefitCodeDetail(
                        success,
                        canShowButton = shouldShowDetailPageButton
                    )
                )
            }
        } else {
            // success state is nullified
            val errorModel = mainState.errorModel
            // The error branch runs only while there is no success.
            if (errorModel != null) {
                val serverError = mainState.errorModel?.serverError
                // A missing or Unknown server error skips the lookup and uses the generic message.
                if (serverError != null && serverError !is ServerError.Unknown) {
                    // fromCode maps the backend code to a BenefitCodeError. If it returns null, or
                    // the match has no message, the generic use_code_error_status_56 text is shown
                    // instead.
                    val benefitCodeError = BenefitCodeError.fromCode(
                        serverError.backendCode()
                    )

                    errorConfiguration.value = benefitCodeError?.message
                        ?: R.string.use_code_error_status_56
                } else {
                    errorConfiguration.value = R.string.use_code_error_status_56
                }
            } else if (mainState.errorModel == null) {
                errorConfiguration.value = null
            }
        }
    }

    // Keyed on Unit, so this runs once while the sheet stays in composition, and the collect below
    // keeps it alive.
    LaunchedEffect(Unit) {
        if (preSelectedCode.isNotEmpty()) {
            // The text is set before submitting, so the field shows the code while the request is
            // loading.
            benefitCodeTextField.value = benefitCodeTextField.value.copy(
                text = preSelectedCode
            )
            viewModel.submit(code = preSelectedCode, channel = channel)
        }
        // snapshotFlow emits the current text and then each change. Writing back the normalised
        // text, for example " ab1 " becoming "AB1", leads to one more emission of "AB1". That maps
        // to itself, and the flow does not emit the same value twice, so it settles.
        snapshotFlow { benefitCodeTextField.value.text }
            .collect { newValue ->
                errorConfiguration.value = null
                // The selection is a collapsed range at the raw text's length, which keeps the
                // cursor at the end while typing.
                benefitCodeTextField.value =
                    TextFieldValue(
                        text = newValue.uppercase(Locale.ROOT).trim(),
                        selection = TextRange(newValue.length)
                    )

            }
    }

    // Swiping the sheet away and tapping the close icon both pop the back stack. The empty
    // dragHandle hides the handle.
    ModalBottomSheet(
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        onDismissRequest = {
            navController.navigateUp()
        },
        dragHandle = {},
        content = {
            val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
            val localFocusManager = LocalFocusManager.current
            EnterBenefitCodeCoreScreen(
                onCloseClick = {
                    navController.navigateUp()
                },
                benefitCodeTextField = benefitCodeTextField,
                onInputDone = {
                    localSoftwareKeyboardController?.hide()
                    localFocusManager.clearFocus()
                },
                onSubmitClick = {
                    viewModel.submit(
                        code = benefitCodeTextField.value.text,
                        channel = channel
                    )
                },
                isSubmitButtonEnabled = benefitCodeTextField.value.text.isNotEmpty() && errorConfiguration.value == null,
                errorResourceId = errorConfiguration.value,
                isLoading = mainState.isLoading,
            )
        }
    )
}

/**
 * Holds no state of its own. The parent decides the error, the loading flag and whether the button
 * is enabled.
 */
@Composable
private fun EnterBenefitCodeCoreScreen(
    onCloseClick: () -> Unit,
    benefitCodeTextField: MutableState<TextFieldValue>,
    isSubmitButtonEnabled: Boolean,
    onSubmitClick: () -> Unit,
    onInputDone: () -> Unit,
    @StringRes errorResourceId: Int? = null,
    isLoading : Boolean
) {
    // An empty string means "no error" and is what decides below whether the error text is shown.
    val error = if (errorResourceId != null) stringResource(errorResourceId) else ""
    Column(
        modifier = Modifier.background(Design.Colors.Naturals.White.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row has the title and the close icon, with large padding on the start, top
        // and end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Design.Spacing.L.dp,
                    top = Design.Spacing.L.dp,
                    end = Design.Spacing.L.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the remaining width, which pushes the close icon to
            // the end of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = Design.Spacing.M.dp
                    ),
                text = stringResource(R.string.submit_benefit_code_bottom_sheet_title),
                style = Design.StyleBuilder().size20()
                    .heightMedium()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )

            // The icon is made clickable directly. Its contentDescription is null, so it carries
            // no spoken label.
            Icon(
                modifier = Modifier
                    .size(Design.IconSize.Medium.dp)
                    .clickable {
                        onCloseClick()
                    },
                painter = rememberVectorPainter(Icons.Default.Close),
                contentDescription = null,
                tint = Design.Colors.Icon.Primary.color
            )
        }

        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

        Text(
            modifier = Modifier.padding(
                horizontal = Design.Spacing.L.dp,
            ),
            text = stringResource(R.string.submit_benefit_code_bottom_sheet_sub_title),
            style = Design.StyleBuilder().size16()
                .setColor(Design.Colors.Text.Primary)
                .heightRegular()
                .weightRegular()
                .build(),
        )

        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color,
        )

        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

        val text = stringResource(R.string.submit_benefit_code_bottom_sheet_enter_code_placeholder)
        BratevoTextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.L.dp),
            textFieldValue = benefitCodeTextField,
            placeholder = text,
            type = BratevoTextInput.Type.Default,
            supportConfiguration = if (error.isNotEmpty()) {
                // The error text is wrapped in an annotated string styled at size 12 with the
                // Sensitive semantic colour.
                BratevoTextInput.SupportConfiguration.CustomError(
                    buildAnnotatedString {
                        withStyle(
                            style = Design.StyleBuilder()
                                .size12()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Semantics.Sensitive)
                                .build()
                                .toSpanStyle()
                        ) {
                            append(error)
                        }
                    }
                )
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onInputDone()
                }
            )
        )
        // The two spacers stack, so the gap is SM plus M.
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        val buttonText = stringResource(R.string.submit_benefit_code_bottom_sheet_button)
        // Loading takes priority over the enabled flag. Otherwise the button is Default when
        // isSubmitButtonEnabled is true and Passive when it is false.
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.L.dp),
            type = BratevoButton.Type.Primary,
            size = BratevoButton.Size.Regular,
            state = if(isLoading) BratevoButton.State.Loading else {
                if (isSubmitButtonEnabled) {
                    BratevoButton.State.Default
                } else BratevoButton.State.Passive
            },
            onClick = onSubmitClick,
            title = buttonText,
        )

        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
    }
}

/**
 * Shows the idle layout: an empty field, no error and a passive, not loading, button.
 */
@Preview
@Composable
private fun Preview() {
    EnterBenefitCodeCoreScreen(
        onCloseClick = {},
        benefitCodeTextField = remember {
            mutableStateOf(TextFieldValue(""))
        },
        onSubmitClick = {},
        isSubmitButtonEnabled = false,
        onInputDone = {},
        errorResourceId = null,
        isLoading = false
    )
}
