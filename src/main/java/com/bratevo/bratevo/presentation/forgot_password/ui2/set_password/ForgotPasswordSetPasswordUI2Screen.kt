/*
 * Collects a new password twice for the forgot-password flow, checks it as the user types, and
 * sends it with the email and verification code to the view model. The entry composable owns both
 * text-field states and the error-dialog flag, and recomputes the match and validity flags from
 * them on every recomposition. It then hands plain values and a click callback to a stateless
 * layout. A LaunchedEffect keyed on the view model's main state turns each new state into
 * navigation or into the dialog flag. The loading view or the error dialog is drawn after the
 * layout, so it sits above it.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.PasswordUtils
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.loginflow.PasswordRequirementsView
import com.bratevo.bratevo.ui.component.loginflow.RequirementView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ForgotPasswordSetPasswordUI2Screen(
    navController: NavController,
    viewModel: ForgotPasswordSetPasswordViewModel = hiltViewModel(),
    userEmail: String,
    verificationCode: String
) {
    // This is passed as MutableState so BratevoDialog shares the same flag the effect writes.
    val isErrorDialogVisible = remember { mutableStateOf(false) }

    // Both fields are remembered here rather than in the layout, so the validation below reads the
    // same holders the inputs are bound to.
    val firstPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val secondPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }

    // Collection is lifecycle-aware, so state emitted while the screen is stopped is only seen
    // once it is started again.
    val mainState by viewModel.mainState.collectAsStateWithLifecycle()

    // Keyed on the whole state object, the effect restarts whenever a new state value arrives, and
    // only the first matching branch runs.
    LaunchedEffect(mainState) {
        val needLoginState = mainState.needLoginState
        // A login requirement takes priority over the redirect flag and any error, even when
        // several are set together.
        if (needLoginState != null) {
            navController.navigate(
                Screens.LoginFlowDecision(
                    userEmail = userEmail, userPassword = needLoginState.userPassword
                )
            )
            // Resetting clears needLoginState; otherwise the next state change would restart this
            // effect and navigate again.
            viewModel.resetState()
        }
        else if (mainState.shouldRedirectToAccountSettingsForgotPasswordSuccess) {
            // Unlike the login branch, no reset follows here, so this flag stays set in the view
            // model state after navigating.
            navController.navigate(Screens.AccountSettingsForgotPasswordSuccess)
        } else if (mainState.errorModel != null) {
            // Showing the dialog also needs the error branch below, which only composes when the
            // state is not loading.
            isErrorDialogVisible.value = true
        } else if (mainState.errorModel == null) {
            isErrorDialogVisible.value = false
        }
    }

    // Empty input never counts as a match: with both fields "", the equality holds but isNotEmpty
    // fails, so the result is false; with "Abc!1234" in both, it is true.
    val isPasswordsMatch =
        firstPasswordTextFieldValue.value.text == secondPasswordTextFieldValue.value.text && firstPasswordTextFieldValue.value.text.isNotEmpty()
    val isFirstPasswordValid =
        PasswordUtils.isValidPassword(firstPasswordTextFieldValue.value.text)
    // The button is enabled only when the first password passes the full check and the
    // confirmation is identical, so a valid but unmatched password leaves it passive.
    val isSetPasswordEnabled = isFirstPasswordValid && isPasswordsMatch

    // The click sends the text of the first field only, since enabling already requires the second
    // field to equal it.
    ForgotPasswordSetPasswordUI2CoreScreen(firstPasswordTextFieldValue = firstPasswordTextFieldValue,
        secondPasswordTextFieldValue = secondPasswordTextFieldValue,
        isSetPasswordButtonEnabled = isSetPasswordEnabled,
        isPasswordsMatch = isPasswordsMatch,
        onSetPasswordClick = {
            viewModel.setNewPassword(
                userEmail = userEmail,
                verificationCode = verificationCode,
                userPassword = firstPasswordTextFieldValue.value.text
            )
        })

    // The loading view replaces the dialog while a request runs, so an error that is set together
    // with isLoading shows no dialog until loading ends.
    if (mainState.isLoading) {
        LoadingView()
    } else if (mainState.errorModel != null) {
        // Both the OK button and a dismiss call resetState, which clears errorModel; the effect
        // then sets the visibility flag back to false.
        BratevoDialog(isVisible = isErrorDialogVisible,
            title = mainState.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(mainState.errorModel?.getMessage() ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(painter = painterResource(R.drawable.alert_circle)),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label), onClick = {
                    viewModel.resetState()
                }
            ),
            secondaryButton = null,
            onDismissRequest = {
                viewModel.resetState()
            },
            negativeButton = null)
    }
}

/**
 * Holds no state of its own. Everything it shows comes from its parameters, which is why the
 * preview can drive it without a view model.
 */
@Composable
private fun ForgotPasswordSetPasswordUI2CoreScreen(
    firstPasswordTextFieldValue: MutableState<TextFieldValue>,
    secondPasswordTextFieldValue: MutableState<TextFieldValue>,
    isSetPasswordButtonEnabled: Boolean,
    isPasswordsMatch: Boolean,
    onSetPasswordClick: () -> Unit
) {
    Scaffold(
        containerColor = Design.Colors.Naturals.White.color
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            BratevoTitle(
                title = stringResource(R.string.ui2_forgot_password_set_password_title)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

            TopDescriptionView(
                text = stringResource(R.string.ui2_forgot_password_set_password_description)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            BratevoTextInput(
                textFieldValue = firstPasswordTextFieldValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                placeholder = stringResource(R.string.ui2_forgot_password_set_password_input_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // The three requirement rows are computed from the first field's current text, so they
            // update on every keystroke, independently of the overall validity check in the
            // caller.
            PasswordRequirementsView(
                isFirstVerified = PasswordUtils.isContainsUpperAndLowerCaseLetters(
                    firstPasswordTextFieldValue.value.text
                ),
                isSecondVerified = PasswordUtils.isAtLeast8Characters(
                    firstPasswordTextFieldValue.value.text
                ),
                isThirdVerified = PasswordUtils.isContainsAnySymbol(
                    firstPasswordTextFieldValue.value.text
                ),
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            BratevoTextInput(
                textFieldValue = secondPasswordTextFieldValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                placeholder = stringResource(R.string.ui2_forgot_password_set_password_second_input_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // Reflects the match flag computed by the caller, so it stays unverified while both
            // fields are empty.
            ConfirmPasswordRequirementsView(
                isVerified = isPasswordsMatch
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // When not enabled, the button is shown in the Passive state, but the same click
            // callback is still passed to it.
            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                type = BratevoButton.Type.Primary,
                state = if (isSetPasswordButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                title = stringResource(R.string.ui2_guest_set_password_title),
                onClick = onSetPasswordClick
            )
        }
    }
}

/**
 * Uses the same row component as the password requirements, indented by XL, so the confirmation
 * check lines up visually with them.
 */
@Composable
fun ConfirmPasswordRequirementsView(
    isVerified: Boolean
) {
    Column(
        modifier = Modifier.padding(start = Design.Spacing.XL.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp)
    ) {
        RequirementView(
            text = stringResource(R.string.ui2_forgot_password_set_password_passwords_must_match),
            isVerified = isVerified
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Empty fields with both flags false show the initial look: every requirement is unverified
    // and the button is passive.
    val firstPassword = remember { mutableStateOf(TextFieldValue("")) }
    val secondPassword = remember { mutableStateOf(TextFieldValue("")) }
    ForgotPasswordSetPasswordUI2CoreScreen(firstPassword, secondPassword, false, false) {

    }
}
