/*
 * Drives a change-password form for the signed-in user. ChangePasswordScreen holds the three text
 * fields' state, derives whether the new passwords match and whether Continue is enabled, and
 * passes all of it to the stateless ChangePasswordCoreScreen, which only draws and reports clicks.
 * Continue sends the current and new password to the view model, and a LaunchedEffect reacts to
 * each new state. Success removes the token and navigates on. An authentication failure marks the
 * current-password field, and any other error opens a dialog whose buttons call resetState. A
 * state with no error model clears both markers.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.PasswordUtils
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.forgot_password.ui2.set_password.ConfirmPasswordRequirementsView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.PasswordRequirementsView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ChangePasswordScreen(
    navController: NavController,
    viewModel: ChangePasswordViewModel = hiltViewModel()
) {
    // Both this and currentPasswordFocusManager read the same composition local at the same point,
    // so they are the same manager. The two names only split which callback uses it: Next moves
    // focus and Done clears it.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val currentPasswordFocusManager = LocalFocusManager.current

    // Collection pauses while the lifecycle is below STARTED. Reading state.value during
    // composition subscribes this composable, so each new view-model state recomposes it.
    val state = viewModel.mainState.collectAsStateWithLifecycle()
    // These holders survive recomposition but are plain remember, not rememberSaveable, so typed
    // text is lost when the composable leaves composition. They are passed down as MutableState so
    // the inputs write straight into them.
    val currentPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue()) }
    val newPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue()) }
    val againNewPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue()) }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // Null means the current-password field shows no support message. It is set only by an
    // AuthenticationFailed error and cleared when a state with no error model arrives.
    val invalidPasswordError = remember { mutableStateOf<BratevoTextInput.SupportConfiguration.InvalidPassword?>(null) }

    // Both texts must be equal and non-empty. For example, "Abc!1234" typed twice gives true,
    // while two empty fields give false, so the confirmation check is not shown as met on a blank
    // form.
    val isPasswordsMatch = newPasswordTextFieldValue.value.text == againNewPasswordTextFieldValue.value.text && newPasswordTextFieldValue.value.text.isNotEmpty()
    // All three conditions must hold. For example, current "old", new "abc" and confirm "abc"
    // match, but if PasswordUtils rejects "abc" the button stays Passive.
    val isContinueButtonEnabled = currentPasswordTextFieldValue.value.text.isNotEmpty()
            && PasswordUtils.isValidPassword(newPasswordTextFieldValue.value.text)
            && isPasswordsMatch

    // Runs again whenever the collected state value changes. A success or error is therefore
    // handled once per state emission, not on every recomposition.
    LaunchedEffect(state.value) {
        if (state.value.isSuccess) {
            // The token is removed before navigating to the success screen, so nothing that runs
            // after navigation can still use it.
            viewModel.removeToken()
            navController.navigate(Screens.ChangePasswordSuccess)
        } else if (state.value.errorModel != null) {
            // The !! holds because errorModel was checked non-null in the condition just above.
            when (state.value.errorModel!!.serverError) {
                is ServerError.AuthenticationFailed -> {
                    // A wrong current password is shown inline under that field rather than in the
                    // dialog, and the dialog flag is left unchanged.
                    invalidPasswordError.value = BratevoTextInput.SupportConfiguration.InvalidPassword
                }

                else -> {
                    isErrorDialogVisible.value = true
                }
            }
        } else if (state.value.errorModel == null) {
            invalidPasswordError.value = null
            isErrorDialogVisible.value = false
        }
    }

    // Only the two password texts reach the view model. The confirmation field is used only for
    // the local match check.
    ChangePasswordCoreScreen(
        onBackClick = {
            navController.navigateUp()
        },
        onContinueClick = {
            viewModel.changePassword(
                currentPasswordTextFieldValue.value.text,
                newPasswordTextFieldValue.value.text
            )
        },
        onForgotPasswordClick = {
            navController.navigate(Screens.ForgotPassword(viewModel.userEmail(), true))
        },
        onInputNext = {
            currentPasswordFocusManager.moveFocus(FocusDirection.Down)
        },
        onInputDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        currentPasswordTextFieldValue = currentPasswordTextFieldValue,
        newPasswordTextFieldValue = newPasswordTextFieldValue,
        againNewPasswordTextFieldValue = againNewPasswordTextFieldValue,
        isPasswordsMatch = isPasswordsMatch,
        isContinueButtonEnabled = isContinueButtonEnabled,
        currentPasswordError = invalidPasswordError.value,
    )

    // The dialog takes priority: while it is visible, LoadingView is not drawn even if the state
    // is loading.
    if (isErrorDialogVisible.value) {
        // If the error model is null here, the title and message fall back to empty strings rather
        // than failing.
        val errorModel = state.value.errorModel
        // Both the OK button and dismissing the dialog call resetState. Hiding the dialog then
        // depends on the next state arriving with no error model.
        BratevoDialog(
            isVisible = isErrorDialogVisible,
            title = errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(stringResource(R.string.okay_label), onClick = {
                viewModel.resetState()
            }),
            onDismissRequest = {
                viewModel.resetState()
            },
            negativeButton = null
        )
    } else if (state.value.isLoading) {
        LoadingView()
    }
}

/**
 * Holds no state of its own. It reads and writes the passed MutableState holders and reports every
 * action through the callbacks, which lets Preview render it with stubs.
 */
@Composable
private fun ChangePasswordCoreScreen(
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onInputNext: () -> Unit,
    onInputDone: () -> Unit,
    currentPasswordTextFieldValue: MutableState<TextFieldValue>,
    newPasswordTextFieldValue: MutableState<TextFieldValue>,
    againNewPasswordTextFieldValue: MutableState<TextFieldValue>,
    isPasswordsMatch: Boolean,
    isContinueButtonEnabled: Boolean,
    currentPasswordError: BratevoTextInput.SupportConfiguration.InvalidPassword? = null,
) {
    // The bottom bar uses navigationBarsPadding and imePadding, so Continue stays above the system
    // bar and the keyboard. The body applies the Scaffold padding and scrolls vertically, so the
    // fields stay reachable on short screens.
    Scaffold(
        containerColor = Design.Colors.Naturals.White.color,
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                    onBackClick()
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(
                    color = Design.Colors.Stroke.Gray.Light.color
                )

                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Design.Spacing.L.dp,
                            vertical = Design.Spacing.S.dp
                        ),
                    type = BratevoButton.Type.Primary,
                    state = if (isContinueButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                    title = stringResource(R.string.ui2_general_continue),
                    onClick = onContinueClick
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(
                title = stringResource(R.string.ui2_change_password_title)
            )

            Text(
                modifier = Modifier.padding(start = Design.Spacing.L.dp),
                text = stringResource(R.string.ui2_change_password_sub_title),
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // The current-password field shows currentPasswordError as its support text. The IME
            // Next action moves focus down to the new-password field.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = currentPasswordTextFieldValue,
                placeholder = stringResource(R.string.ui2_change_password_current_password_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
                supportConfiguration = currentPasswordError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        onInputNext()
                    }
                )
            )

            // Opens the forgot-password flow with the email taken from the view model and a true
            // flag.
            BratevoTextButton(
                modifier = Modifier.padding(start = Design.Spacing.L.dp),
                title = stringResource(R.string.ui2_change_password_forgot_password_button),
                size = BratevoTextButton.Size.XSmall,
                onClick = onForgotPasswordClick
            )

            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                color = Design.Colors.Stroke.Gray.Light.color
            )

            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

            // Typing here recomposes the screen, so the requirement checks below and the match
            // flag update on every keystroke.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = newPasswordTextFieldValue,
                placeholder = stringResource(R.string.ui2_forgot_password_set_password_input_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        onInputNext()
                    }
                ),
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // Each check runs on the current new-password text. For example, "abcdefgh" meets only
            // the length check, since it has no uppercase letter and no symbol.
            PasswordRequirementsView(
                isFirstVerified = PasswordUtils.isContainsUpperAndLowerCaseLetters(
                    newPasswordTextFieldValue.value.text
                ),
                isSecondVerified = PasswordUtils.isAtLeast8Characters(newPasswordTextFieldValue.value.text),
                isThirdVerified = PasswordUtils.isContainsAnySymbol(newPasswordTextFieldValue.value.text)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // The confirmation field's Done action hides the keyboard and clears focus; it does
            // not submit the form.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = againNewPasswordTextFieldValue,
                placeholder = stringResource(R.string.ui2_forgot_password_set_password_second_input_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onInputDone()
                    }
                ),
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // Shows the isPasswordsMatch flag, which stays false while the new password is empty.
            ConfirmPasswordRequirementsView(
                isVerified = isPasswordsMatch
            )
        }
    }
}

/**
 * Renders the empty form with matching off, Continue disabled and no current-password error.
 */
@Preview
@Composable
private fun Preview() {
    ChangePasswordCoreScreen(
        onBackClick = { },
        onContinueClick = { },
        onForgotPasswordClick = { },
        onInputNext = { },
        onInputDone = { },
        currentPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue()) },
        newPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue()) },
        againNewPasswordTextFieldValue = remember { mutableStateOf(TextFieldValue()) },
        isPasswordsMatch = false,
        isContinueButtonEnabled = false
    )
}
