/*
 * Lets the user choose a new password after a verification step. SetPasswordScreen keeps the two
 * password fields as remembered state and recomputes the match and validity flags from them on
 * every recomposition. It passes those flags and callbacks to a stateless layout composable.
 * Tapping the button sends the first field's text and the verification code to the view model. The
 * screen then reacts to the view model's main state by showing an error dialog, a loading view, or
 * by navigating away once the password is set.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.bratevo.bratevo.presentation.forgot_password.ui2.set_password.ConfirmPasswordRequirementsView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.PasswordRequirementsView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun SetPasswordScreen(
    navController: NavController,
    viewModel: SetPasswordViewModel = hiltViewModel(),
    verificationCode: String
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates are not observed while the screen is in the background.
    val mainState = viewModel.mainState.collectAsStateWithLifecycle()
    // BratevoDialog takes its visibility as a MutableState, so this flag lives apart from the view
    // model state and is re-derived from errorModel inside the LaunchedEffect below.
    val errorDialogState = remember { mutableStateOf(false) }

    // remember keeps the typed text across recompositions but not across configuration changes, so
    // rotating the device clears both fields.
    val firstPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val secondPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }

    // For example, "Abc" and "Abc" match, but two empty fields do not, because of the isNotEmpty
    // check. A fresh screen therefore never reports a match.
    val isPasswordsMatch =
        firstPasswordTextFieldValue.value.text == secondPasswordTextFieldValue.value.text &&
                firstPasswordTextFieldValue.value.text.isNotEmpty()

    // Only the first field's text is sent; the second field affects nothing except the match flag
    // that gates the button.
    val onSetPasswordClick = {
        viewModel.setPassword(
            password = firstPasswordTextFieldValue.value.text,
            verificationCode = verificationCode
        )
    }

    val onBackClick: () -> Unit = { navController.navigateUp() }
    // On success, return to account settings and show the success screen on top of it
    LaunchedEffect(mainState.value) {
        // The effect is keyed on the state value, so it re-runs on each new state. The dialog flag
        // follows errorModel: true when it is non-null and false otherwise.
        errorDialogState.value = mainState.value.errorModel != null
        if (mainState.value.isPasswordSetSuccessfully) {
            // With inclusive = false, AccountSettings stays on the back stack and every
            // destination above it, this screen included, is removed. Navigating before popping
            // would remove the success screen again.
            navController.popBackStack(
                route = Screens.AccountSettings,
                inclusive = false
            )
            navController.navigate(route = Screens.SetPasswordSuccess)
        }
    }
    // Both conditions must hold. A valid first password paired with a different second entry
    // leaves the button disabled, and so does a matching pair that fails
    // PasswordUtils.isValidPassword.
    val isSetPasswordButtonEnabled =
        PasswordUtils.isValidPassword(firstPasswordTextFieldValue.value.text) && isPasswordsMatch

    SetPasswordCoreScreen(
        onBackClick = onBackClick,
        onSetPasswordClick = onSetPasswordClick,
        isSetPasswordButtonEnabled = isSetPasswordButtonEnabled,
        isPasswordsMatch = isPasswordsMatch,
        firstPasswordTextFieldValue = firstPasswordTextFieldValue,
        secondPasswordTextFieldValue = secondPasswordTextFieldValue
    )

    // The error dialog takes precedence. If an error and loading are both present, only the dialog
    // is shown.
    if (errorDialogState.value) {
        // Both dismissing and confirming call resetState, so the next emitted state decides
        // whether the dialog stays open. The title and message fall back to an empty string when
        // errorModel is null.
        BratevoDialog(
            isVisible = errorDialogState,
            title = mainState.value.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(mainState.value.errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle),
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = { viewModel.resetState() }
            ),
            onDismissRequest = { viewModel.resetState() },
            negativeButton = null
        )
    } else if (mainState.value.isLoading) {
        LoadingView()
    }
}

/**
 * Renders the form from the values and callbacks it receives. The two fields are passed as
 * MutableState rather than plain values, so the inputs are bound to the very states the parent
 * reads to compute its flags.
 */
@Composable
private fun SetPasswordCoreScreen(
    onBackClick: () -> Unit,
    onSetPasswordClick: () -> Unit,
    isSetPasswordButtonEnabled: Boolean,
    isPasswordsMatch: Boolean,
    firstPasswordTextFieldValue: MutableState<TextFieldValue>,
    secondPasswordTextFieldValue: MutableState<TextFieldValue>
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                )
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .systemBarsPadding()
                    .imePadding()
            ) {
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Design.Spacing.L.dp,
                            vertical = Design.Spacing.S.dp
                        ),
                    type = BratevoButton.Type.Primary,
                    title = stringResource(id = R.string.ui2_set_password_button),
                    onClick = onSetPasswordClick,
                    state = if (isSetPasswordButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive
                )
            }
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) {
        // padding(it) applies the Scaffold's inner padding so the form is not hidden under the
        // toolbar or bottom bar. verticalScroll keeps every part reachable when the keyboard
        // reduces the available height.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_set_password_title))
            TopDescriptionView(text = stringResource(R.string.ui2_set_password_sub_title))
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = firstPasswordTextFieldValue,
                placeholder = stringResource(R.string.ui2_forgot_password_set_password_input_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
            )
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // All three requirement checks look only at the first field and are recomputed on each
            // keystroke. They show progress separately from the combined isValidPassword check
            // that gates the button.
            PasswordRequirementsView(
                isFirstVerified = PasswordUtils.isContainsUpperAndLowerCaseLetters(firstPasswordTextFieldValue.value.text),
                isSecondVerified = PasswordUtils.isAtLeast8Characters(firstPasswordTextFieldValue.value.text),
                isThirdVerified = PasswordUtils.isContainsAnySymbol(firstPasswordTextFieldValue.value.text)
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = secondPasswordTextFieldValue,
                placeholder = stringResource(R.string.ui2_forgot_password_set_password_second_input_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
            )
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // Driven by the same isPasswordsMatch flag that gates the button, so it shows as
            // unverified while both fields are empty.
            ConfirmPasswordRequirementsView(isVerified = isPasswordsMatch)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The layout depends only on plain callbacks and local states, so the preview can render it
    // with no view model or NavController, here with a disabled button and empty fields.
    SetPasswordCoreScreen(
        onBackClick = {},
        onSetPasswordClick = {},
        isSetPasswordButtonEnabled = false,
        isPasswordsMatch = false,
        firstPasswordTextFieldValue = remember {
            mutableStateOf(
                TextFieldValue("")
            )
        },
        secondPasswordTextFieldValue = remember {
            mutableStateOf(
                TextFieldValue("")
            )
        }
    )
}
